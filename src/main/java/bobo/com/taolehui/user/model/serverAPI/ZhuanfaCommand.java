/*
 * Builds, signs and sends the relay and quote requests declared in ZhuanfaCommandAPI. Each method
 * follows the same steps. It wraps the request in common params under an operation name, signs
 * them, obtains the Observable from the Retrofit service, and passes it to handleOnNextObserver,
 * which delivers the result to the listener. The params live in the shared mCommonParams field, so
 * each method rebuilds and signs them before making its own call.
 */
package bobo.com.taolehui.user.model.serverAPI;

import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

import io.reactivex.Observable;

public class ZhuanfaCommand extends BaseCommand<ZhuanfaCommandAPI> {
    public ZhuanfaCommand(Class<ZhuanfaCommandAPI> clazz, MvpActivity activity) {
        super(clazz, activity);
    }

    /**
     * Fetches the relay list using the GETHTMLLIST operation name, and the listener receives the
     * response body as a String.
     */
    public void getHtmlList(ForwardListBean.Request request, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(ZhuanfaCommandAPI.GETHTMLLIST, request);
        // Signing happens after getParams has filled in the operation name and request, and before
        // the params reach the Retrofit service.
        mCommonParams.toSign();
        Observable observable = mApiService.getHtmlList(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }
    /**
     * The forward-quote result is typed as Object, so a caller only learns whether the call
     * succeeded.
     */
    public void getForwardBj(ForwardListBean.Request3 request, ObserverOnNextListener<Object> listener) {
        mCommonParams = getParams(ZhuanfaCommandAPI.GETFORWARDBJ, request);
        mCommonParams.toSign();
        Observable observable = mApiService.getForwardBj(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }
    public void getMyBaoJList(ForwardListBean.Request2 request, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(ZhuanfaCommandAPI.MYBAOJIA, request);
        mCommonParams.toSign();
        Observable observable = mApiService.getMyBaoJList(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }
    /**
     * The CHECKBAOJIA operation name is sent through the service method getBjDetail, not through a
     * method named after this one.
     */
    public void getCheckBj(ForwardListBean.Request4 request, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(ZhuanfaCommandAPI.CHECKBAOJIA, request);
        mCommonParams.toSign();
        Observable observable = mApiService.getBjDetail(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }
}
