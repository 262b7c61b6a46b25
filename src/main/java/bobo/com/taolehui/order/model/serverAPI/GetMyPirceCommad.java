/*
 * Fetches the bid list: it builds common params from the jingjia.getmylist name and the caller's
 * query, signs them with toSign, then posts through the Retrofit service and hands the result to
 * the listener.
 */
package bobo.com.taolehui.order.model.serverAPI;

import bobo.com.taolehui.order.model.params.GetMyPriceParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

/**
 * 请求服务端接口外层封装  BaseCommand会自动把Observable解析成对象
 */
public class GetMyPirceCommad extends BaseCommand<GetMyPriceCommadAPI> {
    public GetMyPirceCommad(MvpActivity mActivity) {
        super(GetMyPriceCommadAPI.class, mActivity);
    }
    //我的竞价列表
    public void getMyPriceList(GetMyPriceParams getMyPriceParams, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(GetMyPriceCommadAPI.GETMYPRICELIST, getMyPriceParams);
        mCommonParams.toSign();

        // Passes false as the third argument, as the list fetches in OrderCommad also do.
        handleOnNextObserver(mApiService.getMyPriceList(mCommonParams), listener, false);
    }

}
