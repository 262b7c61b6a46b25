/*
 * Issues the two bidding requests, the bid-activity list and the bidding-goods list, both keyed by
 * JingJiaIdParams. Each method runs the same steps in order: getParams with its method constant,
 * toSign, the Retrofit call, then handleOnNextObserver with the listener.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.JingJiaIdParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.response.BaseResponse;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

import io.reactivex.Observable;

public class ChuJiaCommand extends BaseCommand<ChuJiaCommandAPI>{
    public ChuJiaCommand(Class<ChuJiaCommandAPI> clz, MvpActivity mvpActivity) {
        super(clz, mvpActivity);
    }

    /**
     * Reassigns the inherited mCommonParams on every call, so the field holds only the request
     * built last.
     */
    public void getChuJiaList(JingJiaIdParams params, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(ChuJiaCommandAPI.GETCHUJIALIST, params);
         mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.getChuJiaList(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }

    /**
     * The Java name getGoodList differs from the API's getGoodsList; both belong to GETGOODSLIST.
     */
    public void getGoodList(JingJiaIdParams params, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(ChuJiaCommandAPI.GETGOODSLIST, params);
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.getGoodsList(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }
}
