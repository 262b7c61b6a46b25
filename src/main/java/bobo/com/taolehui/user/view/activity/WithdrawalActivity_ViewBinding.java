/*
 * Connects a WithdrawalActivity to its layout: the constructor fills all six view fields from the
 * decor view. For rl_update_bank and bt_withdrawal_submit it also installs debouncing listeners
 * that call target.onClickViews. unbind nulls the six fields, removes both listeners and clears
 * the target, and a second unbind call throws.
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

public class WithdrawalActivity_ViewBinding implements Unbinder {
    private WithdrawalActivity target;

    /**
     * Kept apart from the activity fields so unbind can detach the listeners even after those
     * fields are nulled.
     */
    private View rlUpdateBankView;
    private View btWithdrawalSubmitView;

    public WithdrawalActivity_ViewBinding(WithdrawalActivity activity) {
        // Uses the window's decor view as the root for every id lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
        this.target = target;

        View view;
        target.iv_withdrawal_ketixian = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal_ketixian, "field 'iv_withdrawal_ketixian'", TextView.class);
        // Each of the two clickable views is found once and then cast, serving both its field and
        // its listener. A missing id makes the required lookup throw.
        view = Utils.findRequiredView(source, R.id.rl_update_bank, "field 'rl_update_bank' and method 'onClickViews'");
        target.rl_update_bank = Utils.castView(view, R.id.rl_update_bank, "field 'rl_update_bank'", RelativeLayout.class);
        rlUpdateBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViews(clickedView);
            }
        });
        target.iv_withdrawal_accountname = Utils.findRequiredViewAsType(source, R.id.iv_withdrawal_accountname, "field 'iv_withdrawal_accountname'", TextView.class);
        target.tv_bankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_withdrawal_submit, "field 'bt_withdrawal_submit' and method 'onClickViews'");
        target.bt_withdrawal_submit = Utils.castView(view, R.id.bt_withdrawal_submit, "field 'bt_withdrawal_submit'", Button.class);
        btWithdrawalSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViews(clickedView);
            }
        });
        // et_withdrawal_money gets only a field binding; its text watcher is attached by the
        // activity itself.
        target.et_withdrawal_money = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_money, "field 'et_withdrawal_money'", EditText.class);
    }

    @Override
    public void unbind() {
        WithdrawalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeat call fail at the check above rather
        // than touch nulled views.
        this.target = null;

        target.iv_withdrawal_ketixian = null;
        target.rl_update_bank = null;
        target.iv_withdrawal_accountname = null;
        target.tv_bankname = null;
        target.bt_withdrawal_submit = null;
        target.et_withdrawal_money = null;

        rlUpdateBankView.setOnClickListener(null);
        rlUpdateBankView = null;
        btWithdrawalSubmitView.setOnClickListener(null);
        btWithdrawalSubmitView = null;
    }
}
