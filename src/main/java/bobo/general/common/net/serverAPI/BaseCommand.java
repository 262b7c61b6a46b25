/*
 * A subclass's request method calls getParams to build the envelope: method name, session token,
 * current time in seconds, app version and params JSON. It signs the envelope, calls its Retrofit
 * method, and passes the resulting Observable to handleOnNextObserver. That method wraps the call
 * in the loading dialog and ties the subscription to the activity's lifecycle. It turns either the
 * reply envelope or a transport failure into exactly one listener call. A relogin code also resets
 * the session before the listener is told.
 */
package bobo.general.common.net.serverAPI;

import android.content.Intent;

import bobo.general.common.config.CMemoryData;
import bobo.general.common.config.CPersisData;
import bobo.general.common.config.RespectiveData;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.RetrofitUtil;
import bobo.general.common.net.request.CommonParams;
import bobo.general.common.net.response.BaseResponse;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.activity.MvpActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Base of the request commands. A is the Retrofit interface of the command's gateway methods.
 * A subclass builds mCommonParams with getParams, signs it, and passes the API call to
 * handleOnNextObserver.
 */
public class BaseCommand<A> {
    public static final String CODE_SUCCESS = "0";
    public static final String CODE_RELOGIN = "1009";
    /**
     * Code given to onError when no reply arrived or it could not be read.
     */
    public static final String CODE_NETWORK_ERROR = "-1";

    /**
     * A proxy of the Retrofit instance current at construction. A later host change does not reach
     * it.
     */
    protected A mApiService;
    protected CommonParams mCommonParams;
    /**
     * Must be non-null. It shows the dialog, binds the subscription lifecycle and starts the login
     * screen.
     */
    protected MvpActivity mActivity;

    public BaseCommand(Class<A> apiClass, MvpActivity activity) {
        this.mActivity = activity;
        this.mApiService = RetrofitUtil.create(apiClass);
    }

    /**
     * Params for a method without payload: init_data is "".
     */
    protected CommonParams getParams(String method) {
        return newParams(method, "");
    }

    protected CommonParams getParams(String method, Object params) {
        // Example: an object whose only field id is 5 becomes {"id":5}. Null params give "",
        // exactly like the one-argument form.
        return newParams(method, params == null ? "" : new Gson().toJson(params));
    }

    private CommonParams newParams(String method, String initData) {
        // Read when the params are built, so a request built before login or after a relogin
        // carries an empty token.
        String token = CMemoryData.getSessionId();
        // Integer division drops the milliseconds, for example 12999 ms gives 12. The signature
        // uses this same value.
        return new CommonParams<Object>(method, token == null ? "" : token,
                System.currentTimeMillis() / 1000, RespectiveData.getOutVersion(), initData);
    }

    /**
     * Same as the three-argument form with the loading dialog shown.
     */
    protected <T> void handleOnNextObserver(Observable<BaseResponse<T>> observable, ObserverOnNextListener<T> listener) {
        handleOnNextObserver(observable, listener, true);
    }

    /**
     * Runs the call on the io scheduler and reports on the main thread until the activity is
     * destroyed: code "0" gives listener.onNext(data), any other code listener.onError(code, msg);
     * "1009" (session missing or expired) also clears the session and opens the login screen.
     */
    protected <T> void handleOnNextObserver(Observable<BaseResponse<T>> observable,
                                            final ObserverOnNextListener<T> listener, final boolean showLoading) {
        // The dialog is shown before subscribing and hidden in both onNext and onError. onComplete
        // does nothing, so each of those two paths must hide it itself.
        if (showLoading) {
            mActivity.showLoadingDialog();
        }
        // The network call runs on the io scheduler and results come back on the main thread, so
        // listeners may touch views. Once the activity is destroyed, nothing more is delivered.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivity.<BaseResponse<T>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (showLoading) {
                            mActivity.cancelShowLoadingDialog();
                        }
                        // A missing code is null, which equals neither "0" nor "1009", so it
                        // reaches onError with a null code.
                        String code = response.getCode();
                        if (CODE_SUCCESS.equals(code)) {
                            listener.onNext(response.getData());
                            return;
                        }
                        // Relogin still falls through to onError, so the caller receives code 1009
                        // after the login screen has already been started.
                        if (CODE_RELOGIN.equals(code)) {
                            toLogin();
                        }
                        listener.onError(code, response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (showLoading) {
                            mActivity.cancelShowLoadingDialog();
                        }
                        Logger.e("BaseCommand", "request failed: " + e);
                        // Every transport or parse failure reports code -1, with the user text
                        // chosen by errorMessage.
                        listener.onError(CODE_NETWORK_ERROR, errorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Chooses user text by failure type. An HTTP 500 gives the server-error text with 500 filled
     * in. A dropped connection is an IOException and gives the network text. Anything else, such
     * as an unexpected runtime error, gives the generic text.
     */
    private static String errorMessage(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器异常（" + ((HttpException) e).code() + "），请稍后重试";
        }
        if (e instanceof JsonParseException) {
            return "数据解析失败，请稍后重试";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络后重试";
        }
        return "请求失败，请稍后重试";
    }

    /**
     * Clears the session and opens the app's login screen.
     */
    private void toLogin() {
        // Clears both the in-memory session and the persisted login flag, so later requests carry
        // an empty token.
        CMemoryData.setSessionId("");
        CMemoryData.setUserId("");
        CPersisData.setIsLogin(false);
        Intent intent = new Intent(mActivity, RespectiveData.getLoginActivityClass());
        // CLEAR_TOP: if a login screen is already in the task, the activities above it are
        // finished and it is reached again, rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mActivity.startActivity(intent);
    }
}
