/*
 * Presenter for the bidding fragment that loads the bidding config and paged bidding list through
 * PriceCommand, parses each JSON string reply with Gson and hands the result to the PriceView. A
 * successful list load also posts a PriceListEvent on the shared bus with the total row count and
 * the config id, so other subscribers learn the total without the view. Signing up for a bid
 * returns an order, which is repackaged as an OrderBuildResponse to open the payment screen, while
 * tapping an item opens the detail screen. No call order is enforced between the methods.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.home.model.event.PriceListEvent;
import bobo.com.taolehui.home.model.extra.PriceExtra;
import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.com.taolehui.home.model.response.PriceBaoMingResponse;
import bobo.com.taolehui.home.model.serverAPI.PriceCommand;
import bobo.com.taolehui.home.view.activity.PriceDetailActivity;
import bobo.com.taolehui.home.view.fragment.PriceView;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.response.OrderBuildResponse;
import bobo.com.taolehui.order.view.activity.OrderPayActivity;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * discription：竞价presenter
 */

public class PricePresenter extends BaseFragmentApiPresenter<PriceView<GetPriceListResponse.JingJiaItem>, PriceCommand> {

    public PricePresenter(PriceView<GetPriceListResponse.JingJiaItem> priceBaseView, Context context, RxFragment fragment, PriceCommand priceCommand) {
        super(priceBaseView, context, fragment, priceCommand);
    }

    /**
     * 查询竞价专场
     */
    public void getPriceConfig() {
        Logger.i("=====getPriceConfig===", "竞价配置");
        // The reply is parsed as one JingJiaItem, not a list, and is given to the view through
        // getConfigId before updateUI redraws.
        mApiCommand.getPriceConfig(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<GetPriceListResponse.JingJiaItem>() {
                }.getType();
                GetPriceListResponse.JingJiaItem data = gson.fromJson(result, type);
                // Gson returns null for an empty reply body, which lands in the failure branch
                // with a fixed message instead of the error code.
                if (data != null) {
                    mView.getConfigId(data);
                    //加载成功-更新view
                    mView.updateUI();

                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String message) {
                // The toast is skipped when the code is empty or equals either of the two listed
                // codes, but loadFail still runs with the code in every case so the view can leave
                // its loading state.
                if (!StringUtils.isEmpty(code)&&!code.equals("1000")&&!code.equals("1009")){
                    mView.showToast(message);
                }
                mView.loadFail(code);//加载失败
                Logger.i("=====getPriceConfig===", code + "==============" + message);
            }
        });
    }

    /**
     * 竞价-列表数据
     */
    public void getPriceList(final GetPriceListParams getPriceListParams) {
        Logger.i("=====getPriceList===", "竞价列表数据");
        // The params are final because the callback reads the config id from them after the
        // request completes.
        mApiCommand.getPriceList(getPriceListParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<GetPriceListResponse>() {
                }.getType();
                GetPriceListResponse getPriceListResponse = gson.fromJson(result, type);
                // The event is posted before the view is updated, and the config id is narrowed
                // with an int cast to match the event's constructor.
                if (getPriceListResponse != null) {
                    //设置总数据量
                    BusManager.getBus().post(new PriceListEvent(getPriceListResponse.getAllrows(), (int) getPriceListParams.getJingjia_config_id()));
                    //设置刷新数据
                    mView.loadSuccess(getPriceListResponse.getList());
                    //加载成功-更新view
                    mView.updateUI();

                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String message) {
                // Same filtering as the config request: selected codes are silent, yet loadFail
                // always receives the code.
                if (!StringUtils.isEmpty(code)&&!code.equals("1000")&&!code.equals("1009")){
                    mView.showToast(message);
                }
                mView.loadFail(code);//加载失败
            }
        });
    }

    /**
     * 竞价-详情
     */
    public void OnClickLock(GetPriceListResponse.JingJiaItem item) {
        // Only the bidding id is copied into the extra, so the detail screen must load everything
        // else itself.
        PriceExtra bundle = new PriceExtra();
        bundle.setJingjia_id(item.getJingjia_id());
        mView.turnToActivity(PriceDetailActivity.class, bundle);
    }

    /**
     * 竞价-报名
     */
    public void baoMing(final GetPriceListParams getPriceListParams) {
        Logger.i("=====baoMing===", "竞价-报名");
        // On success the parsed order goes straight to goToOrderPay, and a null parse does nothing
        // at all.
        mApiCommand.baoMing(getPriceListParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<PriceBaoMingResponse>() {
                }.getType();
                PriceBaoMingResponse priceBaoMingResponse = gson.fromJson(result, type);
                if (priceBaoMingResponse != null) {

                    goToOrderPay(priceBaoMingResponse);

                }
            }

            @Override
            public void onError(String code, String message) {
                // Unlike the two loading calls, every error code shows its message here and no
                // loadFail is sent.
                mView.showToast(message);
                Logger.i("=====baoMing===", code + "==============" + message);
            }
        });
    }



    /**
     * 竞价-去缴费
     */
    public void goToOrderPay(PriceBaoMingResponse priceBaoMingResponse){
        // The sign-up order is reshaped into the order-building model that OrderPayActivity
        // expects, with fixed Chinese labels in the address and receiver fields marking it as a
        // bid deposit.
        OrderBuildResponse orderBuildResponse = new OrderBuildResponse();
        orderBuildResponse.setAddress_desc("需要您支付竞价保证金");
        // The creation time is stored with a visible label prefix, so the payment screen shows it
        // as-is.
        orderBuildResponse.setCreate_time("下单时间："+priceBaoMingResponse.getCreate_time());
        orderBuildResponse.setOrder_no(priceBaoMingResponse.getOrder_no());
        orderBuildResponse.setTotal_money(priceBaoMingResponse.getTotal_money());
        orderBuildResponse.setReceiver("竞价保证金");
        // The pay flag is set to 1 before wrapping, and the payment screen receives only this
        // built object through the extra.
        orderBuildResponse.setFlagOrderPay(1);

        OrderPayInfoExtra orderPayInfoExtra = new OrderPayInfoExtra(orderBuildResponse);
        mView.turnToActivity(OrderPayActivity.class,orderPayInfoExtra);
    }

}
