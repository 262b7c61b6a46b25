/*
 * Sends the two inquiry requests, by code and by price, both with InquiryParams. Each builds
 * mCommonParams for its method constant, signs it, posts it and forwards the String result to the
 * listener.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.InquiryParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.response.BaseResponse;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

import io.reactivex.Observable;

public class InquiryCommand extends BaseCommand<InquiryCommandAPI>{
    public InquiryCommand(Class<InquiryCommandAPI> clz, MvpActivity mvpActivity) {
        super(clz, mvpActivity);
    }

    /**
     * Passes false as the last handleOnNextObserver argument while getQueryPrice passes true.
     * Apart from the constant and service method, that flag is the only difference between them.
     */
    public void getQueryCodet(InquiryParams params, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(InquiryCommandAPI.QUERYCODET, params);
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.getQueryCodet(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }

    public void getQueryPrice(InquiryParams params, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(InquiryCommandAPI.QUERYPRICE, params);
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.getQueryPrice(mCommonParams);
        handleOnNextObserver(observable, listener, true);
    }
}
