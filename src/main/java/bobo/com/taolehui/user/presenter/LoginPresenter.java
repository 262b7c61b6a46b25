/*
 * Drives the login screen: it checks the agreement checkbox, phone number and SMS code, runs the
 * SMS countdown on the send-code button, and logs in either by phone plus code or through WeChat
 * authorization. The successful paths are doLogin, a WeChat login whose first-login flag is 0, and
 * oauthBind. Each of them stores the user id and session token in CMemoryData, then calls
 * getAccountInfo, which caches account rates and picks the next screen. The WeChat flow depends on
 * call order. initWX creates the API handle that goToWX uses. getWXLoginInfo keeps its response in
 * wxRsp, and oauthBind later reads the access token and openid from it.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.config.PersisData;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.SelectiveClassificationActivity;
import bobo.com.taolehui.user.model.params.LoginParams;
import bobo.com.taolehui.user.model.params.OauthBindParams;
import bobo.com.taolehui.user.model.params.SmsSendParams;
import bobo.com.taolehui.user.model.response.GetAccountInfoResponse;
import bobo.com.taolehui.user.model.response.LoginResponse;
import bobo.com.taolehui.user.model.serverAPI.LoginCommand;
import bobo.com.taolehui.user.model.serverAPI.SendSMSCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.LoginVideoActivity;
import bobo.com.taolehui.user.view.activity.LoginView;
import bobo.com.taolehui.user.view.activity.WXLoginActivity;
import bobo.com.taolehui.utils.ApplyUtils;
import bobo.general.common.config.CConstants;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.config.CPersisData;
import bobo.general.common.config.Config;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.CallPhoneUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.QQUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class LoginPresenter extends BaseApiPresenter<LoginView, LoginCommand> {
    // 密码登录
    private static final int LOGIN_MODE_PASSWORD = 0;
    // 验证码登录
    private static final int LOGIN_MODE_CHECK_CODE = 1;
    /**
     * The field is public, so it is read directly as well as through getCurLoginMode. doLogin and
     * oauthBind read the code field only when the mode is not LOGIN_MODE_PASSWORD.
     */
    public int curLoginMode = LOGIN_MODE_CHECK_CODE;

    /**
     * Created by initWX and used by goToWX, so initWX must run first.
     */
    private IWXAPI api;
    /**
     * Holds the last parsed wxLogin response and stays null until one succeeds. oauthBind reads
     * its access token and openid, so a successful getWXLoginInfo on this same presenter must come
     * first.
     */
    private LoginResponse wxRsp;

    public LoginPresenter(LoginView view, Context context, LoginCommand apiCommand) {
        super(view, context, apiCommand);
    }

    /**
     * The checks run in order and stop at the first failure with a toast: the agreement checkbox,
     * the phone format via ApplyUtils.validateMobile, then a non-empty code in check-code mode.
     */
    public void doLogin(EditText etPhonenumber, EditText etYanzheng, CheckBox checkBox) {
        if (!checkBox.isChecked()){
            mView.showToast(ResourceUtils.getString(R.string.tyyhxy));
            return;
        }
        String sTel = etPhonenumber.getText().toString();
        if (!ApplyUtils.validateMobile(sTel)) {
            mView.showToast(ResourceUtils.getString(R.string.please_input_correct_phone_number));
            return;
        }
        String code = "";
        if (curLoginMode == LOGIN_MODE_PASSWORD) {

        } else {
            code = etYanzheng.getText().toString();
            if (StringUtils.isEmpty(code)) {
                mView.showToast(ResourceUtils.getString(R.string.please_input_verification_code));
                return;
            }
        }
        // The mobile is stored in memory and persisted before the request is sent, so it is kept
        // even if the login call fails.
        CMemoryData.setUserMobile(sTel);
        CPersisData.setUserMobile(sTel);

        LoginParams loginParams = new LoginParams();
        loginParams.setMobile(sTel);
        loginParams.setCode(code);

        mApiCommand.login(loginParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                // The login flag is persisted before the body is parsed. It is therefore set even
                // when Gson yields null, as Gson does for an empty body.
                CPersisData.setIsLogin(true);
                LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);
                if (loginResponse != null){
                    // The uid is stored in its string form and the token becomes the session id.
                    // getAccountInfo then runs with both values already in CMemoryData.
                    CMemoryData.setUserId(""+loginResponse.getUid());
                    CMemoryData.setSessionId(loginResponse.getToken());
                    Logger.i("===UserId===",""+loginResponse.getUid());
                    getAccountInfo();

                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }

    public int getCurLoginMode() {
        return curLoginMode;
    }

    public void setCurLoginMode(int curLoginMode) {
        this.curLoginMode = curLoginMode;
    }

    /**
     * Unlike setCurLoginMode, this method and setCurLoginModeToCode also tell the view about the
     * new mode through changeLoginWay.
     */
    public void setCurLoginModeToPass() {
        curLoginMode = LOGIN_MODE_PASSWORD;
        mView.changeLoginWay(curLoginMode);
    }

    public void setCurLoginModeToCode() {
        curLoginMode = LOGIN_MODE_CHECK_CODE;
        mView.changeLoginWay(curLoginMode);
    }

    /**
     * Called from startCountDown's doOnSubscribe with the countdown's Disposable, so a failed send
     * can cancel the countdown. The phone number is validated again here before the SMS request is
     * built.
     */
    public void getVerifyCode(final Disposable disposable, EditText etPhonenumber, final Button btnSendCode, int sendType) {
        //获取手机号码
        String sTel = etPhonenumber.getText().toString();
        if (!checkInput(etPhonenumber)) {
            return;
        }
        SmsSendParams params = new SmsSendParams();
        params.setMobile(sTel);
        params.setSendType(sendType);
        SendSMSCommand command = new SendSMSCommand(mActivity);
        command.send(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object response) {
                mView.showToast("验证码发送成功");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
                // Only an error that carries a non-empty code stops the countdown. Disposing does
                // not fire the completion action, so the button is reset explicitly here.
                if (!TextUtils.isEmpty(errorCode)) {
                    disposable.dispose();
                    resetCountDown(btnSendCode);//失败后重置为初始状态
                }
            }
        });
    }

    /**
     * 倒计时
     */
    public void startCountDown(final EditText etPhonenumber, final Button btnSendCode, final int sendType) {
        /**
         * doOnSubscribe的Consumer回调（这里是Disposable对象）类似onStart()  interval执行之前的操作。表示订阅成功后即执行此方法回调。
         */
        if (!checkInput(etPhonenumber)) {//验证输入的手机号，如果通过继续执行后面操作
            return;
        }
        // interval(0, 1s) emits 0, 1, 2 and so on, starting at once. take(SECOND + 1) stops after
        // the value SECOND and then completes. With SECOND equal to 3, the button shows 3s, 2s, 1s
        // and 0s, and the completion action then restores it. bindUntilEvent(DESTROY) disposes the
        // subscription when the activity is destroyed.
        Observable.interval(0, 1, TimeUnit.SECONDS)//设置轮询时间长度
                .take(CConstants.SECOND + 1)//设置轮询的次数
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        /**
                         * 注意：通过RxView.enabled(btnSendCode).accept(false);表示灰化一个Button
                         */
                        RxView.enabled(btnSendCode).accept(false);
                        // This runs once on subscription, before the first tick, so the button is
                        // disabled and the SMS is requested as the countdown starts. Passing this
                        // Disposable lets getVerifyCode's error path stop the countdown.
                        getVerifyCode(disposable, etPhonenumber, btnSendCode, sendType);//获取验证码
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        // The remaining seconds are SECOND minus the tick index; for example, tick
                        // 1 with SECOND 3 shows 2s.
                        btnSendCode.setText(CConstants.SECOND - number + "s");
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //发生了错误
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion after the last tick re-enables the button and restores its
                        // send-code label.
                        resetCountDown(btnSendCode);
                    }
                });
    }

    /**
     * Returns false and shows a toast when the number fails ApplyUtils.validateMobile; callers
     * stop when it returns false.
     */
    private boolean checkInput(EditText etPhonenumber) {
        String sTel = etPhonenumber.getText().toString();
        if (!ApplyUtils.validateMobile(sTel)) {
            mView.showToast(ResourceUtils.getString(R.string.please_input_correct_phone_number));
            return false;
        }
        return true;
    }
    /**
     * 重置倒计时
     */
    public void resetCountDown(Button tvCountDown) {
        // RxView.enabled(...).accept declares a checked exception, hence the try. If it throws,
        // the label is not reset and the exception is only printed.
        try {
            RxView.enabled(tvCountDown).accept(true);
            tvCountDown.setText(ResourceUtils.getString(R.string.sendcode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToUserServicePage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getServiceUrl());

    }

    /**
     * Opens the page at Config.getRegisterUrl in the shared web view activity.
     */
    public void goToYinSiServicePage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getRegisterUrl());

    }

    public void callPhone() {
        CallPhoneUtils utils = new CallPhoneUtils();
        utils.callCustomerService(mActivity);
    }

    public void goToVideoActivity() {

        mView.turnToActivity(LoginVideoActivity.class);

    }

    public void goToWXLoginPage() {
        mView.turnToActivity(WXLoginActivity.class);
    }

    /**
     * The final step of each login path. It parses the account info and copies the rates, member
     * level and names, pay-password flag and follow flag into MemoryData, then chooses the next
     * screen. If the body parses to null, none of this happens and the login page stays open.
     */
    private void getAccountInfo() {
        UserCommand userCommand = new UserCommand(UserCommandAPI.class, mActivity);

        userCommand.getAccountInfo(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                GetAccountInfoResponse getAccountInfoResponse = new Gson().fromJson(response, GetAccountInfoResponse.class);
                if (getAccountInfoResponse != null) {

                    MemoryData.setMax_add_rate((float) getAccountInfoResponse.getMax_add_rate());
                    MemoryData.setBuyer_rate((float) getAccountInfoResponse.getBuyer_rate());
                    MemoryData.setAdd_rate((float) getAccountInfoResponse.getAdd_rate());
                    MemoryData.setMemberLevel(getAccountInfoResponse.getMemberLevel());
                    MemoryData.setMemberName(getAccountInfoResponse.getMembername());
                    MemoryData.setMemberLevelName(getAccountInfoResponse.getMember_level_name());
                    MemoryData.setIsSetPayPwd(getAccountInfoResponse.getIssetpaypwd());
                    MemoryData.setIsSetSelectiveClassification(getAccountInfoResponse.getIsfollowed());

                    // Level entries that are null or have level 0 are skipped. Level 20 sets the
                    // gs buyer rate and any other level sets the ys buyer rate, so with several
                    // non-20 entries the last one wins. Example: entries (20, 0.05) and (10, 0.03)
                    // set gs to 0.05 and ys to 0.03.
                    if (getAccountInfoResponse.getLevellist() != null) {
                        for (GetAccountInfoResponse.LevelListItem levelListItem : getAccountInfoResponse.getLevellist()) {
                            if (levelListItem != null && levelListItem.getMember_level() != 0) {
                                if (levelListItem.getMember_level() == 20) {
                                    MemoryData.setGs_buyer_rate((float) levelListItem.getAdd_rate());
                                } else {
                                    MemoryData.setYs_buyer_rate((float) levelListItem.getAdd_rate());
                                }
                            }
                        }

                    }
                    // A follow flag of 1 goes straight to MainActivity; any other value goes to
                    // SelectiveClassificationActivity first.
                    if (getAccountInfoResponse.getIsfollowed()==1) {
                        mView.turnToActivity(MainActivity.class);
                    }else {
                        mView.turnToActivity(SelectiveClassificationActivity.class);
                    }
                      // The login page is finished after ConstantsData.FINISH_DELAYED_TIME
                      // milliseconds rather than at once. new Handler() posts to the Looper of the
                      // thread running this callback.
                      Handler handler = new Handler();
                      Runnable runnable = new Runnable(){
                      @Override
                      public void run() {
                          mView.finishPage();
                          }
                      };
                      handler.postDelayed(runnable, ConstantsData.FINISH_DELAYED_TIME);

                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);

            }
        }, false);
    }
    /**
     * Creates and registers the WeChat API handle with the configured app id; the true argument
     * asks the SDK to check the app signature.
     */
    public void initWX() {
        String appId = Config.getWxAppId();
        api = WXAPIFactory.createWXAPI(mContext, appId, true);
        api.registerApp(appId);
    }
    /**
     * Requires initWX first. If WeChat is installed, it sends an authorization request with the
     * snsapi_userinfo scope and a fixed state string. The return value of sendReq is not used.
     */
    public void goToWX() {
        if (!QQUtils.isWeixinAvilible(mContext)) {
            mView.showToast("您还未安装微信客户端");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "aidainzi";
        api.sendReq(req);
    }
    /**
     * Exchanges a WeChat authorization code through wxLogin; an empty code stops with a toast.
     */
    public void getWXLoginInfo(String code) {

        if (StringUtils.isEmpty(code)) {
            mView.showToast("code为空！");
            return;
        }

        LoginParams loginParams = new LoginParams();
        loginParams.setCode(code);
        mApiCommand.wxLogin(loginParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                wxRsp = new Gson().fromJson(response, LoginResponse.class);
                if (wxRsp != null){

                    CMemoryData.setUserId(""+wxRsp.getUid());
                    // The first-login flag is persisted whatever its value. Only when it is 0 is
                    // the login completed here, using the returned mobile and token and then
                    // getAccountInfo. For any other value, only the user id and the flag are
                    // stored, and wxRsp is kept for oauthBind.
                    PersisData.setWxLogin(wxRsp.getIsFirstLogin());
                    Logger.i("=====getIsFirstLogin===",""+wxRsp.getIsFirstLogin());
                    if (wxRsp.getIsFirstLogin() == 0) {
                        CPersisData.setIsLogin(true);
                        CMemoryData.setUserMobile(wxRsp.getMobile());
                        CPersisData.setUserMobile(wxRsp.getMobile());
                        CMemoryData.setSessionId(wxRsp.getToken());
                        getAccountInfo();
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }
    /**
     * Binds a phone number to the WeChat account using the SMS code, with the same validation as
     * doLogin. Requires wxRsp from a successful getWXLoginInfo, because its access token and
     * openid are sent.
     */
    public void oauthBind(EditText etPhonenumber, EditText etYanzheng, CheckBox checkBox) {
        if (!checkBox.isChecked()){
            mView.showToast(ResourceUtils.getString(R.string.tyyhxy));
            return;
        }
        String sTel = etPhonenumber.getText().toString();
        if (!ApplyUtils.validateMobile(sTel)) {
            mView.showToast(ResourceUtils.getString(R.string.please_input_correct_phone_number));
            return;
        }
        String code = "";
        if (curLoginMode == LOGIN_MODE_PASSWORD) {

        } else {
            code = etYanzheng.getText().toString();
            if (StringUtils.isEmpty(code)) {
                mView.showToast(ResourceUtils.getString(R.string.please_input_verification_code));
                return;
            }
        }

        OauthBindParams oauthBindParams = new OauthBindParams();
        oauthBindParams.setCode(code);
        oauthBindParams.setAccesstoken(wxRsp.getAccessToken());
        oauthBindParams.setMobile(sTel);
        oauthBindParams.setOpenid(wxRsp.getOpenId());
        mApiCommand.oauthBind(oauthBindParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {

                // On success, the session is set up from the bind response in the same way as the
                // WeChat path with flag 0, and getAccountInfo then routes onward.
                LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);

                if (loginResponse != null){

                    CMemoryData.setUserId(""+loginResponse.getUid());
                    CPersisData.setIsLogin(true);
                    CMemoryData.setUserMobile(loginResponse.getMobile());
                    CPersisData.setUserMobile(loginResponse.getMobile());
                    CMemoryData.setSessionId(loginResponse.getToken());
                    getAccountInfo();
                }
            }
            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }

}
