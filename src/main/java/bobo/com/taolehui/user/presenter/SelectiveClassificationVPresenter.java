/*
 * Loads the categories of follow type 1 for a fragment's selection view, switches whether one
 * category is followed, and throttles clicks. getCategoryList parses the JSON string from
 * UserCommand with Gson and hands the list to the view. accountHandleFollow sends an operation
 * chosen from the item's is_follow value and then asks the view to refresh its content. The
 * firstTime field is the only state, and every call to isFastDoubleClick reads it and may update
 * it.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.home.view.activity.SelectiveClassificationView;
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

public class SelectiveClassificationVPresenter extends BaseFragmentApiPresenter<SelectiveClassificationView<FollowListItem>, UserCommand> {
    /**
     * Time in milliseconds of the last accepted click; starting at 0 lets the first call pass.
     */
    private long firstTime = 0;

    public SelectiveClassificationVPresenter(SelectiveClassificationView<FollowListItem> view, Context context, RxFragment mFragment,
                                             UserCommand userCommand) {
        super(view, context, mFragment, userCommand);

    }

    public void getCategoryList() {
        Logger.i("=====getCategoryList====", "开始");

        AccountGetFollowParams params = new AccountGetFollowParams();
        params.setFollow_type(1);
        mApiCommand.accountGetFollow(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String json) {
                Gson gson = new Gson();
                AccountGetFollowResponse response = gson.fromJson(json, new TypeToken<AccountGetFollowResponse>() {
                }.getType());
                // A null parse result goes to loadFail; a non-null response passes its list on
                // unchecked, even if that list is null.
                if (response != null) {
                    List<FollowListItem> list = response.getList();
                    mView.loadSuccess(list);
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String errCode, String errMsg) {
                mView.showToast(errMsg);
                mView.loadFail(errMsg);
            }
        });
    }

    /**
     * 切换分类的关注状态
     *
     * @param item
     */
    public void accountHandleFollow(FollowListItem item) {
        Logger.i("=====accountHandleFollow====", "开始");
        int operate = 0 ;
        // An is_follow of 1 sends op_type 2, and any other value, e.g. 0, sends op_type 1.
        if(item.getIs_follow()==1){

            operate = 2;
        }else{
            operate = 1;
        }
        AccountHandleFollowParams params = new AccountHandleFollowParams();
        params.setFollow_type(1);
        params.setFollow_id(item.getId());
        params.setOp_type(operate);

        mApiCommand.accountHandleFollow(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object object) {
                // Success and error both call chanageContent, so the view refreshes whether or not
                // the request went through.
                mView.chanageContent();
            }

            @Override
            public void onError(String errCode, String errMsg) {
                mView.chanageContent();
            }
        });
    }

    /**
     * 距上次记录的点击超过1秒时返回true并记录本次时间
     * @return
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // The test is strictly greater than 1000. With firstTime 5000, a call at 5600 or at
        // exactly 6000 returns false and leaves firstTime unchanged, while a call at 6100 returns
        // true and stores 6100.
        if (time - firstTime > 1000) {
            firstTime = time;
            return true;
        } else {
            return false;
        }
    }

}
