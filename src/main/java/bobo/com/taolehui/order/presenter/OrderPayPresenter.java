/*
 * Drives the order payment screen. showPageInfo loads the order number, amount and flagOrderPay
 * from the built order and starts a countdown to the payment deadline; the view then sets the pay
 * type and calls goToPay. Balance pay (type 2) first asks for a password and keeps its MD5 hash,
 * while Alipay (3) and WeChat (4) go straight to the server through orderPay, or through
 * orderPayBaoMing when flagOrderPay is 1. goToBySuccessCallBack routes the server reply to the
 * success page, the Alipay SDK on a worker thread, or the WeChat SDK. Alipay results come back
 * through mHandler, and cancelTimers stops the countdown.
 */
package bobo.com.taolehui.order.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.extra.OrderPaySuccessInfoExtra;
import bobo.com.taolehui.order.model.params.OrderNoParams;
import bobo.com.taolehui.order.model.params.OrderPayParams;
import bobo.com.taolehui.order.model.response.OrderPayResponse;
import bobo.com.taolehui.order.model.response.WXRespData;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.OrderPaySuccessActivity;
import bobo.com.taolehui.order.view.activity.OrderPayView;
import bobo.com.taolehui.user.view.activity.SetPayPwdActivity;
import bobo.com.taolehui.utils.PayResult;
import bobo.general.common.config.Config;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.MD5;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.TimeUtils;
import bobo.general.common.view.dialog.AutoDialogHelper;
import bobo.general.common.view.dialog.PayPasswordDialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class OrderPayPresenter extends BaseApiPresenter<OrderPayView, OrderCommad> {

    /**
     * order_no, amt and flagOrderPay keep their defaults until showPageInfo fills them, so every
     * payment request stops at the empty-order or zero-amount check until then.
     */
    private String order_no = "";
    private double amt;
    /**
     * 2 is balance, 3 is Alipay and 4 is WeChat, as dispatched in goToPay and
     * goToBySuccessCallBack; any other value, including the default 0, makes both do nothing.
     */
    private int pay_type;
    /**
     * Holds the MD5 of the password confirmed in the balance dialog; setPayPwd stores whatever it
     * is given without hashing.
     */
    private String paypwd = "";
    private CountDownTimer countDownTimer;
    private long countDownInterval = 1000;
    /**
     * A value of 1 sends every payment through orderPayBaoMing and makes goToPaySuccessPage only
     * close the page; any other value uses the ordinary order endpoint and success screen.
     */
    private int  flagOrderPay;

    public OrderPayPresenter(OrderPayView view, Context context, OrderCommad apiCommand) {
        super(view, context, apiCommand);
    }

    public void goToPay() {
        if (pay_type == 2) {
            balancePay();
        } else if (pay_type == 3) {
            aliPay();
        } else if (pay_type == 4) {
            wxPay();
        }
    }

    public void balancePay() {
        // With no pay password set, the user is sent to set one and nothing is submitted; the
        // dialog is never shown.
        if (MemoryData.getIsSetPayPwd() == 0) {
            mView.showToast("您尚未设置支付密码，请设置！");
            mView.turnToActivity(SetPayPwdActivity.class);
            return;
        }
        PayPasswordDialog dialog = new PayPasswordDialog(mContext).setConfirmListener(new PayPasswordDialog.ConfirmListener() {
            @Override
            public void onConfirm(String pwd) {
                // Only the hash is kept, and it is what goes into the request as paypwd.
                paypwd = MD5.Md5(pwd);
                Logger.i("===============momo==" + flagOrderPay);

                if (flagOrderPay == 1) {
                    orderPayBaoMing();
                } else {
                    orderPay();
                }
            }
        });
        dialog.setListener(new PayPasswordDialog.OnBtnClickListener() {
            @Override
            public void OnForgetPwdClick() {
                mView.turnToActivity(SetPayPwdActivity.class);
            }
        });
        dialog.show();
    }

    /**
     * aliPay and wxPay do the same thing; the channel only matters through pay_type in the request
     * and in goToBySuccessCallBack.
     */
    public void aliPay() {
        if (flagOrderPay == 1) {
            orderPayBaoMing();
        } else {
            orderPay();
        }
    }

    public void wxPay() {
        if (flagOrderPay == 1) {
            orderPayBaoMing();
        } else {
            orderPay();
        }
    }

    public void orderPay() {
        if (StringUtils.isEmpty(order_no)) {
            mView.showToast("订单号为空！");
            return;
        }
        // An exact comparison on the double, so only 0.0 is rejected; any nonzero amount passes.
        if (amt == 0) {
            mView.showToast("金额为零！");
            return;
        }
        // The password is required only for balance pay; other types send paypwd as it stands,
        // empty by default.
        if (pay_type == 2) {
            if (StringUtils.isEmpty(paypwd)) {
                mView.showToast("支付密码为空！");
                return;
            }
        }
        final OrderPayParams params = new OrderPayParams();
        params.setAmt(amt);
        params.setOrder_no(order_no);
        params.setPay_type(pay_type);
        params.setPaypwd(paypwd);
        mApiCommand.orderPay(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                // The raw JSON reply is parsed here; if parsing yields null, nothing happens and
                // no message is shown.
                OrderPayResponse orderPayResponse = new Gson().fromJson(response, OrderPayResponse.class);
                if (orderPayResponse != null) {
                    Logger.i("充值订单号", orderPayResponse.getOrder_no() + "");
                    Logger.i("充值类型", orderPayResponse.getPay_type() + "");
                    goToBySuccessCallBack(orderPayResponse);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });

    }
    /**
     * Same checks and parameters as orderPay, but submitted to the orderPayBaoMing endpoint with
     * its own reply handling.
     */
    public void orderPayBaoMing() {
        if (StringUtils.isEmpty(order_no)) {
            mView.showToast("订单号为空！");
            return;
        }
        if (amt == 0) {
            mView.showToast("金额为零！");
            return;
        }
        if (pay_type == 2) {
            if (StringUtils.isEmpty(paypwd)) {
                mView.showToast("支付密码为空！");
                return;
            }
        }
        final OrderPayParams params = new OrderPayParams();
        params.setAmt(amt);
        params.setOrder_no(order_no);
        params.setPay_type(pay_type);
        params.setPaypwd(paypwd);
        Logger.i("==orderPayBaoMing==" + params.toString());
        mApiCommand.orderPayBaoMing(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                OrderPayResponse orderPayResponse = new Gson().fromJson(response, OrderPayResponse.class);
                if (orderPayResponse != null) {
                    Logger.i("充值订单号", orderPayResponse.getOrder_no() + "");
                    Logger.i("充值类型", orderPayResponse.getPay_type() + "");
                    // For balance pay the page closes directly; the other types still launch the
                    // payment SDK through goToBySuccessCallBack.
                    if (pay_type == 2) {
                        mView.finishPage();
                    } else {
                        goToBySuccessCallBack(orderPayResponse);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    public void goToBySuccessCallBack(OrderPayResponse orderPayResponse) {
        // Balance pay ignores the response; only the third-party types read respData from it.
        if (pay_type == 2) {
            goToPaySuccessPage();
        } else if (pay_type == 3) {
            goToAiLi(orderPayResponse);
        } else if (pay_type == 4) {
            goToWx(orderPayResponse);
        }
    }

    public void goToWx(OrderPayResponse orderPayResponse) {
        // For WeChat, respData is a JSON object of signing fields; when it is empty the method
        // returns without any message.
        String wxRespData = orderPayResponse.getRespData();
        if (StringUtils.isEmpty(wxRespData)) {
            return;
        }
        WXRespData wx = new Gson().fromJson(wxRespData, WXRespData.class);

        // The configured WeChat app id is registered, but the request's appId and signature come
        // from the server reply. sendReq only hands the request over, and this class does not
        // handle the outcome.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp(Config.getWxPayAppId());
        PayReq request = new PayReq();

        request.appId = wx.getAppid();//appId
        request.partnerId = wx.getPartnerid();//商户id
        request.prepayId = wx.getPrepayid();//预支付码
        request.nonceStr = wx.getNoncestr();// 随机字符串
        request.timeStamp = wx.getTimestamp();//时间戳
        request.packageValue = wx.getPackageValue();
        request.sign = wx.getSign();// 签名
        msgApi.sendReq(request);
    }


    public void goToAiLi(OrderPayResponse orderPayResponse) {
        // For Alipay, respData is passed unchanged to payV2 as the order string.
        final String orderInfo = orderPayResponse.getRespData();
        if (StringUtils.isEmpty(orderInfo)) {
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on a new thread
                // and never on the caller's.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result map is posted to mHandler so that handleMessage, and the view work it
                // does, runs on the thread that created the presenter.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        goToPaySuccessPage();
                    } else {
                        // Any status other than 9000, including a user cancel, leads to the same
                        // failure dialog.
                        showAliPayFail();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void showAliPayFail() {
        // The confirm callback is empty, so the dialog only informs the user.
        AutoDialogHelper.showContent(mContext, ResourceUtils.getString(R.string.pay_fail_tishi), new AutoDialogHelper.OnConfirmListener() {
            @Override
            public void onClick() {
            }
        }).show();
    }

    public void cancelOrder() {
        // The server cancel runs only after the user confirms in the dialog.
        AutoDialogHelper.showContent(mContext, ResourceUtils.getString(R.string.queren_quxiaodingdan), new AutoDialogHelper.OnConfirmListener() {
            @Override public void onClick() {
                orderCancel();
            }
        }).show();
    }

    public void orderCancel(){
        if(StringUtils.isEmpty(order_no)){
            mView.showToast("订单号为空！");
            return;
        }
        OrderNoParams orderNoParams = new OrderNoParams();
        orderNoParams.setOrder_no(order_no);
        // The response body is ignored; success alone closes the page.
        mApiCommand.orderCancel(orderNoParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                mView.showToast("取消订单成功");
                mView.finishPage();
            }
            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    public void showPageInfo(OrderPayInfoExtra orderPayInfoExtra,
                             final TextView tv_shijian,
                             TextView tv_money,
                             TextView tv_receiver,
                             TextView tv_phone,
                             TextView tv_address,
                             TextView tv_order_no,
                             TextView tv_create_time,
                             TextView tv_total,
                             final TextView tv_staus,
                             final Button btn_submit_order) {
        // Both early returns happen before any field is set, so order_no stays empty and payment
        // and cancel requests are refused.
        if (orderPayInfoExtra == null) {
            mView.showToast("非法操作！");
            return;
        }

        if (orderPayInfoExtra.getOrderBuildResponse() == null) {
            mView.showToast("传输信息为空！");
            return;
        }

        order_no = orderPayInfoExtra.getOrderBuildResponse().getOrder_no();
        // The same total_money value is displayed below, so the amount paid matches the amount
        // shown.
        amt = orderPayInfoExtra.getOrderBuildResponse().getTotal_money();
        flagOrderPay = orderPayInfoExtra.getOrderBuildResponse().getFlagOrderPay();
        tv_money.setText(ResourceUtils.getString(R.string.wait_pay_money) + "¥" + NumberFormatUtils.double2Str(orderPayInfoExtra.getOrderBuildResponse().getTotal_money()));
        tv_receiver.setText(orderPayInfoExtra.getOrderBuildResponse().getReceiver());
        tv_phone.setText(orderPayInfoExtra.getOrderBuildResponse().getReceiver_telephone());
        tv_address.setText(orderPayInfoExtra.getOrderBuildResponse().getAddress_desc());
        tv_order_no.setText(orderPayInfoExtra.getOrderBuildResponse().getOrder_no());
        tv_create_time.setText(orderPayInfoExtra.getOrderBuildResponse().getCreate_time());
        tv_total.setText("¥" + NumberFormatUtils.double2Str(orderPayInfoExtra.getOrderBuildResponse().getTotal_money()));//订单金额
        if (!StringUtils.isEmpty(orderPayInfoExtra.getOrderBuildResponse().getPay_end_time())) {
            // The deadline string is parsed with this pattern, and spanMillis is the time left;
            // for example, a deadline 90 s away gives a 90000 ms timer ticking every 1000 ms.
            long endMillis = TimeUtils.getMillis(orderPayInfoExtra.getOrderBuildResponse().getPay_end_time(), "yyyy-MM-dd HH:mm:ss", true);
            long nowMillis = System.currentTimeMillis();
            long spanMillis = endMillis - nowMillis;
            if (spanMillis > 0) {
                countDownTimer = new CountDownTimer(spanMillis, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division drops the partial second; for example, 90500 ms gives
                        // 90 s, which setTimeShow renders.
                        long seconds = millisUntilFinished / 1000;
                        setTimeShow(seconds, tv_shijian);
                    }

                    @Override
                    public void onFinish() {
                        // On expiry the submit button stops taking clicks and both labels switch
                        // to the closed state.
                        btn_submit_order.setClickable(false);
                        tv_staus.setText("已关闭");
                        tv_shijian.setText("已过期");
                    }
                }.start();
            } else {
                // A deadline that has already passed shows the closed state at once, and no timer
                // is created.
                btn_submit_order.setClickable(false);
                tv_staus.setText("已关闭");
                tv_shijian.setText("已过期");
            }
        } else {
            // With no deadline there is no countdown, and the button stays clickable.
            tv_shijian.setText("");
        }
    }


    public void setPayType(int type) {
        this.pay_type = type;
    }

    public void setPayPwd(String pwd) {
        this.paypwd = pwd;
    }


    public void goToPaySuccessPage() {
        // With flagOrderPay set to 1 the page only closes, and the success screen is not opened.
        if(flagOrderPay == 1){
            mView.finishPage();
        }else {
            // The extra carries the order number, pay type and amount that
            // OrderPaySuccessPresenter displays.
            OrderPaySuccessInfoExtra extra = new OrderPaySuccessInfoExtra(order_no,pay_type,amt);
            ((OrderPayView) mView).turnToActivity(OrderPaySuccessActivity.class, extra);
            mView.finishPage();
        }
    }


    public void showPayFail() {
        AutoDialogHelper.showContent(mContext, ResourceUtils.getString(R.string.pay_fail_tishi), new AutoDialogHelper.OnConfirmListener() {
            @Override
            public void onClick() {
            }
        }).show();
    }


    /*****
     * 转换为 天 时 分 秒
     *
     * @param sec
     */
    private void setTimeShow(long sec, TextView endTime) {
        // Worked example: sec 3725 gives hr 1, day 0, hour 1, min 2 and second 4, so the label
        // reads "剩余：1小时2分钟4秒". sec 3600 gives second -1, which borrows down to 0 hours, 59 minutes
        // and 59 seconds.
        long hr = sec / 3600;
        int day = (int) (hr / 24);
        int hour = (int) (hr - day * 24);
        int min = (int) (sec / 60 % 60);
        int second = (int) (sec % 60) - 1;
        // shown one second less; an empty seconds field borrows from the minutes
        if (second < 0) {
            second = 59;
            if (--min < 0) {
                hour--;
                min = 59;
            }
        }

        // Zero units are left out, so sec 1 yields second 0 and the label reads just "剩余：".
        String str = "";
        if (day > 0) {
            str += day + "天";
        }
        if (hour > 0) {
            str += hour + "小时";
        }
        if (min > 0) {
            str += min + "分钟";
        }
        if (second > 0) {
            str += second + "秒";
        }
        endTime.setText("剩余：" + str);

    }

    public void cancelTimers() {
        // Does nothing when showPageInfo never started a timer, for example when the deadline was
        // empty or already past.
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
    }
}
