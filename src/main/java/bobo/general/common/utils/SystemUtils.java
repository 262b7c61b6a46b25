/*
 * Reads device and package facts and can end the app's process. The methods share no state.
 */
package bobo.general.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

public class SystemUtils {
    /** The device's ANDROID_ID. */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** versionName of the app, "" if the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Ends the app's process. */
    public static void killProcess(Context context) {
        // Kills the current process directly by its own pid, so no activity lifecycle callbacks
        // run first.
        Process.killProcess(Process.myPid());
    }
}
