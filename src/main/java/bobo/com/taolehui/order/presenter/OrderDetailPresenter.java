/*
 * Drives the order detail screen. showPageInfo fetches one order by its number, parses the JSON
 * with Gson and fills the caller's views. It then sets the main button's label and action from the
 * order status. The actions it wires (pay, confirm receipt, buy again, buy anew) and the cancel
 * dialog all call back into this presenter, and a successful cancel or confirm closes the page.
 * For an unpaid order with a pay deadline, a CountDownTimer stored in a field writes the remaining
 * time to the time view every second until cancelTimers stops it or the deadline passes.
 */
package bobo.com.taolehui.order.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.params.OrderNoParams;
import bobo.com.taolehui.order.model.response.OrderBuildResponse;
import bobo.com.taolehui.order.model.response.OrderGetOrderResponse;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.OrderDetailView;
import bobo.com.taolehui.order.view.activity.OrderPayActivity;
import bobo.com.taolehui.order.view.adapter.OrderDetailGoodsListAdapter;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.general.common.config.Config;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.TimeUtils;
import bobo.general.common.view.dialog.AutoDialogHelper;

import com.google.gson.Gson;

import java.util.List;

/**
 * mView, mContext, mActivity and mApiCommand are not declared here; they come from
 * BaseApiPresenter, built from the constructor arguments.
 */
public class OrderDetailPresenter extends BaseApiPresenter<OrderDetailView, OrderCommad> {

    /**
     * Tick period of the pay countdown in milliseconds, set to one second in the constructor.
     */
    private long countDownInterval;
    /**
     * Holds the latest pay countdown so cancelTimers can stop it; it stays null until an unpaid
     * order with a future deadline is shown.
     */
    private CountDownTimer countDownTimer;

    public OrderDetailPresenter(OrderDetailView view, Context context, OrderCommad orderCommad) {
        super(view, context, orderCommad);

        countDownInterval = 1000L;
    }

    /**
     * 确认取消 订单
     */
    public void showCancelOrderBox(final String order_no) {
        // The cancel request is sent only from the dialog's confirm listener, with the order
        // number captured by the closure.
        AutoDialogHelper.showContent(mContext,
                ResourceUtils.getString(R.string.queren_quxiaodingdan), new AutoDialogHelper.OnConfirmListener() {
                    @Override
                    public void onClick() {
                        OnClickCancelOrder(order_no);
                    }
                }).show();
    }

    /**
     * 点击取消订单
     */
    public void OnClickCancelOrder(String order_no) {

        // An empty order number ends the call silently, with no toast and no request.
        if (StringUtils.isEmpty(order_no))
            return;

        OrderNoParams params = new OrderNoParams();
        params.setOrder_no(order_no);

        mApiCommand.orderCancel(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                mView.showToast("取消订单成功");
                // On success the page is closed rather than reloaded, and on error only the
                // server's message is shown.
                mView.finishPage();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }

    /**
     * 加载 订单详情
     */
    public void showPageInfo(final String order_no,
                             final ListView lv,
                             final TextView tv_staus,
                             final TextView tv_shijian,
                             TextView tv_money,
                             TextView tvUserName,
                             TextView tvMobile,
                             TextView tvAddress,
                             final Button btn_submit,
                             TextView tv_confirm_money,
                             TextView tv_shangpinhejijine,
                             TextView tv_yunfei,
                             TextView tv_fapiaotaitou,
                             TextView tv_nashuibianhao,
                             TextView tv_fapiaoneirong,
                             TextView tv_order_no,
                             TextView tv_create_time,
                             TextView tv_paytype,
                             Button btn_cancle, TextView tvExtra, LinearLayout ll_fapiao) {

        // Unlike the cancel and confirm calls, an empty order number here is reported to the user
        // before returning.
        if (StringUtils.isEmpty(order_no)) {
            mView.showToast("订单号为空！");
            return;
        }

        OrderNoParams params = new OrderNoParams();
        params.setOrder_no(order_no);

        // The response comes back as raw JSON and is parsed here; if the parse gives null, every
        // view is left untouched.
        mApiCommand.orderGetOrder(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String json) {
                final OrderGetOrderResponse result = new Gson().fromJson(json, OrderGetOrderResponse.class);

                if (result == null) return;

                final boolean isNeedPay;
                // Only status 0 counts as awaiting payment, and this flag alone decides whether
                // the countdown below can run.
                isNeedPay = result.getOrder_status() == 0;

                tv_staus.setText(OrderUtils.getOrderStateStr(result.getOrder_status()));
                // The same total money feeds tv_money, tv_confirm_money and tv_shangpinhejijine,
                // each one formatted with double2Str.
                tv_money.setText(ResourceUtils.getString(R.string.my_order_jine) + "¥" + NumberFormatUtils.double2Str(Double.valueOf(result.getTotal_money())));

                tvUserName.setText(result.getReceiver());
                tvMobile.setText(result.getReceiver_telephone());
                tvAddress.setText(result.getAddress_desc());

                String str_order_no = ResourceUtils.getString(R.string.my_order_orderno) + result.getOrder_no();
                tv_order_no.setText(str_order_no);
                String str_create_time = ResourceUtils.getString(R.string.xiadanshijian) + result.getCreate_time();
                tv_create_time.setText(str_create_time);

                String str_money = "¥" + NumberFormatUtils.double2Str(Double.valueOf(result.getTotal_money()));
                tv_confirm_money.setText(str_money);

                String str_shangpinhejijine = ResourceUtils.getString(R.string.order_detail_shangpinhejijine) + "¥" + NumberFormatUtils.double2Str(Double.valueOf(result.getTotal_money()));
                tv_shangpinhejijine.setText(str_shangpinhejijine);

                // Cleared first, because only the countdown below fills it again; orders that are
                // not unpaid show it empty.
                tv_shijian.setText("");

                // The freight line is built only from two resource strings and takes no value from
                // the response.
                String str_yunfei = ResourceUtils.getString(R.string.order_detail_yunfei) + ResourceUtils.getString(R.string.yufeiguize);
                tv_yunfei.setText(str_yunfei);

                String str_taitou = ResourceUtils.getString(R.string.order_detail_fapiaotaitou) + result.getInvoice_title();
                tv_fapiaotaitou.setText(str_taitou);
                String str_nashui = ResourceUtils.getString(R.string.order_detail_naishuibianhao) + result.getTaxpayer_id();
                tv_nashuibianhao.setText(str_nashui);
                String str_fapiao = ResourceUtils.getString(R.string.order_detail_fapiaoneirong) + result.getInvoice_content();
                tv_fapiaoneirong.setText(str_fapiao);

                tv_paytype.setText(ResourceUtils.getString(R.string.order_detail_paytype) + OrderUtils.getPayTypeStr(result.getPay_type()));

                // The whole invoice block is hidden when the invoice title is empty, even if a
                // taxpayer ID or invoice content is present.
                if (StringUtils.isEmpty(result.getInvoice_title()))
                    ll_fapiao.setVisibility(View.GONE);
                else
                    ll_fapiao.setVisibility(View.VISIBLE);

                // Sets the main button's label and click action from the status, and shows the
                // cancel button only for status 0. There is no default branch, so any other status
                // leaves the button text, its listener and the cancel button's visibility as they
                // were.
                switch (result.getOrder_status()) {
                    case 0://待付款
                        btn_submit.setText(ResourceUtils.getString(R.string.my_order_pay));
                        btn_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OnClickGoToPay(result);
                            }
                        });
                        btn_cancle.setVisibility(View.VISIBLE);
                        break;
                    case 2://待收货
                        btn_submit.setText(ResourceUtils.getString(R.string.my_order_qurenshouhuo));
                        btn_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OnClickConfirmReceive(order_no);
                            }
                        });
                        btn_cancle.setVisibility(View.GONE);
                        break;
                    case 4: //已完成
                        btn_submit.setText(ResourceUtils.getString(R.string.my_order_zaimai));
                        btn_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OnClickAgainBuy();
                            }
                        });
                        btn_cancle.setVisibility(View.GONE);
                        break;
                    case 6: //已关闭
                        btn_submit.setText(ResourceUtils.getString(R.string.my_order_xinmai));
                        btn_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                OnClickRepurchase();
                            }
                        });
                        btn_cancle.setVisibility(View.GONE);
                        break;
                }


                // An adapter is set only for a non-empty goods list; otherwise the ListView keeps
                // whatever adapter it already had.
                if (result.getGoodlist() != null && result.getGoodlist().size() > 0) {
                    lv.setAdapter(new OrderDetailGoodsListAdapter(mContext, result.getGoodlist()));
                }


                if (isNeedPay && !StringUtils.isEmpty(result.getPay_end_time())) {
                    String strPayEndTime = result.getPay_end_time();
                    // The deadline is parsed with the pattern yyyy-MM-dd HH:mm:ss, and remain is
                    // the milliseconds left; for example, a deadline 90 seconds ahead gives a
                    // remain of about 90000.
                    long endTime = TimeUtils.getMillis(strPayEndTime, "yyyy-MM-dd HH:mm:ss", true);
                    long currentTime = System.currentTimeMillis();
                    // 剩余的支付时间 毫秒
                    long remain = endTime - currentTime;

                    if (remain > 0) {
                        // The timer runs for remain in countDownInterval steps and is stored in
                        // the field; calling showPageInfo again replaces the reference.
                        countDownTimer = new CountDownTimer(remain, countDownInterval) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // 剩余的支付时间 秒
                                millisUntilFinished = millisUntilFinished / 1000;

                                setTimeShow(millisUntilFinished, tv_shijian);
                            }

                            @Override
                            public void onFinish() {

                                // When the timer runs out, only the views change: the pay button
                                // stops taking clicks and the status and time show closed and
                                // expired text. No request is sent.
                                btn_submit.setClickable(false);

                                tv_staus.setText("已关闭");

                                tv_shijian.setText("已过期");
                            }
                        }.start();
                    } else {

                        // A deadline that has already passed goes straight to the same expired
                        // state, and no timer is started.
                        btn_submit.setClickable(false);

                        tv_staus.setText("已关闭");

                        tv_shijian.setText("已过期");
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }

    /**
     * Pay type 0 leads to an offline-pay web page; any other pay type opens OrderPayActivity.
     */
    public void OnClickGoToPay(OrderGetOrderResponse result) {

        if (result == null) return;

        if (result.getPay_type() == 0) { //线下支付
            // The web page is opened with only a URL, so the order number is first stored in
            // MemoryData.
            MemoryData.setOrderNumber(result.getOrder_no());
            // If any goods item includes tax, the tax variant of the offline-pay URL is opened.
            if (isIncludeTax(result)) {
                CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getOffLinePayShuiUrl());
            } else {
                CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getOffLinePayUrl());
            }

        } else {
            // Only address, create time, order number, pay deadline, receiver, phone and total
            // money are copied into the OrderBuildResponse that OrderPayInfoExtra wraps; no other
            // order field is passed on.
            OrderBuildResponse orderBuildResponse = new OrderBuildResponse();

            orderBuildResponse.setAddress_desc(result.getAddress_desc());
            orderBuildResponse.setCreate_time(result.getCreate_time());
            orderBuildResponse.setOrder_no(result.getOrder_no());
            orderBuildResponse.setPay_end_time(result.getPay_end_time());
            orderBuildResponse.setReceiver(result.getReceiver());
            orderBuildResponse.setReceiver_telephone(result.getReceiver_telephone());
            orderBuildResponse.setTotal_money(result.getTotal_money());

            OrderPayInfoExtra orderPayInfoExtra = new OrderPayInfoExtra(orderBuildResponse);
            mView.turnToActivity(OrderPayActivity.class, orderPayInfoExtra);

        }
    }

    /**
     * Returns true at the first goods item whose include_tax is 1. A null result, a null or empty
     * list, or a list holding only nulls and other values gives false.
     */
    private boolean isIncludeTax(OrderGetOrderResponse result) {
        if (result == null) return false;
        List<OrderGetOrderResponse.GoodsItem> goodlist = result.getGoodlist();
        if (goodlist == null) return false;
        if (goodlist.size() <= 0) return false;

        boolean include_tax = false;
        for (OrderGetOrderResponse.GoodsItem item : goodlist) {
            if (item == null) continue;
            if (item.getInclude_tax() == 1) {
                include_tax = true;
                break;
            }
        }

        return include_tax;
    }

    /**
     * An empty order number does nothing. On success a toast is shown and the page closes; on
     * failure the server's message is shown.
     */
    public void OnClickConfirmReceive(String order_no) {

        if (StringUtils.isEmpty(order_no))
            return;

        OrderNoParams params = new OrderNoParams();
        params.setOrder_no(order_no);

        mApiCommand.orderConfirm(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                mView.showToast("操作成功");
                mView.finishPage();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }

    /**
     * 点击再一次购买
     */
    public void OnClickAgainBuy() {
        // Opens MainActivity and nothing else; no order data is passed along.
        mView.turnToActivity(MainActivity.class);
    }

    /**
     * 点击 重新购买
     */
    public void OnClickRepurchase() {
        // Behaves exactly like OnClickAgainBuy; the two differ only in which order status wires
        // them to the button.
        mView.turnToActivity(MainActivity.class);
    }


    /**
     * @param time       剩余时间（秒）
     * @param tv_shijian 时间对应的text
     */
    private void setTimeShow(long time, TextView tv_shijian) {
        // Splits the seconds into days, hours within the day, minutes within the hour and seconds,
        // then takes one off the seconds and borrows from minutes and hours when it goes below
        // zero. For example, 3600 gives 1 hour, 0 minutes and -1 seconds, which becomes 59
        // seconds, minute -1 becomes 59 and the hour drops to 0, so the text reads 剩余：59分钟59秒.
        String strTime = "";

        // 1day = 24h
        long day = time / 3600 / 24;
        long hour = time / 3600 - day * 24;
        long minute = time / 60 % 60;
        long second = time % 60 - 1;

        if (second < 0) {
            second = 59; //初始化成 59s

            minute--;

            if (minute < 0) {
                minute = 59;

                hour--;
            }
        }

        // Parts equal to zero are left out; an input of 1 reduces every part to zero, so the view
        // shows 剩余： with nothing after it.
        if (day > 0) strTime = strTime + day + "天";
        if (hour > 0) strTime = strTime + hour + "小时";
        if (minute > 0) strTime = strTime + minute + "分钟";
        if (second > 0) strTime = strTime + second + "秒";

        tv_shijian.setText("剩余：" + strTime);
    }


    public void cancelTimers() {
        // Does nothing when no countdown has been created; otherwise it stops only the timer
        // stored last.
        if (countDownTimer == null) return;
        countDownTimer.cancel();
    }

    public void copyOrderNo(String text) {
        // Puts the given text on the system clipboard as a plain-text clip labelled text, then
        // confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);

        mView.showToast("订单编号已复制");
    }


}
