/*
 * Groups six requests: goods list, advertisement, goods detail, release list, forward and label
 * config. Each method assigns the inherited mCommonParams from getParams with a
 * LiveBroadcastCommandAPI constant, calls toSign, gets the Observable from mApiService and passes
 * it to handleOnNextObserver with the listener. Each call reassigns mCommonParams, so the field
 * reflects only the latest request.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.params.NumParams;
import bobo.com.taolehui.order.model.params.GoodsForwardParams;
import bobo.com.taolehui.order.model.params.GoodsIdParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.response.BaseResponse;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

import io.reactivex.Observable;

public class LiveBroadcastCommand extends BaseCommand<LiveBroadcastCommandAPI> {
    public LiveBroadcastCommand(Class<LiveBroadcastCommandAPI> clz, MvpActivity mvpActivity) {
        super(clz, mvpActivity);
    }

    public void getGoodsList(GetGoodsListParams params, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(LiveBroadcastCommandAPI.GETGOODSLIST, params);
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.getGoodsList(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }

    /**
     * Unlike AdCommand.sysconfigGetAd, this leaves the token as getParams set it.
     */
    public void sysconfigGetAd(NumParams params, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(LiveBroadcastCommandAPI.SYSCONFIGGETAD, params);
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.sysconfigGetAd(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }

    /**
     * The only method here that passes true as the last handleOnNextObserver argument; the others
     * pass false.
     */
    public void goodsGetInfo(GoodsIdParams params, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(LiveBroadcastCommandAPI.GOODSGETINFO, params);
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.goodsGetInfo(mCommonParams);
        handleOnNextObserver(observable, listener, true);
    }

    /**
     * Takes no params from the caller. It always sends a GoodsIdParams with goods_id 1, so every
     * call sends an identical request.
     */
    public void releaseGetList( ObserverOnNextListener<String> listener) {
        GoodsIdParams params=new GoodsIdParams();
        params.setGoods_id(1);
        mCommonParams = getParams(LiveBroadcastCommandAPI.RELEASEGETLIST, params);
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.releaseGetList(mCommonParams);
        handleOnNextObserver(observable, listener,false);
    }

    /**
     * The listener is typed Object because goodsForward returns BaseResponse<Object> rather than a
     * String body.
     */
    public void goodsForward(GoodsForwardParams params, ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(LiveBroadcastCommandAPI.GOODSFORWARD, params);
        mCommonParams.toSign();
        Observable<BaseResponse<Object>> observable = mApiService.goodsForward(mCommonParams);
        handleOnNextObserver(observable, listener,false);
    }

    /**
     * Uses the getParams overload that takes no params object, and sets initData to an empty
     * string before signing.
     */
    public void getLabelConfig( ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(LiveBroadcastCommandAPI.GETLABELCONFIG);
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.getLabelConfig(mCommonParams);
        handleOnNextObserver(observable, listener,false);
    }

}
