/*
 * Retrofit service for the search-page requests. Every method POSTs its CommonParams body to the
 * same "gateway" path, so the method-name constants below, which SearchCommand passes to
 * getParams, are the only per-request value declared here. shareWebSign returns
 * BaseResponse<Object>, and the rest return BaseResponse<String>.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.order.model.params.GoodsIdParams;
import bobo.com.taolehui.user.model.params.ShareWebIdParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 搜索结果页的网络请求服务层
 */

public interface SearchCommandAPI {
    @POST("gateway")
    Observable<BaseResponse<String>> getGoodsList(@Body CommonParams<GetGoodsListParams> params);

    @POST("gateway")
    Observable<BaseResponse<String>> goodsGetInfo(@Body CommonParams<GoodsIdParams> params);

    @POST("gateway")
    Observable<BaseResponse<String>> goodsGetBatchList(@Body CommonParams<GetGoodsListParams> params);

    /**
     * Raw CommonParams, because the release list request is built without a bean.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> releaseGetList(@Body CommonParams params);

    @POST("gateway")
    Observable<BaseResponse<Object>> shareWebSign(@Body CommonParams<ShareWebIdParams.Request> params);

    @POST("gateway")
    Observable<BaseResponse<String>> getHuoDongGoodsList(@Body CommonParams<GetGoodsListParams> params);

    /**
     * GETGOODSLIST, GOODSGETINFO, RELEASEGETLIST and SAHREWEBSIGN carry the same values as the
     * matching PreheatCommandAPI constants.
     */
    String GETGOODSLIST = "goods.getlist";
    String GOODSGETBATCHLIST = "goods.getbatchlist";
    String GOODSGETINFO = "goods.getinfo";
    String RELEASEGETLIST = "release.getlist";
    String SAHREWEBSIGN = "HtmlRelay.getHtml";   //请求分享目标网页的签名
    String GETHUODONGGOODSLISt = "huodong.getgoodslist";
}
