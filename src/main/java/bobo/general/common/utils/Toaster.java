/*
 * Shows messages through one shared Toast, which show() creates on first use if init() was not
 * called. Like any Toast, it has to be made and shown on a thread with a Looper, normally the main
 * thread.
 */
package bobo.general.common.utils;

import android.widget.Toast;

import bobo.general.common.App;

/**
 * Toasts on the application context; init() after App.init.
 */
public class Toaster {
    private static Toast sToast;

    /** Makes the one Toast that every message reuses, so a new message replaces the last. */
    public static void init() {
        sToast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_SHORT);
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (sToast == null) {
            init();
        }
        sToast.setText(msg);
        sToast.setDuration(duration);
        sToast.show();
    }
}
