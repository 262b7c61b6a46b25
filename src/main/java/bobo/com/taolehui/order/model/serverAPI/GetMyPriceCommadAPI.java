/*
 * Declares the Retrofit endpoint for the bid list: one POST to gateway whose body carries the
 * signed common params.
 */
package bobo.com.taolehui.order.model.serverAPI;

import bobo.com.taolehui.order.model.params.GetMyPriceParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 请求服务端接口具体定义 对外透明需要网络接口的参数
 */
public interface GetMyPriceCommadAPI {


    /**
     * The operation name that GetMyPirceCommad passes to getParams.
     */
    String GETMYPRICELIST = "jingjia.getmylist";


    @POST("gateway")
    Observable<BaseResponse<String>> getMyPriceList(@Body CommonParams<GetMyPriceParams> params); //我的竞价列表

}
