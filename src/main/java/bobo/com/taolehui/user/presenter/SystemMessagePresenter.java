/*
 * Loads paged push messages into a list view, marks all messages read, and routes the user to
 * other screens. getMsgList parses the JSON string from UserCommand with Gson and calls
 * loadSuccess followed by updateUI. setMsgAllRead refreshes the view only after the server accepts
 * the request. Several navigation methods post a MessageEvent carrying an index on the bus, then
 * open MainActivity. The others open a message detail, a web page or the order list.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.order.model.extra.StatePageExtra;
import bobo.com.taolehui.order.view.activity.MyOrderActivity;
import bobo.com.taolehui.user.model.bean.PushMsgGetPushMsgListItem;
import bobo.com.taolehui.user.model.event.MessageEvent;
import bobo.com.taolehui.user.model.extra.MessageInfoExtra;
import bobo.com.taolehui.user.model.params.PushMsgGetPushMsgListParams;
import bobo.com.taolehui.user.model.params.PushMsgReadPushMsgParams;
import bobo.com.taolehui.user.model.response.PushMsgGetPushMsgListResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.MessageDetailActivity;
import bobo.com.taolehui.user.view.activity.SystemMessageView;
import bobo.com.taolehui.user.view.activity.ZhuanfaNumsActivity;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.config.Config;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SystemMessagePresenter extends BaseApiPresenter<SystemMessageView<PushMsgGetPushMsgListItem>, UserCommand> {

    public SystemMessagePresenter(SystemMessageView<PushMsgGetPushMsgListItem> view, Context context, UserCommand userCommand) {
        super(view, context, userCommand);
    }

    public void setMsgAllRead() {
        PushMsgReadPushMsgParams params = new PushMsgReadPushMsgParams();
        // Message id 0 is what this request sends for the all-read operation.
        params.setMsgid(0l);
        mApiCommand.pushMsgReadPushMsg(params, new ObserverOnNextListener<Object>() {

            @Override
            public void onNext(Object object) {
                mView.showToast("操作成功");
                mView.refresh();
            }

            @Override
            public void onError(String errCode, String errMsg) {
                mView.showToast(errMsg);
            }
        });
    }


    public void getMsgList(final PushMsgGetPushMsgListParams params) {

        mApiCommand.pushMsgGetPushMsgList(params, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String json) {
                Gson gson = new Gson();
                PushMsgGetPushMsgListResponse response = gson.fromJson(json, new TypeToken<PushMsgGetPushMsgListResponse>() {
                }.getType());
                if (response != null) {
                    // On a non-null response, loadSuccess is always followed by updateUI.
                    mView.loadSuccess(response.getList());
                    mView.updateUI();
                } else {
                    mView.loadFail("请求成功，但返回的列表是空的！");
                }
            }

            @Override
            public void onError(String errCode, String errMsg) {
                // loadFail receives the error code rather than the message, and it runs before any
                // other handling.
                mView.loadFail(errCode);
                if (!StringUtils.isEmpty(errCode)) {

                    // Code "1000" is never shown as a toast. Past page 1 it also delivers an empty
                    // list: e.g. pageindex 3 gets loadSuccess with no items after loadFail, while
                    // page 1 gets only loadFail.
                    if (errCode.equals("1000")) {
                        if (params.getPageindex() > 1) {
                            mView.loadSuccess(new ArrayList<PushMsgGetPushMsgListItem>());
                        }
                    } else {
                        mView.showToast(errMsg);
                    }
                }
            }
        });
    }

    /**
     * 去消息详情页面
     * @param item
     */
    public void goToMessageDetailPage(PushMsgGetPushMsgListItem item) {
        // A null item is ignored without feedback.
        if (item == null) {
            return;
        }

        // The item is wrapped in a MessageInfoExtra, and mView is cast to the raw
        // SystemMessageView for the call that takes an extra.
        MessageInfoExtra infoExtra = new MessageInfoExtra(item);
        ((SystemMessageView) mView).turnToActivity(MessageDetailActivity.class,infoExtra);
    }

    public void goToBJView() {
        mView.turnToActivity(ZhuanfaNumsActivity.class);
    }

    public void goToMyView() {
        // Index 4 is posted before MainActivity is opened; goToFirstLableView and goToCarView
        // follow the same pattern with 0 and 3.
        BusManager.getBus().post(new MessageEvent( 4));
        mView.turnToActivity(MainActivity.class);
    }

    public void goToYaoQView() {
        // Opens the shared web view activity on the invitation URL from Config.
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity,Config.getInvitationUrl());
    }

    public void goToOrderDetailView() {
        // The arguments 0 and -10 are passed unchanged to StatePageExtra, which then goes to
        // MyOrderActivity.
        StatePageExtra extra = new StatePageExtra( 0,-10);
        ((SystemMessageView) mView).turnToActivity(MyOrderActivity.class,extra);
    }

    public void goToFirstLableView() {
        BusManager.getBus().post(new MessageEvent( 0));
        mView.turnToActivity(MainActivity.class);
    }
    public void goToCarView() {
        BusManager.getBus().post(new MessageEvent( 3));
        mView.turnToActivity(MainActivity.class);
    }


}
