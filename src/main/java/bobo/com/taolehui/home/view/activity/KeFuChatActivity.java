/*
 * Opens the customer-service chat screen on top of the chat library's ChatActivity, first
 * registering the current user as the visitor. onCreate fills VisitorInfo from the in-memory
 * session values in MemoryData and CMemoryData. It passes the visitor to the BotKitClient
 * singleton and registers this activity as its connection and message listener.
 * onConnectionStateChanged turns state codes into title text, and onDestroy disconnects the shared
 * client.
 */
package bobo.com.taolehui.home.view.activity;

import android.os.Bundle;

import bobo.com.taolehui.config.MemoryData;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.utils.Logger;

import com.sytatia.botkit.BotKitClient;
import com.sytatia.botkit.ChatActivity;
import com.sytatia.botlib.BotLibClient;
import com.sytatia.botlib.VisitorInfo;

/**
 * 在线客服聊天
 */
public class KeFuChatActivity extends ChatActivity implements BotLibClient.ConnectionListener, BotLibClient.MessageListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置访客信息
        /*
           userId 业务系统用户id
           userName 业务系统用户名
           phone 用户手机号码
           nickName 用户昵称
           company 用户公司
           remarks 用户额外信息
         */
        VisitorInfo visitor = new VisitorInfo();
        // The member name is reused for several visitor fields: userName, nickName and company.
        visitor.userId = CMemoryData.getUserId();
        visitor.userName = MemoryData.getMemberName();
        visitor.phone = CMemoryData.getUserMobile();
        visitor.nickName = MemoryData.getMemberName();
        visitor.company = MemoryData.getMemberName();
        visitor.remarks = "客服咨询";
        BotKitClient.getInstance().setVisitor(visitor);
        Logger.i("==KeFuChatActivity==", "用户信息：" + visitor.userName + "|" + visitor.phone + "|" + visitor.userId + "|" + visitor.nickName);

        // 设置连接状态和消息的监听器
        BotKitClient.getInstance().setConnectionListener(this);
        // Both listeners are set on the shared singleton, so this activity receives its callbacks
        // until other code replaces them.
        BotKitClient.getInstance().setMessageListener(this);

        // 设置界面标题
        setTitle("小易智能客服");
    }

    @Override
    public void onConnectionStateChanged(int state) {
        // The base ChatActivity handles the state first, and only then is the title replaced.
        super.onConnectionStateChanged(state);
        // Code 0 shows the disconnected text, 1 the connecting text, and 2 the robot name from
        // BotLibClient; any other code shows the connection-failed text.
        switch (state) {
            case 0 :
                setTitle("连接断开");
                Logger.i("==KeFuChatActivity==", "连接断开");
                break;
            case 1 :
                setTitle("正在连接...");
                Logger.i("==KeFuChatActivity==", "正在连接...");
                break;
            case 2 :
                setTitle(BotLibClient.getInstance().getRobotName());
                Logger.i("==KeFuChatActivity==", "机器人：" + BotLibClient.getInstance().getRobotName());
                break;
            default :
                setTitle("连接失败");
                Logger.i("==KeFuChatActivity==", "连接失败");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is a shared singleton, so the connection is closed explicitly when the screen
        // goes away.
        BotKitClient.getInstance().disconnect();
    }
}
