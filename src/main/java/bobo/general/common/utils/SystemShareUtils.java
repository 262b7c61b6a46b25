/*
 * Shares images through the system chooser, and finds or creates their media-store entries. For a
 * single file, the uri depends on the API level: from Android N it is a content uri from
 * getImageContentUri, before that a file uri. Both shares go through start, which grants read
 * access and opens the chooser.
 */
package bobo.general.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import bobo.general.common.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 调用系统分享图片
 */
public class SystemShareUtils {

    /**
     * Opens the system share sheet for one image file; does nothing if the file is missing.
     */
    public static void shareImage(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getImageContentUri(context, file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        start(context, intent);
    }

    /**
     * Opens the system share sheet for several images.
     */
    public static void shareImage(Context context, ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // The grant lets the receiving app read the content uris in EXTRA_STREAM, which it could
        // not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.utils_share_title));
        // NEW_TASK lets context be something other than an Activity, such as the application.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * The media-store (content://) uri of an image file, adding the image to the media store if
     * it is not there yet. Before Android 10 the entry points at the file; from 10 on the store
     * gets a copy under Pictures/.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String path = imageFile.getAbsolutePath();
        // Looks for an existing row whose DATA column equals the absolute path. The try block
        // closes the cursor on every path.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
            }
        }
        ContentValues values = new ContentValues();
        // Every new entry is typed image/jpeg, whatever the file actually holds.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATA, path);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + PathHelper.APP_ROOT_NAME);
        // If insert returns null, no copy is made and null is returned.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (InputStream in = new FileInputStream(imageFile);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A failed copy removes the half-written entry and falls back to a file uri, so no
                // empty image stays in the media store.
                context.getContentResolver().delete(uri, null, null);
                return Uri.fromFile(imageFile);
            }
        }
        return uri;
    }
}
