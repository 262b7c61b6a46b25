/*
 * Sends the advertisement request: it builds params for SYSCONFIGGETAD, signs them, posts them
 * through the Retrofit service and hands the String result to the listener.
 */
package bobo.com.taolehui.home.model.serverAPI;

import bobo.com.taolehui.home.model.params.NumParams;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.net.response.BaseResponse;
import bobo.general.common.net.serverAPI.BaseCommand;
import bobo.general.common.view.activity.MvpActivity;

import io.reactivex.Observable;

public class AdCommand extends BaseCommand<AdCommandAPI> {
    public AdCommand(Class<AdCommandAPI> clz, MvpActivity mvpActivity) {
        super(clz, mvpActivity);
    }

    public void sysconfigGetAd(NumParams params, ObserverOnNextListener<String> listener) {
        mCommonParams = getParams(AdCommandAPI.SYSCONFIGGETAD, params);
        // Overwrites the token with an empty string, and does so before toSign.
        // LiveBroadcastCommand.sysconfigGetAd sends the same method constant without this step.
        mCommonParams.setToken("");
        mCommonParams.toSign();
        Observable<BaseResponse<String>> observable = mApiService.sysconfigGetAd(mCommonParams);
        handleOnNextObserver(observable, listener, false);
    }
}
