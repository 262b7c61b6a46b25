/*
 * Static helpers that read the display metrics of the given context. They also measure and lay out
 * views that are not attached to a window, so those views can be drawn afterwards.
 */
package bobo.com.taolehui.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen metrics, and laying out views that are drawn to bitmaps without being attached to a window.
 */
public class PhoneUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which
        // gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getPhoneHei(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Measures the view at the screen width (height as its content needs) and lays it out at 0,0.
     */
    public static void layoutView(Context context, View view) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout uses the measured size, so the view ends up as wide as the screen and as tall as
        // it measured.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Measures the view at the given width and at most the given height, and lays it out at 0,0.
     */
    public static void layoutView(Context context, int width, int height, View view) {
        // AT_MOST lets a shorter view keep its own height, while a taller one is capped at height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
