/*
 * Declares the Retrofit endpoints behind LoginCommand. Each one POSTs a CommonParams body to the
 * same relative path, gateway, and returns an RxJava Observable of BaseResponse. Because the path
 * is shared, only the name constant and payload handed to getParams set the calls apart.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.com.taolehui.user.model.params.LoginParams;
import bobo.com.taolehui.user.model.params.OauthBindParams;
import bobo.com.taolehui.user.model.params.PushMsgBindParams;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginCommandAPI {
    /**
     * Interface constants are implicitly public static; LoginCommand passes each to getParams as
     * written.
     */
    static final String LOGIN = "oauth.login";
    static final String WXLOGIN = "oauth.wxlogin";
    static final String OAUTHLOGINOUT = "oauth.loginout";
    static final String OAUTHBIND = "oauth.bind";
    static final String PUSHMSGBING = "pushmsg.bindmemberpush";//绑定进入

    /**
     * The String response type matches the ObserverOnNextListener<String> taken by
     * LoginCommand.login.
     */
    @POST("gateway")
    Observable<BaseResponse<String>> login(@Body CommonParams<LoginParams> loginParams);

    @POST("gateway")
    Observable<BaseResponse<String>> wxLogin(@Body CommonParams<LoginParams> loginParams);

    /**
     * Raw CommonParams, because logout sends no payload object.
     */
    @POST("gateway")
    Observable<BaseResponse<Object>> oauthLoginOut(@Body CommonParams p);

    @POST("gateway")
    Observable<BaseResponse<String>> oauthBind(@Body CommonParams<OauthBindParams> p);

    @POST("gateway")
    Observable<BaseResponse<Object>> pushMsgBind(@Body CommonParams<PushMsgBindParams> p);
}
