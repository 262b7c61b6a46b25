/*
 * Sends four gateway requests: goods list, ad list, goods detail and release list. Each method
 * builds the inherited mCommonParams from a PreheatCommandAPI method-name constant and, where one
 * is given, a params bean. It signs the params and passes the resulting Retrofit observable, with
 * the caller's listener, to handleOnNextObserver. The bean type differs for each call, and
 * releaseGetList takes no bean.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.params.NumParams;
import bobo.com.taolehui.order.model.params.GoodsIdParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class PreheatCommand extends BaseCommand<PreheatCommandAPI> {

    public PreheatCommand(Class<PreheatCommandAPI> clazz, MvpActivity activity) {
        super(clazz, activity);
    }


    /**
     *    批量获取商品列表
     *
     * @param bean
     * @param onNextListener
     */
    public void getGoodsList(GetGoodsListParams bean, ObserverOnNextListener<String> onNextListener) {
        mCommonParams = getParams(PreheatCommandAPI.GETGOODSLIST, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((PreheatCommandAPI) mApiService).getGoodsList(mCommonParams), onNextListener, false);
    }

    /**
     *    获取广告列表
     *
     * @param bean
     * @param listObserverOnNextListener
     */
    public void sysconfigGetAd(NumParams bean, ObserverOnNextListener<String> listObserverOnNextListener) {
        mCommonParams = getParams(PreheatCommandAPI.SYSCONFIGGETAD, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((PreheatCommandAPI) mApiService).sysconfigGetAd(mCommonParams), listObserverOnNextListener, false);
    }

    /**
     *    获取商品详情
     *
     * @param bean
     * @param onNextListener
     */
    public void goodsGetInfo(GoodsIdParams bean, ObserverOnNextListener<String> onNextListener) {
        mCommonParams = getParams(PreheatCommandAPI.GOODSGETINFO, bean);
        mCommonParams.toSign();
        // goodsGetInfo is the only call in this class that passes true as the last argument to
        // handleOnNextObserver. The other three pass false.
        handleOnNextObserver(((PreheatCommandAPI) mApiService).goodsGetInfo(mCommonParams), onNextListener, true);
    }

    /**
     *    获取往期推荐栏目列表
     *
     * @param onNextListener
     */
    public void releaseGetList(ObserverOnNextListener<String> onNextListener) {
        // With no bean, getParams gets only the method name. The init data is then set to an empty
        // string explicitly.
        mCommonParams = getParams(PreheatCommandAPI.RELEASEGETLIST);
        mCommonParams.setInitData("");
        // toSign runs only after the empty init data is in place, matching the build-then-sign
        // order of the other methods.
        mCommonParams.toSign();
        handleOnNextObserver(((PreheatCommandAPI) mApiService).releaseGetList(mCommonParams), onNextListener, false);
    }

}
