/*
 * Shows one message's title, text and creation time from the extra passed to the detail page, then
 * reports that message as read to the server through UserCommand. Nothing is shown or marked when
 * the extra or its item is null.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.widget.TextView;

import bobo.com.taolehui.user.model.extra.MessageInfoExtra;
import bobo.com.taolehui.user.model.params.PushMsgReadPushMsgParams;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.view.activity.MessageDetailView;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BasePresenter;

public class MessageDetailPresenter extends BasePresenter<MessageDetailView> {
    public MessageDetailPresenter(MessageDetailView view, Context context) {
        super(view, context);
    }

    /**
     * Both null checks show the same toast. The read report is sent only after all three fields
     * are filled.
     */
    public void showInfo(MessageInfoExtra messageInfoExtra, TextView tvTitle, TextView tvContent, TextView tvTime) {
        if (messageInfoExtra == null){
            mView.showToast("传输消息信息为空");
            return;
        }
        if (messageInfoExtra.getItem() == null){
            mView.showToast("传输消息信息为空");
            return;
        }
        tvTitle.setText(messageInfoExtra.getItem().getMsgtitle());
        tvContent.setText(messageInfoExtra.getItem().getMsgtext());
        tvTime.setText(messageInfoExtra.getItem().getCreatetime());
        setMsgRead(messageInfoExtra.getItem().getId());
    }

    /**
     * Builds a fresh UserCommand bound to mActivity on each call. Success is ignored and only a
     * failure reaches the user as a toast, so the message stays on screen either way.
     */
    public void setMsgRead(long id) {
        PushMsgReadPushMsgParams pushMsgReadPushMsgParams = new PushMsgReadPushMsgParams();
        pushMsgReadPushMsgParams.setMsgid(id);
        UserCommand userCommand = new UserCommand(UserCommandAPI.class,mActivity);
        userCommand.pushMsgReadPushMsg(pushMsgReadPushMsgParams, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object response) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mView.showToast(errorMsg);
            }
        });
    }
}
