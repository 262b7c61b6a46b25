/*
 * Retrofit service for the jingjia requests. All three methods POST a CommonParams body to the
 * shared "gateway" path, so the constants below, which PriceCommand passes to getParams, are what
 * tell the requests apart.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PriceCommandAPI {

    @POST("gateway")
    Observable<BaseResponse<String>> getPriceList(@Body CommonParams<GetPriceListParams> params);


    /**
     * Raw CommonParams, because the config request is built without a bean.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> getPriceConfig(@Body CommonParams params);

    @POST("gateway")
    Observable<BaseResponse<String>> baoMing(@Body CommonParams<GetPriceListParams> params);

    String GETPRICELIST = "jingjia.getlist";
    String GETPRICECONFIG = "jingjia.getconfig";
    /**
     * Same value as PriceDetailCommandAPI.BAOMING.
     */
    String BAOMING = "jingjia.baoming";
}
