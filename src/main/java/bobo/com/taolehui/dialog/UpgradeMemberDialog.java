/*
 * Shows a notice with two buttons. Confirm opens the member-level page in a web view and then
 * closes the dialog. Cancel, and any other clicked view, only closes it.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.general.common.config.Config;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.dialog.BaseDialog;

/**
 * Tells a user below member level that the content is for members; "go upgrade" opens the
 * member-level page.
 */
public class UpgradeMemberDialog extends BaseDialog implements View.OnClickListener {

    public UpgradeMemberDialog(Context context) {
        super(context, R.layout.dialog_upgrade_member);
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        view.findViewById(R.id.btn_cancle).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // The context given to the constructor must be an MvpActivity, since confirm casts
            // mContext to it.
            CommonWebViewActivity.turnToSimpleWebViewActivity((MvpActivity) mContext, Config.getMembershipLevelUrl());
        }
        // This is reached for every click, so confirm closes the dialog after starting the page.
        dismiss();
    }
}
