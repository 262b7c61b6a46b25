/*
 * Renders a LinearLayout off-screen into a new bitmap whose size is the clamped width by the given
 * height.
 */
package bobo.com.taolehui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Drawing layouts into bitmaps (for the pictures that are shared).
 */
public class ImageUtil {

    /**
     * Lays the layout out at width x height (the width no more than maxWidth) and draws it into a
     * bitmap of that size.
     */
    public static Bitmap getLinearLayoutBitmap(LinearLayout layout, int width, int height, int maxWidth) {
        // For example, width 1200 with maxWidth 1080 gives a bitmap 1080 pixels wide.
        int w = Math.min(width, maxWidth);
        layout.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Measure and layout must come before draw, or a detached layout draws at zero size.
        layout.layout(0, 0, w, height);
        Bitmap bitmap = Bitmap.createBitmap(w, height, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }
}
