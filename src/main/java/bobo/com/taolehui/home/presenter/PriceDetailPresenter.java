/*
 * Drives a bidding detail screen, keyed by a jingjia id. It loads one bid item, submits a price,
 * and signs the user up. The sign-up reply is turned into an OrderBuildResponse so the deposit is
 * paid through the order payment screen. Replies are JSON strings parsed with Gson. Errors from
 * loading and sign-up are only logged, while price submission shows them in a long toast.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.com.taolehui.home.model.params.JingJiaIdParams;
import bobo.com.taolehui.home.model.params.SubmitPriceParams;
import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.com.taolehui.home.model.response.PriceBaoMingResponse;
import bobo.com.taolehui.home.model.serverAPI.PriceDetailCommand;
import bobo.com.taolehui.home.view.activity.PriceDetailView;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.response.OrderBuildResponse;
import bobo.com.taolehui.order.view.activity.OrderDetailActivity;
import bobo.com.taolehui.order.view.activity.OrderPayActivity;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.general.common.config.Config;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.Toaster;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 竞价详情页面p层
 */
public class PriceDetailPresenter extends BaseApiPresenter<PriceDetailView, PriceDetailCommand> {

    public PriceDetailPresenter(PriceDetailView mView, Context mContext, PriceDetailCommand mApiCommand) {
        super(mView, mContext, mApiCommand);
    }

    public void getPriceInfo(long jingjia_id) {
        Logger.i("=====getPriceInfo===", "竞价详情页面");
        JingJiaIdParams params = new JingJiaIdParams();
        params.setJingjia_id(jingjia_id);
        mApiCommand.getPriceInfo(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String str) {
                Logger.i("=====getPriceInfo===", "竞价详情页面222");
                Gson gson = new Gson();
                // The body is parsed directly as a single JingJiaItem, not a list response.
                GetPriceListResponse.JingJiaItem response = gson.fromJson(str, new TypeToken<GetPriceListResponse.JingJiaItem>() {
                }.getType());

                if (response != null) {
                    mView.loadDetailData(response);
                } else {
                    // A body that Gson parses to null is reported through loadFail with a fixed
                    // message.
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String message) {
                // Errors are only logged, so the view gets no loadFail on this path.
                Logger.i("=====getPriceInfo===", code + "=============" + message);
            }
        });
    }

    public void goToBaoZhengPage() {
        // Opens the deposit notice page at the URL from Config, with a fixed title.
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getPriceBaoZhengUrl(), "保证金须知");
    }

    public void submitPrice(SubmitPriceParams params) {
        mApiCommand.submitPrice(params, new ObserverOnNextListener<String>() {

            @Override
            public void onNext(String str) {

                Toaster.showLongToast("报价提交成功");
                // The toast appears before baoJiaSuccess, so it shows even if the view closes or
                // reloads.
                mView.baoJiaSuccess();
            }

            @Override
            public void onError(String code, String message) {
                Toaster.showLongToast(message);
            }
        });
    }

    public void baoMing(GetPriceListParams params) {
        Logger.i("=====baoMing===", "竞价-报名");
        mApiCommand.baoMing(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String s) {

                PriceBaoMingResponse response = new Gson().fromJson(s, new TypeToken<PriceBaoMingResponse>() {
                }.getType());
                if (response != null) {
                    // A non-null reply leads straight to payment; a null one does nothing.
                    goToOrderPay(response);
                }
            }

            @Override
            public void onError(String code, String message) {
                Logger.i("=====baoMing===", code + "==============" + message);
            }
        });
    }

    /*
     *跳转到支付页面
     * */
    public void goToOrderPay(PriceBaoMingResponse response) {
        // The payment screen's fields are reused: address_desc and receiver carry fixed deposit
        // texts, create_time gets a label prefix, order number and total come from the reply, and
        // flagOrderPay is set to 1.
        OrderBuildResponse orderBuildResponse = new OrderBuildResponse();
        orderBuildResponse.setAddress_desc("需要您支付竞价保证金");
        orderBuildResponse.setCreate_time("下单时间：" + response.getCreate_time());
        orderBuildResponse.setOrder_no(response.getOrder_no());
        orderBuildResponse.setReceiver("竞价保证金");
        orderBuildResponse.setTotal_money(response.getTotal_money());
        orderBuildResponse.setFlagOrderPay(1);
        OrderPayInfoExtra info = new OrderPayInfoExtra(orderBuildResponse);
        mView.turnToActivity(OrderPayActivity.class, info);
    }

    /*
     * 跳转到订单详情页面
     * */
    public void goToDingdanDetail(String order_no) {
        // Only the order number is passed; the detail screen is opened with an OrderInfoExtra
        // built from it.
        mView.turnToActivity(OrderDetailActivity.class, new OrderInfoExtra(order_no));
    }
}
