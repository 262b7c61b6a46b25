/*
 * Fetches category data keyed by BrandIdParams and a brand list keyed by GetBrandListParams. Each
 * method rebuilds mCommonParams, signs it, posts it through the matching Retrofit method and
 * passes the String result to the listener. Both pass false as the last handleOnNextObserver
 * argument.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.BrandIdParams;
import bobo.com.taolehui.home.model.params.GetBrandListParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.response.BaseResponse;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

import io.reactivex.Observable;

public class DaoHangPopCommand extends BaseCommand<DaoHangPopCommandAPI>{
    public DaoHangPopCommand(Class<DaoHangPopCommandAPI> clz, MvpActivity mvpActivity) {
        super(clz, mvpActivity);
    }

    /**
     * Takes BrandIdParams even though it sends GETCATEGORY, so the category query is built from
     * that params type's fields.
     */
    public void getCategoryList(BrandIdParams params, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(DaoHangPopCommandAPI.GETCATEGORY, params);
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.getCategoryList(mCommonParams);
        handleOnNextObserver(observable, listener,false);
    }

    /**
     * Same steps as getCategoryList; only the constant, the params type and the service method
     * change.
     */
    public void getBrandList(GetBrandListParams params, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(DaoHangPopCommandAPI.GETBRANDLIST, params);
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.getBrandList(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }
}
