/*
 * Declares the Retrofit endpoints used by the withdrawal screens: the bank list, the saved
 * withdrawal account, saving bank card details, submitting a cash request and sending an SMS code.
 * Every method posts its body to the same "gateway" path, so the paired string constant is what
 * names the server operation.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.com.taolehui.user.model.params.CashParams;
import bobo.com.taolehui.user.model.params.EditCashBankParams;
import bobo.com.taolehui.user.model.params.SmsSendParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WithdrawalCommandAPI {

    /**
     * 获取银行列表
     */
    String GETBANKLIST = "sysconfig.getbanklist";
    /**
     * Unlike the three calls below, this one and getCashBank take untyped CommonParams and return
     * the result body as a raw String.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> getBankList(@Body CommonParams commonParams);

    /**
     * 获取提现账号 和信息
     */
    String GETCASHBANK = "account.getcashbank";
    @POST("gateway")
    Observable<BaseResponse<String>> getCashBank(@Body CommonParams commonParams);

    /**
     * 保存提现银行卡信息
     */
    String EDITCASHBANK = "account.editcashbank";
    @POST("gateway")
    Observable<BaseResponse<Object>> editCashBank(@Body CommonParams<EditCashBankParams> commonParams);

    /**
     * 申请提现
     */
    String ORDERCASH = "order.cash";
    @POST("gateway")
    Observable<BaseResponse<Object>> orderCash(@Body CommonParams<CashParams> commonParams);

    /**
     * 发送短信验证码
     */
    String SMSSEND = "sms.send";
    @POST("gateway")
    Observable<BaseResponse<Object>> send(@Body CommonParams<SmsSendParams> commonParams);
}
