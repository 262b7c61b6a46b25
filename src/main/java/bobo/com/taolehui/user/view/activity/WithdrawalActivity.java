/*
 * Withdrawal screen: it shows the withdrawable amount from an AccountInfoExtra and asks the
 * presenter for the payout bank on load. It lets the user change the bank in
 * WithdrawalUpdateActivity and submit an amount. The bank id comes either from getBankConfig or
 * from the result returned for REQUEST_CODE, and 0 means none chosen yet. A text watcher keeps the
 * amount field to a decimal with at most two fractional digits. The submit handler checks bank,
 * amount and balance before calling orderCash.
 */
package bobo.com.taolehui.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.BankInfoItem;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.params.CashParams;
import bobo.com.taolehui.user.model.serverAPI.WithdrawalCommand;
import bobo.com.taolehui.user.model.serverAPI.WithdrawalCommandAPI;
import bobo.com.taolehui.user.presenter.WithdrawalPresenter;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class WithdrawalActivity extends MvpActivity<WithdrawalPresenter> implements WithdrawalView {
    @BindView(R.id.iv_withdrawal_accountname)
    TextView iv_withdrawal_accountname;
    @BindView(R.id.iv_withdrawal_ketixian)
    TextView iv_withdrawal_ketixian;
    @BindView(R.id.rl_update_bank)
    RelativeLayout rl_update_bank;
    @BindView(R.id.tv_bankname)
    TextView tv_bankname;
    @BindView(R.id.bt_withdrawal_submit)
    Button bt_withdrawal_submit;
    @BindView(R.id.et_withdrawal_money)
    EditText et_withdrawal_money;
    private AccountInfoExtra extra;
    /**
     * Request code used both to start WithdrawalUpdateActivity and to recognize its result in
     * onActivityResult.
     */
    public static int REQUEST_CODE = 100;

    /**
     * 0 until a bank arrives from getBankConfig or onActivityResult; the submit handler treats 0
     * as no bank selected.
     */
    private int bankId;
    private String bankName;
    private String bankNumber;
    private String bankUserName;

    @Override
    protected void initPresenter() {
        mPresenter = new WithdrawalPresenter(this, this, new WithdrawalCommand(WithdrawalCommandAPI.class, this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdrawal_layout;
    }

    @Override
    protected void initView() {
        // extra may be absent; the withdrawable label then keeps its layout text and the later
        // balance check is skipped.
        extra = (AccountInfoExtra) getIntentExtra(AccountInfoExtra.getExtraName());
        if (extra != null) {
            iv_withdrawal_ketixian.setText("可提现金额" + extra.getResult().getCancashamt());
        }
        et_withdrawal_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims the fraction to two digits. For 12.345, length 6 minus 1 minus the point
                // index 2 gives 3, so the text is cut to 12.34 and the caret moved to the end.
                // setText re-enters this watcher, which then finds nothing left to change.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_withdrawal_money.setText(s);
                        et_withdrawal_money.setSelection(s.length());
                    }
                }
                // A lone point becomes 0. with the caret after it, so the field does not rest on a
                // bare point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_withdrawal_money.setText(s);
                    et_withdrawal_money.setSelection(2);
                }

                // A leading zero may only be followed by a point: 05 is cut back to 0, while 0.5
                // stays as typed.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_withdrawal_money.setText(s.subSequence(0, 1));
                        et_withdrawal_money.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCashbank();
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE)
                .setTitleText(R.string.tixian);
    }

    @OnClick({R.id.rl_update_bank, R.id.bt_withdrawal_submit})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.rl_update_bank:
                turnToActivityForResult(WithdrawalUpdateActivity.class, REQUEST_CODE, extra);
                break;
            case R.id.bt_withdrawal_submit:
                if (et_withdrawal_money.getText().toString().isEmpty()) {
                    Toaster.showLongToast("请输入提现金额");
                    return;
                }
                // Parsed only after the empty check, and the watcher above has already limited the
                // text to two decimals.
                double money = Double.valueOf(et_withdrawal_money.getText().toString());
                // Checks run in order: bank chosen, nonzero amount, then the amount against the
                // extra's balance. Only when all pass is a CashParams with bank id and amount sent
                // to orderCash.
                if (bankId == 0) {
                    Toaster.showLongToast("请选择提现银行");
                } else if (money == 0) {
                    Toaster.showLongToast("请输入提现金额");
                } else if (extra != null && money > extra.getResult().getBalance()) {
                    Toaster.showLongToast("可提现余额不足");
                } else {
                    CashParams cashParams = new CashParams();
                    cashParams.setCash_bank_id(bankId);
                    cashParams.setCash_amt(money);
                    mPresenter.orderCash(cashParams);
                }
                break;
        }
    }

    @Override
    public void getBankConfig(BankInfoItem bankInfo) {
        if (bankInfo != null) {
            bankId = bankInfo.getBank_id();
            // Only the last four characters of the account follow the bank name, as in name**1234
            // for an account ending in 1234.
            tv_bankname.setText(bankInfo.getBank_name() + "**" + bankInfo.getBank_account().substring(bankInfo.getBank_account().length() - 4));
            iv_withdrawal_accountname.setText(bankInfo.getBank_account_name());
        } else {
            tv_bankname.setText("(点击此处填写银行信息)");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the current bank untouched.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                bankName = data.getStringExtra("bankName");
                bankId = data.getIntExtra("bankId", -1);
                bankNumber = data.getStringExtra("bankNameNumber");
                bankUserName = data.getStringExtra("bankUserName");
                // Same name**last-four layout as getBankConfig, built from the returned account
                // number.
                tv_bankname.setText(bankName + "**" + bankNumber.substring(bankNumber.length() - 4));
                iv_withdrawal_accountname.setText(bankUserName);
            }
        }
    }
}
