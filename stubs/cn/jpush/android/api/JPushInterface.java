// Stand-in for the JPush client SDK (cn.jpush.android.api.JPushInterface), written from its callers.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.security.SecureRandom;

/**
 * Push service entry. This build has no push service: a notification arrives only when
 * {@link #deliverNotification} is called (as the service would on a push). The registration id
 * is made once per install and kept in SharedPreferences, so the server can still bind the
 * device to the user.
 */
public final class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_ID = "registration_id";
    private static final String CHANNEL = "jpush_standin";
    private static boolean sDebug;
    private static int sNotificationId;

    /** Broadcast to the app's receivers when the user taps a push notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /**
     * Unlike the JPush SDK, whose init starts its push service and registers the device with
     * JPush's servers, this stub starts nothing and only reads or makes the local id.
     */
    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (sDebug) {
            Log.d(TAG, "init, registration id " + id);
        }
    }

    /** This install's registration id: 16 hex digits, made on first use. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            // The id is made at random on the device; in the SDK it is assigned by JPush's servers
            // when registration succeeds.
            id = String.format("%016x", new SecureRandom().nextLong());
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    /**
     * A push reaches this install: shows it in the status bar; tapping it broadcasts
     * {@link #ACTION_NOTIFICATION_OPENED} to the app's receivers.
     */
    public static void deliverNotification(Context context, String title, String alert) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int id = ++sNotificationId;
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName());
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(alert)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, opened,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        nm.notify(id, builder.build());
        if (sDebug) {
            Log.d(TAG, "notification " + id + ": " + title);
        }
    }
}
