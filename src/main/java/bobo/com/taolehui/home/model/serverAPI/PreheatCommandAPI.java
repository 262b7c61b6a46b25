/*
 * Retrofit service for the preheat requests. Every method POSTs its CommonParams body to the same
 * relative path "gateway". Because the path is shared, the method-name constants below are the
 * only per-operation value declared here. Results arrive as RxJava Observables of BaseResponse.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.params.NumParams;
import bobo.com.taolehui.order.model.params.GoodsIdParams;
import bobo.com.taolehui.user.model.params.ShareWebIdParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PreheatCommandAPI {
    @POST("gateway")
    Observable<BaseResponse<String>> getGoodsList(@Body CommonParams<GetGoodsListParams> params);

    @POST("gateway")
    Observable<BaseResponse<String>> sysconfigGetAd(@Body CommonParams<NumParams> params);

    @POST("gateway")
    Observable<BaseResponse<String>> goodsGetInfo(@Body CommonParams<GoodsIdParams> params);

    /**
     * Raw CommonParams, because the release list request is built without a bean.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> releaseGetList(@Body CommonParams params);

    /**
     * Unlike the other methods, this one is typed BaseResponse<Object>. SAHREWEBSIGN is its
     * method-name constant.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> shareWebSign(@Body CommonParams<ShareWebIdParams.Request> params);

    String GETGOODSLIST = "goods.getlist";
    String SYSCONFIGGETAD = "sysconfig.getad";
    String GOODSGETINFO = "goods.getinfo";
    String RELEASEGETLIST = "release.getlist";
    String SAHREWEBSIGN = "HtmlRelay.getHtml";
}
