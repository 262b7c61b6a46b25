/*
 * Submits profile edits for the profile screen. On success it fetches the account info, stores its
 * isfollowed value in MemoryData and opens MainActivity, closing the current page after a fixed
 * delay. Errors from either request are only shown as toasts. turnToLogin is the public entry that
 * starts the account-info fetch, and accountEditDetails calls it after a successful edit.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;
import android.os.Handler;

import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.ZiLiaoView;
import bobo.com.taolehui.user.model.params.AccountEditDetailsParams;
import bobo.com.taolehui.user.model.response.GetAccountInfoResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;

import com.google.gson.Gson;

/**
 * 功能：资料界面 的Presenter
 */
public class ZiLiaoPresenter extends BaseApiPresenter<ZiLiaoView, UserCommand> {


    public ZiLiaoPresenter(ZiLiaoView iview, Context context, UserCommand apiCommand) {
        super(iview, context,apiCommand);
    }




    public void accountEditDetails(AccountEditDetailsParams accountEditDetailsParams) {
        Logger.i("================accountEditDetails111111111111111111");
        mApiCommand.accountEditDetails(accountEditDetailsParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object response) {
                Logger.i("================accountEditDetails22222");
                Logger.i("================accountEditDetails"+response);

                turnToLogin();
            }

            @Override
            public void onError(String errorCode, String msg) {
                Logger.i("================accountEditDetails333333");
                mView.showToast(msg);
            }
        });
    }


    private void getAccountInfo() {
        // This request uses a new UserCommand built on mActivity instead of mApiCommand.
        UserCommand userCommand =new UserCommand(UserCommandAPI.class,mActivity);
        userCommand.getAccountInfo(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                GetAccountInfoResponse bean= new Gson().fromJson(response, GetAccountInfoResponse.class);
                // A reply that parses to null does nothing: no navigation and no toast.
                if (bean != null){
                    MemoryData.setIsSetSelectiveClassification(bean.getIsfollowed());
                    mView.turnToActivity(MainActivity.class);
                    // new Handler() binds to the Looper of the thread running onNext. The page is
                    // finished only after ConstantsData.FINISH_DELAYED_TIME ms, once MainActivity
                    // has been started.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mView.finishPage();
                        }
                    }, ConstantsData.FINISH_DELAYED_TIME);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                mView.showToast(msg);
            }
        }, true);
    }

    public void turnToLogin() {
        // The log line runs as soon as the request is issued, before any reply arrives.
        getAccountInfo();
        Logger.i("================accountEditDetailsLogin");
    }



}
