package bobo.general.common.utils;

import bobo.general.common.App;

public class DisplayUtils {
    /** The app's name with its version name, e.g. "淘乐汇 7.0" (shown as the download title). */
    public static String getCNVersionName() {
        return App.getInstance().getApplicationInfo().loadLabel(App.getInstance().getPackageManager())
                + " " + SystemUtils.getVersionName(App.getInstance());
    }
}
