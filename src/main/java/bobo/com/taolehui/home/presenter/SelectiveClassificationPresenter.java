/*
 * Loads the followable categories (follow type 1) from the server and toggles the follow state of
 * one category, passing results or error messages on to the view. getCategoryList parses the JSON
 * reply with Gson and hands its list to the view. accountHandleFollow picks the operation code
 * from the item's current is_follow value and asks the view to refresh afterwards. A stored
 * timestamp lets the view limit taps to one accepted tap per second, and it can also switch to the
 * brand subscription page.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;

import bobo.com.taolehui.home.view.activity.SelectiveBrandActivity;
import bobo.com.taolehui.home.view.activity.SelectiveClassificationView;
import bobo.com.taolehui.user.model.bean.FollowListItem;
import bobo.com.taolehui.user.model.params.AccountGetFollowParams;
import bobo.com.taolehui.user.model.params.AccountHandleFollowParams;
import bobo.com.taolehui.user.model.response.AccountGetFollowResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 功能：精选频道 Presenter
 */
public class SelectiveClassificationPresenter extends BaseApiPresenter<SelectiveClassificationView<FollowListItem>, UserCommand> {

    /**
     * Time in ms of the last accepted call to isFastDoubleClick; starting at 0 means the first
     * call always passes, since the current time minus 0 is far above 1000.
     */
    private  long firstTime=0;

    public SelectiveClassificationPresenter(SelectiveClassificationView<FollowListItem> iview, Context context, UserCommand apiCommand) {
        super(iview, context,apiCommand);

    }


    /**
     * 获取精选频道分类列表
     */
    public void getCategoryList() {
        Logger.i("=====getCategoryList====","开始");

        AccountGetFollowParams params  =new AccountGetFollowParams();
        // accountHandleFollow sends the same follow type 1, so both requests refer to the same
        // kind of followed item.
        params.setFollow_type(1);
         mApiCommand.accountGetFollow(params, new ObserverOnNextListener<String>() {
             @Override
             public void onNext(String response) {

                 Logger.i("=====getCategoryList====","response"+response);
                 // Gson returns null for an empty reply, and that case goes to loadFail; a parsed
                 // reply whose list is null still goes to loadSuccess as null.
                 AccountGetFollowResponse  accountGetFollowResponse =new Gson().fromJson(response, new TypeToken<AccountGetFollowResponse>() {
                 }.getType());
                 if(null!=accountGetFollowResponse){
                     List<FollowListItem> list  =accountGetFollowResponse.getList();
                     mView.loadSuccess(list);
                 }else{
                     mView.loadFail("请求成功，但返回的列表是空的！");
                 }
             }

             @Override
             public void onError(String errorCode, String msg) {
                 Logger.i("=====getCategoryList====","errorCode"+errorCode+"，msg:"+msg);

                 // The same server message is both toasted and passed to loadFail.
                 mView.showToast(msg);
                 mView.loadFail(msg);
             }
         });


    }


    /**
     * 关注/取消关注
     */
    public void accountHandleFollow(FollowListItem followListItem){
        Logger.i("=====accountHandleFollow====","开始");
        int isFollow  =followListItem.getIs_follow();
        int op_type =1;
        // Only is_follow equal to 1 sends op_type 2; any other value, such as 0, sends op_type 1.
        if(1==isFollow){
            op_type = 2;
        }else{
            op_type = 1;
        }
        AccountHandleFollowParams params  =new AccountHandleFollowParams();
        params.setFollow_type(1);
        params.setFollow_id(followListItem.getId());
        params.setOp_type(op_type);
        mApiCommand.accountHandleFollow(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object response) {
                // The item's local is_follow is not changed here; the view is told to refresh on
                // success and on error alike.
                mView.chanageContent();
            }

            @Override
            public void onError(String errorCode, String msg) {
                mView.chanageContent();
            }
        });

    }


    //跳转到品牌订阅界面
    public void turnToBrandList() {
        // The current page is finished as the brand page opens.
        mView.turnToActivityWithFinish(SelectiveBrandActivity.class);
    }


    /**
     * 判断点击间隔
     */
    public boolean isFastDoubleClick() {
        boolean b = true;
        long  currentTime=System.currentTimeMillis();
        // Returns true only when more than 1000 ms have passed since the last accepted call, and
        // only then moves firstTime. For example, with firstTime at 5000, a call at 5800 returns
        // false and keeps 5000, and a call at 6001 returns true and stores 6001.
        if (currentTime-firstTime>1000){
            firstTime=currentTime ;
            b=true;
        }else{
            b=false;
        }
        return b;
    }
}
