/*
 * Backs a fragment that lists brands the user can follow. getBrandList fetches follow entries of
 * type 2, accountHandleFollow toggles one entry, and isFastDoubleClick throttles taps. After a
 * toggle, the view's chanageContent is called on success and on error alike, leaving the redraw to
 * the view. firstTime is the only state kept between calls.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.home.view.activity.SelectiveBrandView;
import bobo.com.taolehui.user.model.bean.FollowListItem;
import bobo.com.taolehui.user.model.params.AccountGetFollowParams;
import bobo.com.taolehui.user.model.params.AccountHandleFollowParams;
import bobo.com.taolehui.user.model.response.AccountGetFollowResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelectiveBrandVPresenter extends BaseFragmentApiPresenter<SelectiveBrandView<FollowListItem>, UserCommand> {
    /**
     * Time in milliseconds of the last click that isFastDoubleClick accepted; the starting value
     * of 0 lets the first click through.
     */
    private long firstTime = 0;
    public SelectiveBrandVPresenter(SelectiveBrandView<FollowListItem> view, Context context, RxFragment fragment, UserCommand apiCommand) {
        super(view, context, fragment, apiCommand);
    }

    public void getBrandList(){
        Logger.i("=====getBrandList====","开始");
        AccountGetFollowParams accountGetFollowParams = new AccountGetFollowParams();
        // Follow type 2 is used for both listing and toggling in this presenter.
        accountGetFollowParams.setFollow_type(2);
        mApiCommand.accountGetFollow(accountGetFollowParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                AccountGetFollowResponse accountGetFollowResponse = new Gson().fromJson(response, new TypeToken<AccountGetFollowResponse>() {
                }.getType());

                if (accountGetFollowResponse != null) {
                    List<FollowListItem> mList = accountGetFollowResponse.getList();

                    // The list is passed on as it is, even if null; only a null parse result goes
                    // to loadFail.
                    mView.loadSuccess(mList);
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Errors are both shown as a toast and reported through loadFail with the message.
                mView.showToast(errorMsg);
                mView.loadFail(errorMsg);
            }
        });
    }

    public void accountHandleFollow(FollowListItem followListItem) {
        Logger.i("=====accountHandleFollow====","开始");
        int op_type = 0;
        // The op type is chosen from the item's current state: is_follow 1 sends 2, and any other
        // value sends 1. The item itself is not changed here.
        if (followListItem.getIs_follow() == 1) {//点击取消关注
            op_type = 2;
        } else {//点击关注
            op_type = 1;
        }
        AccountHandleFollowParams accountHandleFollowParams = new AccountHandleFollowParams();
        accountHandleFollowParams.setFollow_type(2);
        accountHandleFollowParams.setFollow_id(followListItem.getId());
        accountHandleFollowParams.setOp_type(op_type);
        mApiCommand.accountHandleFollow(accountHandleFollowParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object response) {
                mView.chanageContent();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.chanageContent();

            }
        });
    }
    /**
     * Returns true, and records the time, only when more than 1000 ms have passed since the last
     * accepted click. Example: after a click accepted at 1500, a click at 2200 (700 ms later)
     * returns false without updating. A click at 2600, 1100 ms after 1500, returns true.
     */
    public boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - firstTime;
        if (timeD > 1000) {
            firstTime = currentTime;
            return true;
        }
        return false;
    }
}
