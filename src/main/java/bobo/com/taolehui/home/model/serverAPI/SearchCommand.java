/*
 * Sends the search-page gateway requests: goods list, single and batch goods details, release list
 * and huodong goods list. Each method overwrites the inherited mCommonParams using a
 * SearchCommandAPI method-name constant and, where one is given, the params bean. It then calls
 * toSign and hands the Retrofit observable and listener to handleOnNextObserver. The two detail
 * calls pass true as the last argument, and the other three pass false.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.order.model.params.GoodsIdParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

/**
 * 搜索结果页的网络控制层
 */

public class SearchCommand extends BaseCommand<SearchCommandAPI> {


    public SearchCommand(Class<SearchCommandAPI> clazz, MvpActivity activity) {
        super(clazz, activity);
    }

    //搜索结果列表
    public void getGoodsList(GetGoodsListParams bean, ObserverOnNextListener<String> onNextListener) {
        mCommonParams = getParams(SearchCommandAPI.GETGOODSLIST, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((SearchCommandAPI) mApiService).getGoodsList(mCommonParams), onNextListener, false);
    }

    //请求商品详情
    public void goodsGetInfo(GoodsIdParams bean, ObserverOnNextListener<String> onNextListener) {
        mCommonParams = getParams(SearchCommandAPI.GOODSGETINFO, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((SearchCommandAPI) mApiService).goodsGetInfo(mCommonParams), onNextListener, true);
    }

    //批量请求商品详情
    public void goodsGetBatchList(GetGoodsListParams bean, ObserverOnNextListener<String> onNextListener) {
        // The batch request reuses GetGoodsListParams, the list bean, instead of the GoodsIdParams
        // used by the single-item request.
        mCommonParams = getParams(SearchCommandAPI.GOODSGETBATCHLIST, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((SearchCommandAPI) mApiService).goodsGetBatchList(mCommonParams), onNextListener, true);
    }

    //获取往期推荐栏目列表
    public void releaseGetList(ObserverOnNextListener<String> onNextListener) {
        // No bean here, so the init data is set to an empty string before toSign, as in
        // PreheatCommand.releaseGetList.
        mCommonParams = getParams(SearchCommandAPI.RELEASEGETLIST);
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        handleOnNextObserver(((SearchCommandAPI) mApiService).releaseGetList(mCommonParams), onNextListener, false);
    }

    /**
     * 获取活动商品列表
     *
     * @param bean
     * @param onNextListener
     */
    public void getHuoDongGoodsList(GetGoodsListParams bean, ObserverOnNextListener<String> onNextListener) {
        // GETHUODONGGOODSLISt holds the same method name that PopularCommand writes inline for its
        // huodong goods list. Here, though, the body is GetGoodsListParams instead of
        // PopularParams.
        mCommonParams = getParams(SearchCommandAPI.GETHUODONGGOODSLISt, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((SearchCommandAPI) mApiService).getHuoDongGoodsList(mCommonParams), onNextListener, false);
    }
}
