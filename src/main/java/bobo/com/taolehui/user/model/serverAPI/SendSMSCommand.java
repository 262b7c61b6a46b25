/*
 * Sends an sms.send request. It builds params from SmsSendParams, clears the token, signs, and
 * logs the resulting JSON. It then hands the Observable from SendSMSCommandAPI to
 * handleOnNextObserver.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.com.taolehui.user.model.params.SmsSendParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.activity.MvpActivity;

import com.google.gson.Gson;

public class SendSMSCommand extends BaseCommand<SendSMSCommandAPI> {

    public SendSMSCommand(MvpActivity mActivity) {
        super(SendSMSCommandAPI.class, mActivity);
    }

    public void send(SmsSendParams smsSendParams, ObserverOnNextListener<Object> listener) {
        Logger.i("=====oye======", "send");
        mCommonParams = getParams(SendSMSCommandAPI.SMSSEND, smsSendParams);
        mCommonParams.setToken("");
        mCommonParams.toSign();
        // Serialized after toSign, so the log shows the params as they stand after signing, with
        // the token already empty.
        Logger.i("===========最终请求参数==========", "" + new Gson().toJson(mCommonParams));
        handleOnNextObserver(((SendSMSCommandAPI) mApiService).send(mCommonParams),listener);
    }
}
