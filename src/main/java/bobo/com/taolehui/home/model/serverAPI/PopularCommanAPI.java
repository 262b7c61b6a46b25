/*
 * Retrofit calls for activity list, activity detail, activity goods list and sharing, all posted
 * to gateway and returned as BaseResponse<String>. The first three share PopularParams as their
 * body type, so only the method constant decides which operation the server runs. Sharing uses
 * HuoDongShareParams instead.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.HuoDongShareParams;
import bobo.com.taolehui.home.model.params.PopularParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PopularCommanAPI {
    String GETHUODONGLIST = "huodong.getlist";//获取活动列表
    String GETHUODONGINFO = "huodong.getinfo";//获取活动详情
    /**
     * The name ends in a lowercase t; refer to it by that exact spelling.
     */
    String GETHUODONGGOODSLISt = "huodong.getgoodslist";//获取活动商品列表
    String HUODONGSHARE = "huodong.share";//立即分享


    //获取活动列表
    @POST("gateway")
    Observable<BaseResponse<String>> getHuoDongList(@Body CommonParams<PopularParams> params);

    //获取活动详情
    @POST("gateway")
    Observable<BaseResponse<String>> getHuoDongInfo(@Body CommonParams<PopularParams> params);

    //获取活动商品列表
    @POST("gateway")
    Observable<BaseResponse<String>> getHuoDongGoodsList(@Body CommonParams<PopularParams> params);

    //立即分享
    @POST("gateway")
    Observable<BaseResponse<String>> getHuoDongShare(@Body CommonParams<HuoDongShareParams> params);

}
