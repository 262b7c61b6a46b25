/*
 * Sends the bank-list, cash-bank, edit-cash-bank, cash-order and SMS requests through
 * WithdrawalCommandAPI. Each method follows the same order as the other commands here: getParams
 * into the inherited mCommonParams, an optional field reset, toSign, then handleOnNextObserver.
 * The method names are string literals rather than interface constants, so renaming a call means
 * editing the string itself.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.com.taolehui.user.model.params.CashParams;
import bobo.com.taolehui.user.model.params.EditCashBankParams;
import bobo.com.taolehui.user.model.params.SmsSendParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.activity.MvpActivity;

import com.google.gson.Gson;

public class WithdrawalCommand extends BaseCommand<WithdrawalCommandAPI> {

    public WithdrawalCommand(Class<WithdrawalCommandAPI> mApiServiceClass, MvpActivity mActivity) {
        super(mApiServiceClass, mActivity);
    }

    /**
     * Both payload-free reads use the one-argument getParams plus empty init data, then pass false
     * as the third argument.
     */
    public void getBankList(ObserverOnNextListener<String> observer) {
        mCommonParams = getParams("sysconfig.getbanklist");
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        handleOnNextObserver(((WithdrawalCommandAPI) mApiService).getBankList(mCommonParams), observer, false);
    }

    public void getCashBank(ObserverOnNextListener<String> observer){
        mCommonParams = getParams("account.getcashbank");
        mCommonParams.setInitData("");
        mCommonParams.toSign();
        handleOnNextObserver(((WithdrawalCommandAPI) mApiService).getCashBank(mCommonParams), observer, false);
    }

    /**
     * editCashBank and orderCash send their payload with the token as getParams produced it and
     * expect an Object response.
     */
    public void editCashBank(EditCashBankParams cashBankParams, ObserverOnNextListener<Object> observer){
        mCommonParams = getParams("account.editcashbank", cashBankParams);
        mCommonParams.toSign();
        handleOnNextObserver(((WithdrawalCommandAPI) mApiService).editCashBank(mCommonParams), observer, false);
    }

    public void orderCash(CashParams cashParams, ObserverOnNextListener<Object> observer){
        mCommonParams = getParams("order.cash", cashParams);
        mCommonParams.toSign();
        handleOnNextObserver(((WithdrawalCommandAPI) mApiService).orderCash(mCommonParams), observer, false);
    }

    /**
     * Same steps as SendSMSCommand.send, and "sms.send" equals SendSMSCommandAPI.SMSSEND. The
     * token is cleared before signing and the signed params are logged as JSON. It is the only
     * method in this class that calls the two-argument handleOnNextObserver.
     */
    public void send(SmsSendParams smsSendParams, ObserverOnNextListener<Object> listener) {
        Logger.i("=====oye======", "send");
        mCommonParams = getParams("sms.send", smsSendParams);
        mCommonParams.setToken("");
        mCommonParams.toSign();
        Logger.i("===========最终请求参数==========", "" + new Gson().toJson(mCommonParams));
        handleOnNextObserver(((WithdrawalCommandAPI) mApiService).send(mCommonParams),listener);
    }
}
