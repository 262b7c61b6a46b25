/*
 * Backs a screen where the user picks brands to follow. getBrandList loads the brand follow list,
 * and accountHandleFollow flips the follow state of one brand and asks the view to refresh.
 * turnToMain re-reads the account so the followed flag in MemoryData is current before
 * MainActivity opens and this page closes after a delay. firstTime holds the last accepted click
 * time for the repeated-click guard.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;
import android.os.Handler;

import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.activity.SelectiveBrandView;
import bobo.com.taolehui.home.view.activity.ZiLiaoSetActivity;
import bobo.com.taolehui.user.model.bean.FollowListItem;
import bobo.com.taolehui.user.model.params.AccountGetFollowParams;
import bobo.com.taolehui.user.model.params.AccountHandleFollowParams;
import bobo.com.taolehui.user.model.response.AccountGetFollowResponse;
import bobo.com.taolehui.user.model.response.GetAccountInfoResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SelectiveBrandPresenter extends BaseApiPresenter<SelectiveBrandView<FollowListItem>, UserCommand> {
    /**
     * Time in ms of the last click that isFastDoubleClick let through; starting at 0 makes the
     * first click always pass.
     */
    private long firstTime = 0;

    public SelectiveBrandPresenter(SelectiveBrandView<FollowListItem> mView, Context mContext, UserCommand mApiCommand) {
        super(mView, mContext, mApiCommand);
    }

    /**
     * 获取品牌列表
     */
    public void getBrandList() {
        Logger.i("=====getBrandList====", "开始");
        AccountGetFollowParams params = new AccountGetFollowParams();
        // Follow type 2 is also used in accountHandleFollow, so listing and toggling address the
        // same kind of follow.
        params.setFollow_type(2);
        mApiCommand.accountGetFollow(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<AccountGetFollowResponse>() {
                }.getType();
                AccountGetFollowResponse response = gson.fromJson(result, type);
                // A null parse is reported as a load failure; on error the message, not the code,
                // is both shown as a toast and passed to loadFail.
                if (response != null) {
                    final List<FollowListItem> list = response.getList();
                    mView.loadSuccess(list);
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
                mView.loadFail(msg);
            }
        });
    }


    /**
     * 关注/取消关注品牌
     *
     * @param item
     */
    public void accountHandleFollow(FollowListItem item) {
        Logger.i("=====accountHandleFollow====", "开始");
        // A followed item (is_follow 1) sends op 2 and anything else sends op 1, so one tap flips
        // the state; e.g. is_follow 0 sends op 1.
        int op_type = item.getIs_follow() == 1 ? 2 : 1;
        AccountHandleFollowParams params = new AccountHandleFollowParams();
        params.setFollow_type(2);
        params.setFollow_id(item.getId());
        params.setOp_type(op_type);
        mApiCommand.accountHandleFollow(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // Success and error both call chanageContent, so the view reloads either way and
                // cannot tell which happened.
                mView.chanageContent();
            }

            @Override
            public void onError(String code, String msg) {
                mView.chanageContent();
            }
        });
    }

    /**
     * 调接口获取用户信息
     */
    private void getAccountInfo() {
        new UserCommand(UserCommandAPI.class, mActivity).getAccountInfo(new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                GetAccountInfoResponse response = new Gson().fromJson(result, GetAccountInfoResponse.class);
                if (response != null) {
                    // The followed flag is stored before navigating, so MainActivity reads the
                    // updated value.
                    MemoryData.setIsSetSelectiveClassification(response.getIsfollowed());
                    // 跳转到mainactivity
                    mView.turnToActivity(MainActivity.class);
                    // This page finishes only after FINISH_DELAYED_TIME, so MainActivity is
                    // started before this screen closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mView.finishPage();
                        }
                    },  ConstantsData.FINISH_DELAYED_TIME);

                }
            }

            @Override
            public void onError(String code, String msg) {
                // On failure only a toast is shown and the user stays on this screen.
                mView.showToast(msg);
            }
        }, true);
    }

    /**
     * 跳转到主页
     */
    public void turnToMain() {
        // Going to the main page goes through the account fetch, so navigation happens only when
        // that call succeeds with a parsed response.
        getAccountInfo();
    }

    /**
     * 跳转到资料设置
     */
    public void turnToZiLiao() {
        mView.turnToActivity(ZiLiaoSetActivity.class);
    }

    /**
     * 防止快速点击 设置
     */
    public boolean isFastDoubleClick() {
        long secondTime = System.currentTimeMillis();
        // Returns true when the click is allowed, meaning more than 1000 ms since the last allowed
        // click. With firstTime at 5000, a click at 5800 returns false and leaves firstTime
        // unchanged, and a click at 6200 returns true and stores 6200.
        if (secondTime - firstTime > 1000) {
            firstTime = secondTime;
            return true;
        }
        return false;
    }

}
