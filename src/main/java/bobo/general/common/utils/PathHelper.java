/*
 * Builds absolute path strings for app folders under the external storage root, plus the public
 * Pictures folder and a resource Uri. Every folder path comes from globalExternal(), so
 * APP_ROOT_NAME decides where they all sit. The methods only compose strings; nothing here creates
 * or checks a directory.
 */
package bobo.general.common.utils;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Environment;

import bobo.general.common.App;

public class
PathHelper {

    /**
     * Not final, so assigning it changes every path returned by later calls.
     */
    public static String APP_ROOT_NAME = "AiDianZi";
    public static final String APP_TAOLEHUI_ROOT_NAME = "AiDianZi";

    /* 应用在外部存储的根目录 */
    public static String globalExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + APP_ROOT_NAME;
    }

    /* 公共图片目录 */
    public static String externalPublicPictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    public static String Cache() {
        return globalExternal() + "/Cache";
    }

    public static String externalPictures() {
        return globalExternal() + "/Cache/Pictures";
    }

    public static String getImageCachePath() {
        return globalExternal() + "/Cache/GlideIamge";
    }

    public static String getShareImage() {
        return globalExternal() + "/Cache/shareImage";
    }

    public static String getApkPath() {
        return globalExternal() + "/Cache/apk";
    }

    public static String camera() {
        return globalExternal() + "/Camera";
    }

    /**
     * 外部存储内存(log目录)
     */
    public static String externalFCLog() {
        return globalExternal() + "/FC";
    }

    /**
     * 获取某个资源的 Uri
     */
    public static Uri getRawResourceUri(int id) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +App.getInstance().getPackageName() + "/" + id);
    }

    public static String appResource(){
        return globalExternal() + "/resource";
    }
}
