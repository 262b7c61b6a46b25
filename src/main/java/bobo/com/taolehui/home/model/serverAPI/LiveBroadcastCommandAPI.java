/*
 * Declares every live-broadcast call on the single gateway path; the method constants, not the
 * URL, select the server operation. The goods list, advertisement and detail calls use typed
 * bodies. The release list, forward and label-config calls take raw CommonParams, so any params
 * type compiles there.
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

public interface LiveBroadcastCommandAPI {
    String GETGOODSLIST = "goods.getlist";//获取商品列表
    String SYSCONFIGGETAD = "sysconfig.getad";//获取广告
    String GOODSGETINFO = "goods.getinfo";//获取商品详情
    /**
     * Used by LiveBroadcastCommand.releaseGetList, which sends it with a GoodsIdParams body.
     */
    String RELEASEGETLIST = "release.getlist";
    String GOODSFORWARD = "goods.forward";//立即转发
    String SAHREWEBSIGN="HtmlRelay.getHtml";//签名授权获取
    String GETLABELCONFIG="goods.GetLabelConfig";//直播标签

    //获取商品列表
    @POST("gateway")
    Observable<BaseResponse<String>> getGoodsList(@Body CommonParams<GetGoodsListParams> params);

    //获取广告
    @POST("gateway")
    Observable<BaseResponse<String>> sysconfigGetAd(@Body CommonParams<NumParams> params);

    //获取商品详情
    @POST("gateway")
    Observable<BaseResponse<String>> goodsGetInfo(@Body CommonParams<GoodsIdParams> params);

    /**
     * Raw CommonParams body; releaseGetList fills it with a GoodsIdParams whose goods_id is 1.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> releaseGetList(@Body CommonParams params);

    //立即转发
    @POST("gateway")
    Observable<BaseResponse<Object>> goodsForward(@Body CommonParams params);

    //直播标签
    @POST("gateway")
    Observable<BaseResponse<String>> getLabelConfig(@Body CommonParams params);

    //直播签名
    @POST("gateway")
    Observable<BaseResponse<Object>> shareWebSign(@Body CommonParams<ShareWebIdParams.Request> params);
}
