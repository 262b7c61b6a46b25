/*
 * Tells whether given apps are installed by asking the PackageManager for their package info,
 * which throws NameNotFoundException for a missing package. QQ counts as installed when either of
 * its two package names is found.
 */
package bobo.general.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 判断QQ、微信客户端是否安装
 */
public class QQUtils {
    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.qqlite"};
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    public static boolean isQQClientAvailable(Context context) {
        for (String name : QQ_PACKAGES) {
            if (isInstalled(context, name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether some installed app can handle the intent.
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        // queryIntentActivities lists every activity whose filter matches the intent. An empty
        // list means no installed app matches it.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WEIXIN_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
