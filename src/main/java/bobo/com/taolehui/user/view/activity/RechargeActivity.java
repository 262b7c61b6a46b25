/*
 * Recharge screen: the user picks WeChat Pay or Alipay, types an amount limited to two decimals,
 * and submits it through the presenter, whose response decides which payment SDK runs. The chosen
 * channel is kept in the shared params object, 1 for Alipay and 2 for WeChat, and 0 is treated as
 * not chosen. The checkboxes and their row layouts keep at most one option checked. Alipay's
 * PayTask runs on a worker thread and posts its raw result to MyHandler, which pulls out the
 * status and shows a toast. The WeChat result arrives instead as a WXPayEvent in onEvent.
 */
package bobo.com.taolehui.user.view.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.event.WXPayEvent;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.params.AccountChargeParams;
import bobo.com.taolehui.user.model.response.AccountChargeResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.RechargePresenter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.Toaster;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 充值
 */

public class RechargeActivity extends MvpActivity<RechargePresenter> implements RechargeView {
    @BindView(R.id.cb_weixin)
    CheckBox cb_weixin;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.tv_recharge_yue)
    TextView tv_recharge_yue;
    @BindView(R.id.et_withdrawal_money)
    EditText et_withdrawal_money;
    @BindView(R.id.rl_weixin_layout)
    RelativeLayout rl_weixin_layout;
    @BindView(R.id.rl_zhifubao_layout)
    RelativeLayout rl_zhifubao_layout;

    /**
     * Account info passed in by the caller; here it is only used to show the current balance.
     */
    private AccountInfoExtra extra;
    private MyHandler myHandler;
    private IWXAPI iwxapi;

    @Override
    protected void initData() {
        extra = (AccountInfoExtra)getIntentExtra(AccountInfoExtra.getExtraName());
        if (extra != null) {
            // The balance text goes through Double.valueOf before formatting. With no extra, the
            // label keeps its layout text.
            tv_recharge_yue.setText("¥"+NumberFormatUtils.double2Str(Double.valueOf(extra.getResult().getBalance())));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge_layout;
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new RechargePresenter(this, this,
                new UserCommand(UserCommandAPI.class, this));
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.chongzhi);
    }

    @Override
    protected void initView() {
        // The handler must exist before any Alipay payment, because startZfb's worker thread posts
        // to it.
        myHandler = new MyHandler();
        cb_weixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking WeChat sets channel 2 and unchecks Alipay. Unchecking a box leaves
                    // channelType as it was, so the last checked channel stays selected.
                    params.setChannelType(2);
                    cb_alipay.setChecked(false);
                }
            }
        });

        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    params.setChannelType(1);
                    cb_weixin.setChecked(false);
                }
            }
        });

        et_withdrawal_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //保证小数点后两位
                if (s.toString().contains(".")) {
                    // Cuts input to two decimals. For "12.345" the length is 6 and the dot index
                    // is 2, so 6-1-2=3 > 2 and the text becomes "12.34". setText here fires this
                    // watcher again with the shortened text, which then passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(
                                0, s.toString().indexOf(".") + 3);
                        et_withdrawal_money.setText(s);
                        et_withdrawal_money.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this only matches a lone "."; it
                // becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_withdrawal_money.setText(s);
                    et_withdrawal_money.setSelection(2);
                }

                // A leading zero must be followed by a dot. "05" is cut back to "0", while "0.5"
                // is kept.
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
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * One params object is shared by the checkbox listeners, the row clicks and submit. Field
     * initializers run at construction, so it exists before initView installs the listeners.
     */
    private AccountChargeParams params = new AccountChargeParams();

    @OnClick({R.id.rl_weixin_layout, R.id.rl_zhifubao_layout, R.id.bt_withdrawal_submit})
    public void onClickViews(View view) {
        switch (view.getId()) {
            // Tapping a row sets the channel and checks its box directly. Checking the box also
            // fires its listener, which sets the same value again.
            case R.id.rl_weixin_layout:
                params.setChannelType(2);
                cb_alipay.setChecked(false);
                cb_weixin.setChecked(true);
                break;
            case R.id.rl_zhifubao_layout:
                params.setChannelType(1);
                cb_weixin.setChecked(false);
                cb_alipay.setChecked(true);
                break;
            case R.id.bt_withdrawal_submit:
                // The channel is checked before the amount, so with neither set only the channel
                // prompt is shown.
                if (params.getChannelType() == 0) {
                    Toaster.showLongToast("请选择充值方式");
                } else if (et_withdrawal_money.getText().toString().isEmpty()) {
                    Toaster.showLongToast("请输入充值金额");
                } else {
                    // The amount is parsed from the filtered text, so it has at most two decimals.
                    params.setAmt(Double.valueOf(et_withdrawal_money.getText().toString()));
                    mPresenter.GoRecharge(params);
                }
                break;
        }
    }

    @Override
    public void rechargeData(AccountChargeResponse accountChargeResponse) {
        Logger.i("-----=====" + accountChargeResponse.getRespdata());
        // The server echoes the channel. For 1 the response data is passed as a string to Alipay.
        // For 2 it is parsed as JSON into WXData. Any other value, or empty data for 2, starts
        // nothing.
        if (accountChargeResponse.getChanneltype() == 1) {
            startZfb("" + accountChargeResponse.getRespdata());
        } else if (accountChargeResponse.getChanneltype() == 2) {
            if (!accountChargeResponse.getRespdata().toString().isEmpty()) {
                wxData = new Gson().fromJson(accountChargeResponse.getRespdata().toString(), AccountChargeResponse.WXData.class);
                if (wxData != null) {
                    startWx(wxData);
                }
            }
        }
    }

    /**
     * PayTask.pay blocks until the payment finishes, so it runs on its own thread and sends its
     * result back as message 1.
     */
    private void startZfb(final String from) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                //调用支付接口，获取支付结果
                String result = alipay.pay(from, false);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    private AccountChargeResponse.WXData wxData;

    private void startWx(final AccountChargeResponse.WXData wxData) {
        // The API is created and registered with the app id from the response before the request
        // is sent. The PayReq fields are copied one-to-one from WXData.
        iwxapi = WXAPIFactory.createWXAPI(RechargeActivity.this, null);
        iwxapi.registerApp(wxData.getAppid());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = wxData.getAppid();
                request.partnerId = wxData.getPartnerid();
                request.prepayId = wxData.getPrepayid();
                request.packageValue = wxData.getPackageValue();
                request.nonceStr = wxData.getNoncestr();
                request.timeStamp = wxData.getTimestamp();
                request.sign = wxData.getSign();
                iwxapi.sendReq(request);
            }
        };
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending Alipay result message, so no toast follows once the screen is gone.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Being static, the handler keeps no reference to the activity, which is why showPayDialog is
     * static as well.
     */
    private static class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 1:
                    String result = (String) msg.obj;
                    // For a result like resultStatus={9000};memo={...};result={...}, the
                    // replacements leave 9000;...;... and the first piece after splitting on ';',
                    // 9000, is passed on as the status.
                    result = result.replace("{", "");
                    result = result.replace("}", "");
                    result = result.replace("resultStatus=", "");
                    result = result.replace("memo=", "");
                    result = result.replace("result=", "");
                    String[] result_value = result.split(";");
                    showPayDialog(result_value[0]);
                    break;
            }
        }
    }

    /**
     * Each listed status has its own message, except 8000 and 6004, which share one. Any status
     * not listed falls to the default message.
     */
    private static void showPayDialog(String status) {
        String result = "";
        switch (status) {
            case "9000":
                result = "订单支付成功";
                break;
            case "8000":
                result = "支付结果未知，请联系客服";
                break;
            case "4000":
                result = "订单支付失败";
                break;
            case "6001":
                result = "订单取消成功";
                break;
            case "6004":
                result = "支付结果未知，请联系客服";
                break;
            case "6002":
                result = "网络连接出错";
                break;
            case "5000":
                result = "重复请求";
                break;
            default:
                result = "支付失败，请联系客服";
                break;
        }
        Toaster.showLongToast(result);
    }

    @Subscribe
    public void onEvent(WXPayEvent event) {
        if (event == null) {
            return;
        }

        // Only a pay result of 1 counts as success; any other value shows the failure toast.
        if (event.getPayResult() == 1) {
            Toaster.showLongToast("充值成功");
            Logger.i( "=====充值成功==");
        } else {
            Toaster.showLongToast("充值失败");
            Logger.i("=====充值失败==");
        }
    }
}
