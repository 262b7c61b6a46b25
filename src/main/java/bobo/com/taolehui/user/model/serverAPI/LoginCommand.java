/*
 * Sends the login, wxLogin, logout, bind and push-binding requests through the Retrofit service
 * LoginCommandAPI. Each method takes the same path. getParams builds a CommonParams from a name
 * constant and an optional payload into the inherited mCommonParams field. A field is then
 * adjusted where needed, toSign is called, and the Retrofit Observable goes to
 * handleOnNextObserver with the caller's listener. In every method any field change comes before
 * toSign.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.com.taolehui.user.model.params.LoginParams;
import bobo.com.taolehui.user.model.params.OauthBindParams;
import bobo.com.taolehui.user.model.params.PushMsgBindParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

public class LoginCommand extends BaseCommand<LoginCommandAPI> {

    /**
     * Fixes the service type to LoginCommandAPI, so callers only supply the activity.
     */
    public LoginCommand(MvpActivity mActivity) {
        super(LoginCommandAPI.class, mActivity);
    }

    public void login(LoginParams loginParams, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(LoginCommandAPI.LOGIN, loginParams);
        // login, wxLogin and oauthBind all set the token to an empty string before toSign runs.
        mCommonParams.setToken("");
        mCommonParams.toSign();
        handleOnNextObserver(((LoginCommandAPI) mApiService).login(mCommonParams), listener);
    }

    public void wxLogin(LoginParams loginParams, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(LoginCommandAPI.WXLOGIN, loginParams);
        mCommonParams.setToken("");
        mCommonParams.toSign();
        handleOnNextObserver(((LoginCommandAPI) mApiService).wxLogin(mCommonParams), listener);
    }

    public void oauthLoginOut(ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(LoginCommandAPI.OAUTHLOGINOUT);
        // The logout call has no payload, so it uses the one-argument getParams and empties the
        // init data instead of the token.
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        handleOnNextObserver(((LoginCommandAPI) mApiService).oauthLoginOut(mCommonParams),listener);
    }

    public void oauthBind(OauthBindParams oauthBindParams, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(LoginCommandAPI.OAUTHBIND, oauthBindParams);
        mCommonParams.setToken("");
        mCommonParams.toSign();
        handleOnNextObserver(((LoginCommandAPI) mApiService).oauthBind(mCommonParams),listener);
    }

    public void pushMsgBind(PushMsgBindParams pushMsgBindParams, ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(LoginCommandAPI.PUSHMSGBING, pushMsgBindParams);
        // Unlike the other payload calls in this class, the token is not cleared, so it stays as
        // getParams produced it.
        mCommonParams.toSign();
        handleOnNextObserver(((LoginCommandAPI) mApiService).pushMsgBind(mCommonParams),listener);
    }
}
