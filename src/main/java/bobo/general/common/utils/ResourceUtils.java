/*
 * Every method reads through App.getInstance(), so these can be used only once the application
 * instance is set. ContextCompat handles colors and drawables on older API levels.
 */
package bobo.general.common.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import bobo.general.common.App;

/**
 * Resources of the application, without a Context at hand.
 */
public class ResourceUtils {
    public static String getString(int resId) {
        return App.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(App.getInstance(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(App.getInstance(), resId);
    }
}
