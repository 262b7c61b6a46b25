/*
 * Retrofit calls for the two inquiry operations, both posted to gateway with a
 * CommonParams<InquiryParams> body.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.InquiryParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InquiryCommandAPI {
    /**
     * Holds goods.querycode; the constant and the Java method names end in an extra t that the
     * sent value lacks.
     */
    String QUERYCODET = "goods.querycode";//询价查询据型号
    String QUERYPRICE = "goods.queryprice";//询价查询价格


    //询价查询
    @POST("gateway")
    Observable<BaseResponse<String>> getQueryCodet(@Body CommonParams<InquiryParams> params);

    //询价查询
    @POST("gateway")
    Observable<BaseResponse<String>> getQueryPrice(@Body CommonParams<InquiryParams> params);
}
