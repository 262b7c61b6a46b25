/*
 * Loads images into ImageViews with Glide, and every url goes through model, so web addresses get
 * a cache key without their query. loaderImage shows the result as it comes. loaderImageCircle
 * decodes a bitmap, crops it to the center and wraps it in a circular drawable before setting it.
 */
package bobo.general.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import bobo.general.common.config.MyGlideUrl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    /**
     * Loads an image url or local file path into the view.
     */
    public static void loaderImage(String url, int placeholderResId, int errorResId, ImageView imageView) {
        // The request follows the lifecycle of the view's own context.
        Glide.with(imageView.getContext()).load(model(url)).placeholder(placeholderResId).error(errorResId)
                .into(imageView);
    }

    /**
     * Loads an image url or local file path into the view, cut to a circle.
     */
    public static void loaderImageCircle(Context context, String url, int placeholderResId, int errorResId,
                                         final ImageView imageView) {
        Glide.with(context).load(model(url)).asBitmap().centerCrop().placeholder(placeholderResId)
                .error(errorResId).into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource changes only how the loaded bitmap is set: it is
                        // shown through a rounded drawable, and setCircular clips it to a circle
                        // on its shorter side.
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }

    /**
     * Web images are cached by their url without the query (signatures and timestamps change it
     * from one response to the next); anything else goes to Glide as it is.
     */
    private static Object model(String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            int query = url.indexOf('?');
            return new MyGlideUrl(url, query < 0 ? url : url.substring(0, query));
        }
        return url;
    }
}
