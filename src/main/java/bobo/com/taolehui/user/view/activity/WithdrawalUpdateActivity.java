/*
 * Screen for changing the bank account used for withdrawals. At start the presenter is asked for
 * two things. The current account comes back through getBankConfig, which fills the form. The bank
 * list comes back through getBankList, which stores the bank objects and a matching list of names
 * for the wheel picker. Confirming a name in the picker sets the label and looks up bankId. The
 * code button starts the presenter's countdown. Submit checks the fields, sends them with bankId,
 * and editSuccessFinish returns the chosen values to the caller.
 */
package bobo.com.taolehui.user.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.BankInfoItem;
import bobo.com.taolehui.user.model.bean.BankListItem;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.params.EditCashBankParams;
import bobo.com.taolehui.user.model.serverAPI.WithdrawalCommand;
import bobo.com.taolehui.user.model.serverAPI.WithdrawalCommandAPI;
import bobo.com.taolehui.user.presenter.WithdrawalUpdatePresenter;
import bobo.com.taolehui.utils.WheelViewUtils;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * @action 修改提现银行账号
 */
public class WithdrawalUpdateActivity extends MvpActivity<WithdrawalUpdatePresenter> implements WithdrawalUpdateView {
    @BindView(R.id.tv_updatebank_phone)
    TextView tv_updatebank_phone;
    @BindView(R.id.rl_selectbank)
    RelativeLayout rl_selectbank;
    @BindView(R.id.tv_selectbankname)
    TextView tv_selectbankname;
    @BindView(R.id.tv_branck_bank_name)
    EditText tv_branck_bank_name;
    @BindView(R.id.bt_withdrawal_submit)
    Button bt_withdrawal_submit;
    @BindView(R.id.bt_withdrawal_code)
    Button bt_withdrawal_code;
    @BindView(R.id.et_updatebankcode)
    EditText et_updatebankcode;
    @BindView(R.id.et_updatebanknumber)
    EditText et_updatebanknumber;
    @BindView(R.id.tv_bank_username)
    EditText tv_bank_username;
    /**
     * Names shown in the picker, kept in the same order as bankArrayList by getBankList.
     */
    private ArrayList<String> bankNameList = new ArrayList<>();
    /**
     * Last item reported by the wheel listener; read when the dialog's confirm button is pressed.
     */
    private String selectText;
    /**
     * Set from the intent extra in initView; stays null when no extra was passed.
     */
    private String mobile;
    private List<BankListItem.Bank> bankArrayList = new ArrayList<>();
    /**
     * Starts at 1. It is replaced by getBankConfig, or by a confirmed picker choice whose name
     * matches a bank. Submit and the result intent send whatever value it holds.
     */
    private int bankId = 1;
    private AccountInfoExtra extra;

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.updatebank);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WithdrawalUpdatePresenter(this, this, new WithdrawalCommand(WithdrawalCommandAPI.class, this));
    }

    @Override
    protected void initData() {
        mPresenter.getCashbank();//获取用户当前的提现银行账号
        mPresenter.getBankList();//获取银行列表
    }
    @Override
    protected void initView() {
        extra = (AccountInfoExtra)getIntentExtra(AccountInfoExtra.getExtraName());
        if (extra != null) {
            mobile = extra.getResult().getMobile();
            // Keeps characters 0-2 and 7-10 and masks the four between, so mobile needs at least
            // 11 characters; e.g. "abcdefghijk" shows as "abc****hijk".
            tv_updatebank_phone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, 11));

        }
        bankNameList.clear();

    }

    @OnClick({R.id.bt_withdrawal_code, R.id.rl_selectbank, R.id.bt_withdrawal_submit})
    public void onClickViews(View v) {
        switch (v.getId()) {
            case R.id.bt_withdrawal_code:
                // Passes the full stored number, not the masked text shown on screen.
                mPresenter.startCountDown(mobile, bt_withdrawal_code, 8);
                break;
            case R.id.rl_selectbank:
                // Opens the picker at index 0; the names come from getBankList, so the wheel is
                // empty until the bank list has arrived.
                showDialog(tv_selectbankname, bankNameList, 0);
                break;
            case R.id.bt_withdrawal_submit:
                // Checks run in order and only the first failure is toasted; the label counts as
                // unset when it is empty or still shows the placeholder set by getBankConfig.
                if (tv_selectbankname.getText().toString().isEmpty()
                        || tv_selectbankname.getText().toString().equals("(点击此处填写银行信息)")) {
                    Toaster.showLongToast("请选择提现银行");
                } else if (et_updatebanknumber.getText().toString().isEmpty()) {
                    Toaster.showLongToast("请输入银行账号");
                } else if (tv_branck_bank_name.getText().toString().isEmpty()) {
                    Toaster.showLongToast("请输入开户支行");
                } else if (tv_bank_username.getText().toString().isEmpty()) {
                    Toaster.showLongToast("请输入开户名");
                } else if (et_updatebankcode.getText().toString().isEmpty()) {
                    Toaster.showLongToast("请输入验证码");
                } else {
                    // bankId is sent as held, not looked up again from the label text.
                    EditCashBankParams editCashBankParams = new EditCashBankParams();
                    editCashBankParams.setBank_id(bankId);
                    editCashBankParams.setCode(et_updatebankcode.getText().toString());
                    editCashBankParams.setBank_account(et_updatebanknumber.getText().toString());
                    editCashBankParams.setBank_account_name(tv_bank_username.getText().toString());
                    editCashBankParams.setBranch_bank_name(tv_branck_bank_name.getText().toString());
                    mPresenter.editCashBank(editCashBankParams);
                }
                break;
        }
    }

    /**
     * index is the starting wheel position and name is the label updated on confirm.
     */
    private void showDialog(TextView name, ArrayList<String> arraylist, int index) {
        showChoiceDialog(arraylist, name, index, new WheelViewUtils.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectText = item;

            }
        });
    }

    private void showChoiceDialog(ArrayList<String> list, final TextView textView, final int type, WheelViewUtils.OnWheelViewListener listener) {
        // Cleared so that only a choice reported through the listener while this dialog is open is
        // applied on confirm.
        selectText = "";
        View inflate = LayoutInflater.from(this).inflate(R.layout.diglog_wheelview, null);
        WheelViewUtils wheelView = inflate.findViewById(R.id.wheel_view);
        wheelView.setOffset(2);//对话框显示的行数
        wheelView.setItems(list);
        wheelView.setSeletion(type);
        wheelView.setOnWheelViewListener(listener);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(inflate)
                .setPositiveButton("确认", (dialog1, which) -> {
                    textView.setText(selectText);
                    textView.setTextColor(getResources().getColor(R.color.color_222327));
                    // Matches by name; with duplicate names the last match wins, and with no match
                    // bankId keeps its previous value.
                    for (int i = 0; i < bankArrayList.size(); i++) {
                        if (selectText.equals(bankArrayList.get(i).getBank_name())) {
                            bankId = bankArrayList.get(i).getBank_id();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        // The buttons are looked up after show(), as getButton returns them only once the dialog
        // has been created; BUTTON1 and BUTTON2 are the positive and negative buttons.
        dialog.show();
        int color = getResources().getColor(R.color.color_222327);
        dialog.getButton(AlertDialog.BUTTON1).setTextColor(color);
        dialog.getButton(AlertDialog.BUTTON2).setTextColor(color);
    }

    @Override
    public void getBankList(List<BankListItem.Bank> bankList) {
        // Keeps the server list for the id lookup and appends each name, so positions in both
        // lists line up.
        bankArrayList = bankList;
        for (BankListItem.Bank b : bankList) {
            bankNameList.add(b.getBank_name());
        }
    }

    @Override
    public void editSuccessFinish() {
        // Returns the form's values under these keys with RESULT_OK; the label text is whatever
        // the picker or getBankConfig last set.
        Intent intent = new Intent();
        intent.putExtra("bankName", tv_selectbankname.getText().toString());
        intent.putExtra("bankNameNumber", et_updatebanknumber.getText().toString());
        intent.putExtra("bankUserName", tv_bank_username.getText().toString());
        intent.putExtra("bankId", bankId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void getBankConfig(BankInfoItem bankItem){
        // A non-null item fills the form and bankId; null only sets the placeholder, leaving
        // bankId at its previous value.
        if (bankItem!=null){
            bankId=bankItem.getBank_id();
            tv_selectbankname.setText(bankItem.getBank_name());
            tv_bank_username.setText(bankItem.getBank_account_name());
            tv_branck_bank_name.setText(bankItem.getBranch_bank_name());
            et_updatebanknumber.setText(bankItem.getBank_account());
        }else {
            // This placeholder is non-empty, so the bank check on submit also compares against it.
            tv_selectbankname.setText("(点击此处填写银行信息)");

        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_withdrawal;
    }
}
