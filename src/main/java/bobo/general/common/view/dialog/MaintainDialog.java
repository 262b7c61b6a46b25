/*
 * Shows a maintenance notice that the user cannot dismiss, because back presses and outside
 * touches are disabled. The single confirm button clears the maintenance-dialog flag in
 * CMemoryData and then exits the app through AppManager. Title and body come from the
 * MaintainBean, and each text view is filled only when its string is not blank.
 */
package bobo.general.common.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bobo.general.common.R;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.model.MaintainBean;
import bobo.general.common.utils.AppManager;
import bobo.general.common.utils.StringUtils;

/**
 * 维护的提示类
 */
public class MaintainDialog extends BaseDialog {


    private MaintainBean mMaintainBean;
    private TextView tvContent;
    private TextView tvTitle;

    public MaintainDialog(Context context, MaintainBean mMaintainBean) {
        super(context, R.layout.dialog_maintain);
        this.mMaintainBean = mMaintainBean;
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        setCanceledOnTouchOutside(false); // Sets whether this dialog is canceled when touched outside the window' bounds.
        setCancelable(false);
        tvContent = view.findViewById(R.id.tv_content);
        tvTitle = view.findViewById(R.id.tv_title);
        // Runs after both text views are looked up, since setData writes into them.
        setData();
        view.findViewById(R.id.tv_btn_single_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空静态标志,退出应用程序
                CMemoryData.setShowMaintainBeanDialog(false);
                AppManager.getInstance().AppExit(mContext);
            }
        });

    }

    private void setData() {
        // A null bean or a blank field leaves the text from the layout in place.
        if (mMaintainBean != null) {
            if (StringUtils.isNotBlank(mMaintainBean.getTitle())) {
                tvTitle.setText(mMaintainBean.getTitle());
            }
            if (StringUtils.isNotBlank(mMaintainBean.getText())) {
                tvContent.setText(mMaintainBean.getText());
            }
        }
    }
}
