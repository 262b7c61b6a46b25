/*
 * Declares the Retrofit endpoints used by UserCommand, together with the name constants it hands
 * to getParams. Every endpoint is a POST of a CommonParams body to the relative path gateway and
 * returns an RxJava Observable of BaseResponse, so requests differ only in their body.
 * Payload-free calls take a raw CommonParams, and the others are typed with their params class, so
 * a wrong payload type in UserCommand fails to compile. The BaseResponse type argument, String or
 * Object, has to match the listener type that UserCommand passes for the same call.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.com.taolehui.user.model.params.AccountAddaddressParams;
import bobo.com.taolehui.user.model.params.AccountChargeParams;
import bobo.com.taolehui.user.model.params.AccountEditDetailsParams;
import bobo.com.taolehui.user.model.params.AccountEditHeaderParams;
import bobo.com.taolehui.user.model.params.AccountEditNickParams;
import bobo.com.taolehui.user.model.params.AccountEditaddressParams;
import bobo.com.taolehui.user.model.params.AccountGetFollowParams;
import bobo.com.taolehui.user.model.params.AccountGetInviteCodeParams;
import bobo.com.taolehui.user.model.params.AccountHandleFollowParams;
import bobo.com.taolehui.user.model.params.AccountSetPayPwdParams;
import bobo.com.taolehui.user.model.params.AccountWriteInviteCodeParams;
import bobo.com.taolehui.user.model.params.AccountWriteInvoiceParams;
import bobo.com.taolehui.user.model.params.IdParams;
import bobo.com.taolehui.user.model.params.PushMsgGetPushMsgListParams;
import bobo.com.taolehui.user.model.params.PushMsgReadPushMsgParams;
import bobo.com.taolehui.user.model.params.ShareWebIdParams;
import bobo.com.taolehui.user.model.params.SysconfigWriteParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserCommandAPI {
    /**
     * Interface constants are implicitly public static final, and each value reaches getParams
     * verbatim.
     */
    static final String GETACCOUNTINFO = "account.getinfo";
    static final String ACCOUNTHANDLEFOLLOW = "account.handlefollow";//关注或取消
    static final String ACCOUNTGETFOLLOW = "account.getfollow";//关注或被关注列表
    static final String ACCOUNTEDITNICK = "account.editnick";//编辑昵称
    static final String PUSHMSGREADPUSHMSG = "pushmsg.readpushmsg";//标记已读
    static final String PUSHMSGGETPUSHMSGLIST = "pushmsg.getpushmsglist";//消息列表
    static final String ACCOUNTWRITEINVITECODE = "account.writeinvitecode";//写入邀请码
    static final String ACCOUNTGETINVITECODE = "account.getinvitecode";//获取邀请码
    static final String ACCOUNTSETPAYPWD = "account.setpaypwd";//设置支付密码
    static final String ACCOUNTCHARGE = "account.charge";//提交充值
    static final String ACCOUNTWRITEINVOICE = "account.writeinvoice";
    static final String ACCOUNTGETINVOICE = "account.getinvoice";//获取发票
    static final String ACCOUNTDELADDRESS = "account.deladdress";
    static final String ACCOUNTGETADDRESS = "account.getaddress";
    static final String ACCOUNTGETADDRESSLIST = "account.getaddresslist";
    static final String ACCOUNTEDITADDRESS = "account.editaddress";
    static final String ACCOUNTADDADDRESS = "account.addaddress";
    /**
     * Casing varies between these names, as in SysConfig.GetList against sysconfig.write. Each
     * string goes out exactly as written, so changing its case changes what is sent.
     */
    static final String SYSCONFIGGETLIST = "SysConfig.GetList";
    static final String SYSCONFIGWRITE = "sysconfig.write";
    static final String ACCOUNTEDITHEADER = "account.editheader";//编辑头像
    static final String ACCOUNTEDITDETAILS = "account.editdetails";//编辑资料
    /**
     * UserCommand.shareWebIdSign refers to this constant by the name SAHREWEBSIGN, so renaming it
     * means updating that reference.
     */
    static final String SAHREWEBSIGN = "HtmlRelay.getHtml";//获取内链推送签名
    static final String GETHYFORWARDCLICKNUMS = "htmlrelay.gethtmlnumber";//获取转发文章被点击次数

    /**
     * Raw CommonParams, because getAccountInfo sends no payload object; the response is typed as
     * String.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> getAccountInfo(@Body CommonParams p);

    @POST("gateway")
    Observable<BaseResponse<String>> sysConfigGetList(@Body CommonParams p);

    @POST("gateway")
    Observable<BaseResponse<Object>> sysconfigWrite(@Body CommonParams<SysconfigWriteParams> p);

    /**
     * Adding an address yields BaseResponse<String> and editing yields BaseResponse<Object>, and
     * UserCommand's listener types follow these.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> accountAddaddress(@Body CommonParams<AccountAddaddressParams> p);

    @POST("gateway")
    Observable<BaseResponse<Object>> accountEditaddress(@Body CommonParams<AccountEditaddressParams> p);

    @POST("gateway")
    Observable<BaseResponse<String>> accountGetaddresslist(@Body CommonParams p);

    /**
     * Fetching and deleting an address share the IdParams body type.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> accountGetaddress(@Body CommonParams<IdParams> p);

    @POST("gateway")
    Observable<BaseResponse<String>> accountDeladdress(@Body CommonParams<IdParams> p);

    @POST("gateway")
    Observable<BaseResponse<String>> accountGetInvoice(@Body CommonParams p);

    @POST("gateway")
    Observable<BaseResponse<String>> accountWriteInvoice(@Body CommonParams<AccountWriteInvoiceParams> p);

    /**
     * A recharge returns String, while setting the pay password below returns Object.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> accountCharge(@Body CommonParams<AccountChargeParams> p);

    @POST("gateway")
    Observable<BaseResponse<Object>> accountSetPayPwd(@Body CommonParams<AccountSetPayPwdParams> p);

    @POST("gateway")
    Observable<BaseResponse<String>> accountGetInviteCode(@Body CommonParams<AccountGetInviteCodeParams> p);

    @POST("gateway")
    Observable<BaseResponse<Object>> accountWriteInviteCode(@Body CommonParams<AccountWriteInviteCodeParams> p);

    @POST("gateway")
    Observable<BaseResponse<String>> pushMsgGetPushMsgList(@Body CommonParams<PushMsgGetPushMsgListParams> p);

    @POST("gateway")
    Observable<BaseResponse<Object>> pushMsgReadPushMsg(@Body CommonParams<PushMsgReadPushMsgParams> p);

    @POST("gateway")
    Observable<BaseResponse<Object>> accountEditNick(@Body CommonParams<AccountEditNickParams> p);

    @POST("gateway")
    Observable<BaseResponse<Object>> accountEditHeader(@Body CommonParams<AccountEditHeaderParams> p);

    @POST("gateway")
    Observable<BaseResponse<Object>> accountEditDetails(@Body CommonParams<AccountEditDetailsParams> p);

    @POST("gateway")
    Observable<BaseResponse<Object>> accountHandleFollow(@Body CommonParams<AccountHandleFollowParams> p);

    @POST("gateway")
    Observable<BaseResponse<String>> accountGetFollow(@Body CommonParams<AccountGetFollowParams> p);

    /**
     * The body is typed with the nested ShareWebIdParams.Request, matching
     * UserCommand.shareWebIdSign.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> shareWebSign(@Body CommonParams<ShareWebIdParams.Request> p);

    /**
     * Payload-free like getAccountInfo; UserCommand sends it with empty init data.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> getHyForwardClickNums(@Body CommonParams p);
}
