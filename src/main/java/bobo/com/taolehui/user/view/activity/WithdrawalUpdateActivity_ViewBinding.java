/*
 * Connects WithdrawalUpdateActivity's view fields to the views with matching ids under a root
 * view. Clicks on the bank row, the submit button and the code button are routed to onClickViews.
 * The constructor must run after the layout is set, because every lookup is required. unbind
 * releases the fields and listeners and may be called only once.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity and the three clickable views so that unbind can detach their listeners.
 */
public class WithdrawalUpdateActivity_ViewBinding implements Unbinder {
    private WithdrawalUpdateActivity target;

    private View view2131296812;
    private View view2131296312;
    private View view2131296310;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set.
     */
    public WithdrawalUpdateActivity_ViewBinding(WithdrawalUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalUpdateActivity_ViewBinding(final WithdrawalUpdateActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw IllegalStateException naming the field when a view is missing
        // or, for the typed ones, of the wrong class.
        target.tv_updatebank_phone = Utils.findRequiredViewAsType(source, R.id.tv_updatebank_phone, "field 'tv_updatebank_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_selectbank, "field 'rl_selectbank' and method 'onClickViews'");
        target.rl_selectbank = Utils.castView(view, R.id.rl_selectbank, "field 'rl_selectbank'", RelativeLayout.class);
        view2131296812 = view;
        // The debouncing listener drops further clicks until the main thread has finished with the
        // current one, so a quick double tap reaches onClickViews once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        target.tv_selectbankname = Utils.findRequiredViewAsType(source, R.id.tv_selectbankname, "field 'tv_selectbankname'", TextView.class);
        target.tv_branck_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_branck_bank_name, "field 'tv_branck_bank_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_withdrawal_submit, "field 'bt_withdrawal_submit' and method 'onClickViews'");
        target.bt_withdrawal_submit = Utils.castView(view, R.id.bt_withdrawal_submit, "field 'bt_withdrawal_submit'", Button.class);
        view2131296312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_withdrawal_code, "field 'bt_withdrawal_code' and method 'onClickViews'");
        target.bt_withdrawal_code = Utils.castView(view, R.id.bt_withdrawal_code, "field 'bt_withdrawal_code'", Button.class);
        view2131296310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        target.et_updatebankcode = Utils.findRequiredViewAsType(source, R.id.et_updatebankcode, "field 'et_updatebankcode'", EditText.class);
        target.et_updatebanknumber = Utils.findRequiredViewAsType(source, R.id.et_updatebanknumber, "field 'et_updatebanknumber'", EditText.class);
        target.tv_bank_username = Utils.findRequiredViewAsType(source, R.id.tv_bank_username, "field 'tv_bank_username'", EditText.class);
    }

    @Override
    public void unbind() {
        WithdrawalUpdateActivity target = this.target;
        // A second call throws, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released with the layout while the activity object
        // remains.
        target.tv_updatebank_phone = null;
        target.rl_selectbank = null;
        target.tv_selectbankname = null;
        target.tv_branck_bank_name = null;
        target.bt_withdrawal_submit = null;
        target.bt_withdrawal_code = null;
        target.et_updatebankcode = null;
        target.et_updatebanknumber = null;
        target.tv_bank_username = null;

        // Listeners are removed because each one holds a reference to the activity.
        view2131296812.setOnClickListener(null);
        view2131296812 = null;
        view2131296312.setOnClickListener(null);
        view2131296312 = null;
        view2131296310.setOnClickListener(null);
        view2131296310 = null;
    }
}
