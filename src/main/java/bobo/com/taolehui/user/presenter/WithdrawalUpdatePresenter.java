/*
 * Backs the screen that edits the withdrawal bank: it saves edited bank details, loads the bank
 * list and current bank info, and sends an SMS verification code while a countdown runs on the
 * send button. startCountDown is the entry point for the code: it validates the phone number,
 * starts a per-second timer and, on subscription, calls getVerifyCode with the timer's Disposable.
 * That shared Disposable lets a failed SMS request cancel the timer, after which resetCountDown
 * restores the button. Normal completion of the timer restores it the same way.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.BankInfoItem;
import bobo.com.taolehui.user.model.bean.BankListItem;
import bobo.com.taolehui.user.model.params.EditCashBankParams;
import bobo.com.taolehui.user.model.params.SmsSendParams;
import bobo.com.taolehui.user.model.serverAPI.SendSMSCommand;
import bobo.com.taolehui.user.model.serverAPI.WithdrawalCommand;
import bobo.com.taolehui.user.view.activity.WithdrawalUpdateView;
import bobo.com.taolehui.utils.ApplyUtils;
import bobo.general.common.config.CConstants;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ResourceUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WithdrawalUpdatePresenter extends BaseApiPresenter<WithdrawalUpdateView, WithdrawalCommand> {

    public WithdrawalUpdatePresenter(WithdrawalUpdateView mView, Context mContext, WithdrawalCommand mApiCommand) {
        super(mView, mContext, mApiCommand);
    }

    /**
     * Only a successful save lets the view finish through editSuccessFinish; errors show the
     * server message and keep the page open.
     */
    public void editCashBank(EditCashBankParams params){
        Logger.i("=====editCashBank===", "编辑提现银行");
        mApiCommand.editCashBank(params,new ObserverOnNextListener<Object>(){
            @Override
            public void onNext(Object entity) {
                mView.editSuccessFinish();
            }
            @Override
            public void onError(String code, String message) {
                mView.showToast(message);
            }
        });
    }

    public void getBankList() {
        Logger.i("=====getBankList===", "获取银行列表接口");
        mApiCommand.getBankList(new ObserverOnNextListener<String>(){
            @Override
            public void onNext(String entity) {
                // The JSON string is parsed into a BankListItem and only its inner list is handed
                // to the view. A null parse result skips the update.
                BankListItem item = new Gson().fromJson(entity, new TypeToken<BankListItem>() {}.getType());
                if(item != null){
                    mView.getBankList(item.getList());
                }

            }

            @Override
            public void onError(String code, String message) {
                mView.showToast(message);
            }
        });
    }

    /**
     * Takes the Disposable of the running countdown so that a failed send can stop it. When the
     * number is invalid, a toast is shown and no request is made.
     */
    public void getVerifyCode(final Disposable disposable, String phoneNum, final Button btnSendCode, int send_type) {
        if (!checkInput(phoneNum)) {
            return;
        }

        SmsSendParams smsSendParams = new SmsSendParams();
        smsSendParams.setMobile(phoneNum);
        smsSendParams.setSendType(send_type);
        new SendSMSCommand(mActivity).send(smsSendParams, new ObserverOnNextListener<Object>(){

            @Override
            public void onNext(Object entity) {
                mView.showToast("验证码发送成功");
            }

            @Override
            public void onError(String code, String message) {
                mView.showToast(message);
                // Only errors with a non-empty code cancel the timer. Disposing stops the ticks
                // and also skips the completion action, so resetCountDown must be called here to
                // re-enable the button and restore its label.
                if (!TextUtils.isEmpty(code)) {
                    //验证码发送失败，取消倒计时
                    disposable.dispose();
                    resetCountDown(btnSendCode);
                }
            }
        });

    }

    public void getCashbank() {
        Logger.i("=====getCashbank===", "用户提现银行信息接口");
        mApiCommand.getCashBank(new ObserverOnNextListener<String>(){
            @Override
            public void onNext(String entity) {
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

    /**
     * 读秒
     * @param etPhoneNum
     * @param btnSendCode
     */
    public void startCountDown(final String etPhoneNum, final Button btnSendCode, final int send_type) {
        // Validating before subscribing means an invalid number leaves the button enabled and
        // sends nothing.
        if (!checkInput(etPhoneNum)) {
            return;
        }

        // interval(0, 1, SECONDS) emits 0, 1, 2 and so on, starting at once, and take(SECOND + 1)
        // keeps 0 through SECOND. The label therefore counts from SECOND down to 0s: with SECOND
        // of 3 it shows 3s, 2s, 1s, 0s and then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(CConstants.SECOND + 1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //deassign enabled state
                        RxView.enabled(btnSendCode).accept(false);

                        //get verify code
                        getVerifyCode(disposable, etPhoneNum, btnSendCode, send_type);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        btnSendCode.setText((CConstants.SECOND - aLong) + "s");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    // Normal completion after the last tick re-enables the button and restores the
                    // send label.
                    @Override
                    public void run() throws Exception {
                        resetCountDown(btnSendCode);
                    }
                });
    }

    private boolean checkInput(String phoneNum) {
        if (!ApplyUtils.validateMobile(phoneNum)) {
            mView.showToast(ResourceUtils.getString(R.string.please_input_correct_phone_number));
            return false;
        }
        return true;
    }

    /**
     * RxView.enabled returns a Consumer whose accept is declared to throw Exception, hence the try
     * block around the reset.
     */
    public void resetCountDown(Button btnSendCode) {
        try {
            //reassign enabled state
            RxView.enabled(btnSendCode).accept(true);

            //reset button's text
            btnSendCode.setText(ResourceUtils.getString(R.string.sendcode));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
