package bobo.general.common.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bobo.general.common.config.RespectiveData;

import cn.jpush.android.api.JPushInterface;

/**
 * Receiver of the push service's broadcasts. Tapping a push notification opens the app's main
 * screen afresh (its class from RespectiveData), which loads the unread message count again.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent main = new Intent(context, RespectiveData.getMainActivityClass());
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(main);
        }
    }
}
