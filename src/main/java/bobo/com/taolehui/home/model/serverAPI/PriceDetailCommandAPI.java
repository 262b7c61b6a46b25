/*
 * Retrofit service for the jingjia detail requests. All three methods POST a CommonParams body to
 * the shared "gateway" path and return an Observable of BaseResponse<String>. The constants are
 * the method names that the command passes to getParams.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.com.taolehui.home.model.params.JingJiaIdParams;
import bobo.com.taolehui.home.model.params.SubmitPriceParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PriceDetailCommandAPI {

    @POST("gateway")
    Observable<BaseResponse<String>> getPriceInfo(@Body CommonParams<JingJiaIdParams> params);

    @POST("gateway")
    Observable<BaseResponse<String>> submitPrice(@Body CommonParams<SubmitPriceParams> params);

    /**
     * baoMing takes GetPriceListParams, the same body type that getPriceList uses in
     * PriceCommandAPI.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> baoMing(@Body CommonParams<GetPriceListParams> params);

    String GETPRICEINFO = "jingjia.getinfo";
    String SUBMITPRICE = "jingjia.submitprice";
    String BAOMING = "jingjia.baoming";
}
