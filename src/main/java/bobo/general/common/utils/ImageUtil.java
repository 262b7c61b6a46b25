/*
 * Prepares images for upload, storage and cropping. getBase64With480x800 reads the file twice:
 * first for its size, then at a power-of-two sample size. It then shrinks the bitmap into the box
 * and encodes it. saveImage2FileByBitmap writes a JPEG and then hands it to the media scanner.
 * toCropForSquare starts the crop screen.
 */
package bobo.general.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.util.Base64;

import bobo.general.common.view.activity.CropImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片处理：压缩转Base64、保存、裁剪
 */
public class ImageUtil {
    /** Request code of the crop screen; its result holds the cropped file's path as "filePath". */
    public static final int REQUEST_CROP = 250;
    /** Shape argument of toCropForSquare: a free rectangle instead of a square. */
    public static final String SHAPE_RECTANGLE = "r";

    /**
     * Reads an image file scaled down to fit 480x800 (800x480 when it is wider than tall) and
     * returns it as JPEG in Base64 (no line breaks); "" if the file cannot be decoded.
     */
    public static String getBase64With480x800(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the header and fills outWidth and outHeight without
        // allocating pixels. A file that is not an image leaves them at or below 0, which the
        // check below catches.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return "";
        }
        boolean wide = options.outWidth > options.outHeight;
        int maxW = wide ? 800 : 480;
        int maxH = wide ? 480 : 800;
        options.inSampleSize = 1;
        // The sample size doubles while the next halving still covers the box, so the decoded
        // bitmap is never smaller than the box. For example, 4000x3000 is wide, so the box is
        // 800x480. A size of 2 gives 2000x1500 and 4 gives 1000x750; 8 would give only 500 wide,
        // so it stays at 4.
        while (options.outWidth / (options.inSampleSize * 2) >= maxW
                && options.outHeight / (options.inSampleSize * 2) >= maxH) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        // Continuing the example, 1000x750 gives min(1, 0.8, 0.64) = 0.64 and a 640x480 result. A
        // bitmap already inside the box keeps its size.
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Saves the bitmap as a JPEG file (making its folders) and has the media scanner index it,
     * so that it shows in the gallery and has a media-store entry.
     */
    public static void saveImage2FileByBitmap(Context context, String path, Bitmap bitmap, int quality) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            // On a write failure the path is never passed to the scanner.
            Logger.e("ImageUtil", "saveImage2FileByBitmap " + path + ": " + e);
            return;
        }
        // The scan runs in the background with no callback, so this method returns before it ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }

    /**
     * Opens the crop screen for a square cut of the image; the result comes to the activity's
     * onActivityResult with {@link #REQUEST_CROP}.
     */
    public static void toCropForSquare(Activity activity, File file) {
        toCropForSquare(activity, file, null);
    }

    /**
     * As {@link #toCropForSquare(Activity, File)}; with shape {@link #SHAPE_RECTANGLE} ("r") the
     * cut is a free rectangle.
     */
    public static void toCropForSquare(Activity activity, File file, String shape) {
        // Comparing from the constant side lets shape be null. Null, like any value other than
        // "r", asks for a square.
        activity.startActivityForResult(CropImageActivity.intent(activity, file.getAbsolutePath(),
                !SHAPE_RECTANGLE.equals(shape)), REQUEST_CROP);
    }
}
