package bobo.com.taolehui.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.NotReadMsgCountEvent;
import bobo.com.taolehui.home.model.serverAPI.MessageCommand;
import bobo.com.taolehui.home.view.activity.KeFuChatActivity;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.home.view.fragment.MessageView;
import bobo.com.taolehui.user.model.params.PushMsgGetPushMsgListParams;
import bobo.com.taolehui.user.model.response.PushMsgGetPushMsgListResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.view.activity.SystemMessageActivity;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.CallPhoneUtils;
import bobo.general.common.utils.QQUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MessagePresenter extends BaseFragmentApiPresenter<MessageView, MessageCommand> {

    public MessagePresenter(MessageView view, Context context, RxFragment fragment, MessageCommand model) {
        super(view, context, fragment, model);
    }

    // 得到消息系统消息未读数
    public void getMsgList(final TextView tv_corner) {
        PushMsgGetPushMsgListParams params = new PushMsgGetPushMsgListParams();
        params.setMsgtype(-10);// 全部消息
        params.setPageindex(1);
        params.setPagerows(1);
        new UserCommand(UserCommandAPI.class, mActivity)
                .pushMsgGetPushMsgList(params, new ObserverOnNextListener<String>() {
                    @Override
                    public void onNext(String t) {
                        Gson gson = new Gson();
                        PushMsgGetPushMsgListResponse response = gson.fromJson(t,
                                new TypeToken<PushMsgGetPushMsgListResponse>() {
                                }.getType());
                        if (response != null) {
                            BusManager.getBus().post(new NotReadMsgCountEvent(response.getNotReadRows()));
                            if(response.getNotReadRows() > 0){
                                tv_corner.setVisibility(View.VISIBLE);
                            }else{
                                tv_corner.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (StringUtils.isEmpty(code) || code.equals("1000") || code.equals("1009")) {// 系统异常，直接忽略
                            return;
                        }
                        mView.showToast(msg);
                    }
                });
    };

    //点击连接QQ
    public void goToQQ(String QQNum) {
        //判断qq是否安装
        if(QQUtils.isQQClientAvailable(mContext)){
            String url = "mqqwpa://im/chat?chat_type=crm&uin=" + QQNum + "&version=1&src_type=web&web_src=http:://http://www.shop.example";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (QQUtils.isValidIntent(mContext, intent)) {
                mActivity.startActivity(intent);
            }
        }else{
            mView.showToast("您的系统尚未安装QQ，请安装后再试！");
        }

    }


    //点击主页回到主界面
    public void goBack(){
        MainActivity act = (MainActivity)mActivity;
        act.bottomTabLayout.setIndex(TabIndex.HOME_PAGE);
        act.changeFragmentPage(TabIndex.HOME_PAGE);
    }

    //点击进入系统消息界面
    public void goToSystemMsgPage(){
        mView.turnToActivity(SystemMessageActivity.class);
    }

    //点击拨打电话
    public void callPhone(){
        new CallPhoneUtils().callCustomerService(mActivity);
    }

    //点击智能客服
    public void zhiNengKeFu(){
        Intent intent = new Intent();
        intent.setClass(mContext, KeFuChatActivity.class);
        mContext.startActivity(intent);
    }

}
