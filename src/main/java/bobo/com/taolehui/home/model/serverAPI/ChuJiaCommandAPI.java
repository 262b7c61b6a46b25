/*
 * Declares the two bidding calls. Both POST to gateway with a CommonParams<JingJiaIdParams> body,
 * so only the method constant given to getParams tells them apart.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.JingJiaIdParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChuJiaCommandAPI {
    String GETCHUJIALIST = "jingjia.getchujialist";//获取出价活动列表
    String GETGOODSLIST = "jingjia.getgoodslist";//获取竞价商品列表

    /**
     * Paired with GETCHUJIALIST by ChuJiaCommand.getChuJiaList.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> getChuJiaList(@Body CommonParams<JingJiaIdParams> params);

    @POST("gateway")
    Observable<BaseResponse<String>> getGoodsList(@Body CommonParams<JingJiaIdParams> params);



}
