/*
 * Sends a caller-built recharge request through UserCommand.accountCharge and hands the parsed
 * AccountChargeResponse to the view. A null parse result is dropped with no feedback, while a
 * request error is shown as a toast.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.user.model.params.AccountChargeParams;
import bobo.com.taolehui.user.model.response.AccountChargeResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.RechargeView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 描述：充值Presenter
 */

public class RechargePresenter extends BaseApiPresenter<RechargeView, UserCommand> {
    public RechargePresenter(RechargeView view, Context context, UserCommand apiCommand) {
        super(view, context, apiCommand);
    }
    /**
     * The params are passed through unchanged; the caller fills their fields.
     */
    public void GoRecharge(AccountChargeParams accountChargeParams){
        mApiCommand.accountCharge(accountChargeParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                AccountChargeResponse accountChargeResponse = new Gson().fromJson(response, new TypeToken<AccountChargeResponse>() {
                }.getType());
                if (accountChargeResponse != null) {
                    mView.rechargeData(accountChargeResponse);

                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);

            }
        });
    }
}
