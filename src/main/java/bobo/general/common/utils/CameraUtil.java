/*
 * Starts the photo picker library's album and camera screens with fixed request codes, so the
 * calling activity matches the result in its own onActivityResult. Nothing is kept between calls,
 * and the chosen paths arrive later in the result intent under the keys named on the request
 * codes.
 */
package bobo.general.common.utils;

import android.app.Activity;

import com.foamtrace.photopicker.ImageModel;
import com.foamtrace.photopicker.PhotoPickerActivity;

import java.util.ArrayList;

/**
 * 相册选图、拍照
 */
public class CameraUtil {
    /** Request code of taking a photo; the result holds the photo's path as "IMG_PATH". */
    public static final int REQUEST_CAMERA = 125;
    /** Request code of the album; the result holds an ArrayList of ImageModel as "select_result". */
    public static final int REQUEST_ALBUM = 300;
    /** Album mode: one image. */
    public static final int MODE_SINGLE = 1;

    /**
     * Opens the album through the system picker.
     *
     * @param maxCount most images returned (in multiple mode)
     * @param selected the images chosen before; the system picker cannot show them, so the
     *                 result holds only the new choice
     * @param mode     {@link #MODE_SINGLE} for one image, anything else for up to maxCount
     */
    public static void defaultTurnToAlbum(Activity activity, int maxCount, ArrayList<ImageModel> selected, int mode) {
        // Single mode asks for exactly one image whatever maxCount is: mode 1 with maxCount 9
        // gives 1, and mode 2 with maxCount 9 gives 9.
        int max = mode == MODE_SINGLE ? 1 : maxCount;
        activity.startActivityForResult(PhotoPickerActivity.albumIntent(activity, max), REQUEST_ALBUM);
    }

    /**
     * Takes a photo with the camera app, asking for the front camera, into {@link PathHelper#camera()}.
     */
    public static void jumpToFrontCameraGetPic(Activity activity) {
        // The authority is the package name plus ".fileprovider". It has to match a provider the
        // app declares, or the camera app cannot be given the file to write.
        activity.startActivityForResult(PhotoPickerActivity.cameraIntent(activity, PathHelper.camera(),
                activity.getPackageName() + ".fileprovider", true), REQUEST_CAMERA);
    }

    /**
     * The same capture as {@link #jumpToFrontCameraGetPic(Activity)}.
     */
    public static void jumpToFrontCameraGetPicType(Activity activity) {
        jumpToFrontCameraGetPic(activity);
    }
}
