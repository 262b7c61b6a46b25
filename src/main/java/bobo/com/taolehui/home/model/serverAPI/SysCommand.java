/*
 * Sends the version check and log requests through SysCommandAPI. Each method builds the inherited
 * mCommonParams from a method-name constant and the bean, signs it, and passes the Retrofit
 * observable to handleOnNextObserver with false.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.SysconfigAddLogParams;
import bobo.com.taolehui.home.model.params.SysconfigCheckVersionParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

/**
 * 设置的网络请求控制层实现
 */

public class SysCommand extends BaseCommand<SysCommandAPI> {

    public SysCommand(Class<SysCommandAPI> clazz, MvpActivity activity) {
        super(clazz, activity);
    }

    //检查版本
    public void sysconfigCheckVersion(SysconfigCheckVersionParams bean, ObserverOnNextListener<String> nextListener) {
        mCommonParams = getParams(SysCommandAPI.SYSCONFIGCHECKVERSION, bean);
        //检查版本的请求不携带token
        mCommonParams.setToken("");
        // Signing comes after the token is cleared, so toSign runs on params that already carry
        // the empty token.
        mCommonParams.toSign();
        handleOnNextObserver(((SysCommandAPI) mApiService).sysconfigCheckVersion(mCommonParams), nextListener, false);
    }

    //添加日志
    public void sysconfigAddLog(SysconfigAddLogParams bean, ObserverOnNextListener<Object> nextListener) {
        // The listener here is typed Object, to match the BaseResponse<Object> returned by
        // sysconfigAddLog.
        mCommonParams = getParams(SysCommandAPI.SYSCONFIGADDLOG, bean);
        mCommonParams.toSign();
        handleOnNextObserver(((SysCommandAPI) mApiService).sysconfigAddLog(mCommonParams), nextListener, false);
    }

}
