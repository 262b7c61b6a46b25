/*
 * Sends a cash-withdrawal request and loads the user's withdrawal bank info through the injected
 * WithdrawalCommand. Each method hands the command an ObserverOnNextListener whose onNext and
 * onError callbacks update the WithdrawalView.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.user.model.bean.BankInfoItem;
import bobo.com.taolehui.user.model.params.CashParams;
import bobo.com.taolehui.user.model.serverAPI.WithdrawalCommand;
import bobo.com.taolehui.user.view.activity.WithdrawalView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class WithdrawalPresenter extends BaseApiPresenter<WithdrawalView,WithdrawalCommand> {

    public WithdrawalPresenter(WithdrawalView mView, Context mContext, WithdrawalCommand mApiCommand) {
        super(mView, mContext, mApiCommand);
    }

    /**
     * On success the view shows a confirmation toast and then closes its page. On failure only the
     * server message is shown, so the page stays open for another try.
     */
    public void orderCash(CashParams params){
        Logger.i("=====orderCash===", "提现");
        mApiCommand.orderCash(params, new ObserverOnNextListener<Object>(){
            @Override
            public void onNext(Object entity) {
                mView.showToast("提现申请已提交");
                mView.finishPage();

            }

            @Override
            public void onError(String code, String message) {
                mView.showToast(message);
            }
        });
    }

    public void getCashbank() {
        Logger.i("=====getCashbank===", "用户提现银行信息接口");
        mApiCommand.getCashBank(new ObserverOnNextListener<String>(){
            @Override
            public void onNext(String entity) {
                // The response arrives as a JSON string and is parsed into a BankInfoItem. Gson
                // yields null for a null string, so the view is only updated when parsing produced
                // an object.
                BankInfoItem item = new Gson().fromJson(entity, new TypeToken<BankInfoItem>() {}.getType());
                if(item != null){
                    mView.getBankConfig(item);
                }

            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }
}
