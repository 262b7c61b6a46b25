/*
 * Pixel sizes taken from the display metrics of the application or of a given context.
 */
package bobo.general.common.utils;

import android.content.Context;

import bobo.general.common.App;

public class ScreenUtils {
    /** Screen width in pixels. */
    public static int getWindowsWidth() {
        return App.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which
        // gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
