/*
 * Single Retrofit endpoint that POSTs the signed sms.send CommonParams to gateway;
 * WithdrawalCommand sends the same name as a literal.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.com.taolehui.user.model.params.SmsSendParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SendSMSCommandAPI {
    static final String SMSSEND = "sms.send";

    @POST("gateway")
    Observable<BaseResponse<Object>> send(@Body CommonParams<SmsSendParams> smsSendParams);
}
