/*
 * Validates and submits a new six-digit payment password and drives the SMS verification-code
 * button with a countdown. updatePayPwd reads three EditTexts and stops at the first failing check
 * with a toast. If every check passes, it hashes both passwords with MD5 and hands them to
 * accountSetPayPwd. startCountDown disables the button and starts a one-second RxJava interval
 * bound to the activity's DESTROY event. It triggers getVerifyCode from doOnSubscribe and passes
 * along the subscription's Disposable. resetCountDown re-enables the button when the countdown
 * completes, or when sending fails with a non-empty error code.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.user.model.params.AccountSetPayPwdParams;
import bobo.com.taolehui.user.model.params.SmsSendParams;
import bobo.com.taolehui.user.model.serverAPI.SendSMSCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.SetPayPwdView;
import bobo.com.taolehui.utils.ApplyUtils;
import bobo.general.common.config.CConstants;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.MD5;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SetPayPwdPresenter extends BaseApiPresenter<SetPayPwdView, UserCommand> {
    public SetPayPwdPresenter(SetPayPwdView view, Context context, UserCommand userCommand) {
        super(view, context, userCommand);
    }

    /**
     * 设置支付密码
     *
     * @param text_code
     * @param newPwEditText
     * @param surepwEditText
     */
    public void updatePayPwd(EditText text_code, EditText newPwEditText, EditText surepwEditText) {
        // The checks run in a fixed order: code, new password, confirmation, then equality. Only
        // the first problem found is reported.
        String code = text_code.getText().toString();
        String newPw = newPwEditText.getText().toString();
        String surepw = surepwEditText.getText().toString();

        if(StringUtils.isEmpty(code)){
            mView.showToast("请输入验证码");
            return;
        }

        if (StringUtils.isEmpty(newPw)) {
            mView.showToast("请输入新密码");
            return;
        }
        // A value that fails either checkNumber or the exact length of 6 gets the same toast; e.g.
        // "12345" is rejected at least by the length test.
        if (!ApplyUtils.checkNumber(newPw)) {
            mView.showToast("新密码应为6位数字，请检查");
            return;
        }
        if (newPw.length() != 6) {
            mView.showToast("新密码应为6位数字，请检查");
            return;
        }
        if (StringUtils.isEmpty(surepw)) {
            mView.showToast("请输入确认新密码");
            return;
        }
        if (!ApplyUtils.checkNumber(surepw)) {
            mView.showToast("新确认密码应为6位数字，请检查");
            return;
        }
        if (surepw.length() != 6) {
            mView.showToast("新确认密码应为6位数字，请检查");
            return;
        }
        // Equality is tested on the plain text. Both fields are then hashed separately and sent as
        // paypwd and confirmpaypwd.
        if (!newPw.equals(surepw)) {
            mView.showToast("两次输入密码不一至，请检查");
            return;
        }
        AccountSetPayPwdParams params = new AccountSetPayPwdParams();
        params.setCode(code);
        params.setPaypwd(MD5.Md5(newPw));
        params.setConfirmpaypwd(MD5.Md5(surepw));
        accountSetPayPwd(params);
    }

    /**
     * 设置支付密码
     *
     * @param params
     */
    public void accountSetPayPwd(AccountSetPayPwdParams params) {

        mApiCommand.accountSetPayPwd(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object object) {
                // The in-memory IsSetPayPwd flag is set to 1 before the toast and finishPage, so
                // code that reads MemoryData afterwards sees the new value.
                MemoryData.setIsSetPayPwd(1);
                mView.showToast("修改支付密码成功");
                mView.finishPage();
            }

            @Override
            public void onError(String errCode, String errMsg) {
                mView.showToast(errMsg);
            }
        });
    }


    /**
     * 根据手机号获取短信验证码
     */
    public void getVerifyCode(final Disposable disposable, final Button btnSendCode, int sendType) {
        // The mobile number comes from CMemoryData, not from an input field. It is validated here
        // again even when the call comes from startCountDown.
        if (!checkInput()) {
            return;
        }

        SmsSendParams params = new SmsSendParams();
        params.setMobile(CMemoryData.getUserMobile());
        params.setSendType(sendType);
        // A new SendSMSCommand is built around the current activity for each request.
        new SendSMSCommand(mActivity).send(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object object) {
                mView.showToast("验证码发送成功");
            }

            @Override
            public void onError(String errCode, String errMsg) {
                mView.showToast(errMsg);
                // An empty errCode leaves the countdown running, and only a non-empty code
                // disposes it. Disposing does not fire the completion action in startCountDown, so
                // resetCountDown is called here directly to re-enable the button.
                if (!TextUtils.isEmpty(errCode)) {
                    disposable.dispose();  //销毁计时器
                    resetCountDown(btnSendCode);
                }
            }
        });
    }

    /**
     * 开始倒计时并发送验证码
     */
    public void startCountDown(final Button btnSendCode, final int sendType) {
        // If the mobile check fails, the method returns before the interval is created, so the
        // button stays enabled and no SMS is sent.
        if (!checkInput()) {
            return;
        }
        //计时并做相应Ui操作
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(CConstants.SECOND + 1)

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        // This runs at subscription, before the first tick. The Disposable passed
                        // to getVerifyCode lets it cancel this same countdown if sending fails.
                        RxView.enabled(btnSendCode).accept(false);
                        getVerifyCode(disposable, btnSendCode, sendType);
                    }
                })


                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long count) throws Exception {
                                   // The interval emits 0, 1, 2 and so on, and take keeps SECOND +
                                   // 1 values; with SECOND = 3 the button reads 3s, 2s, 1s, 0s.
                                   // observeOn moves these text updates onto the main thread,
                                   // because the interval ticks on RxJava's computation scheduler.
                                   btnSendCode.setText(CConstants.SECOND - count + "s");
                               }
                           },
                        new Consumer<Throwable>() {
                            // Supplying an error consumer, even an empty one, keeps RxJava from
                            // treating an error as unhandled.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs after the final tick to re-enable the button and restore
                                // its label.
                                resetCountDown(btnSendCode);
                            }
                        }
                );
    }

    /**
     * Returns false and shows a toast when the stored mobile number fails validateMobile.
     */
    private boolean checkInput() {
        if (!ApplyUtils.validateMobile(CMemoryData.getUserMobile())) {
            mView.showToast(ResourceUtils.getString(R.string.please_input_correct_phone_number));
            return false;
        }
        return true;
    }

    /**
     * 恢复按钮
     *
     * @param btnSendCode
     */
    public void resetCountDown(Button btnSendCode) {
        // The Consumer returned by RxView.enabled declares accept as throwing Exception, which is
        // why the call is wrapped in try/catch.
        try {
            RxView.enabled(btnSendCode).accept(true);
            btnSendCode.setText(ResourceUtils.getString(R.string.update_paypwd_text3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
