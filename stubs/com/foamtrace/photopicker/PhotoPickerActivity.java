// Stand-in for the photopicker library (com.foamtrace.photopicker.PhotoPickerActivity), written from its callers.
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Headless screen that gets images from the device through the system: the album (the system
 * image picker; each picked image is copied to this app's cache so that it has a file path) or
 * the camera (the photo is written to a file through the app's FileProvider). The result
 * intent holds {@link #EXTRA_RESULT} (album) or {@link #EXTRA_IMG_PATH} (camera).
 */
public class PhotoPickerActivity extends Activity {
    /** Album result: ArrayList of {@link ImageModel}, the picked images in order. */
    public static final String EXTRA_RESULT = "select_result";
    /** Camera result: path of the photo file. */
    public static final String EXTRA_IMG_PATH = "IMG_PATH";

    private static final String EXTRA_MAX_COUNT = "max_count";
    private static final String EXTRA_CAMERA_DIR = "camera_dir";
    private static final String EXTRA_AUTHORITY = "authority";
    private static final String EXTRA_FRONT = "front";
    private static final String STATE_PHOTO = "photo";
    private static final int REQUEST_SYSTEM = 1;

    private String mPhotoPath;

    /** Picks up to maxCount images from the album. */
    public static Intent albumIntent(Context context, int maxCount) {
        return new Intent(context, PhotoPickerActivity.class).putExtra(EXTRA_MAX_COUNT, maxCount);
    }

    /**
     * Takes a photo into a new file in dir; authority is the app's FileProvider (it must cover
     * dir), front asks the camera app for the front camera.
     */
    public static Intent cameraIntent(Context context, String dir, String authority, boolean front) {
        return new Intent(context, PhotoPickerActivity.class).putExtra(EXTRA_CAMERA_DIR, dir)
                .putExtra(EXTRA_AUTHORITY, authority).putExtra(EXTRA_FRONT, front);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(STATE_PHOTO);
            return; // the system screen is already open
        }
        Intent intent = getIntent();
        Intent system;
        String dir = intent.getStringExtra(EXTRA_CAMERA_DIR);
        if (dir == null) {
            // This stub hands the album to the system picker, unlike the library, which shows its
            // own grid of the device's images. The limit is only applied afterwards: copyPicked
            // drops whatever comes after the first max images.
            system = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        } else {
            String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
            File photo = new File(dir, name);
            photo.getParentFile().mkdirs();
            mPhotoPath = photo.getAbsolutePath();
            Uri uri = FileProvider.getUriForFile(this, intent.getStringExtra(EXTRA_AUTHORITY), photo);
            system = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
            system.setClipData(ClipData.newRawUri("", uri));
            system.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.getBooleanExtra(EXTRA_FRONT, false)) {
                // honoured by many camera apps; there is no standard extra
                system.putExtra("android.intent.extras.CAMERA_FACING", 1);
            }
        }
        if (system.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(system, REQUEST_SYSTEM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO, mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent result = null;
        if (resultCode == RESULT_OK && mPhotoPath != null) {
            if (new File(mPhotoPath).length() > 0) {
                result = new Intent().putExtra(EXTRA_IMG_PATH, mPhotoPath);
            }
        } else if (resultCode == RESULT_OK && data != null) {
            ArrayList<ImageModel> images = copyPicked(data);
            if (!images.isEmpty()) {
                result = new Intent().putExtra(EXTRA_RESULT, images);
            }
        }
        setResult(result != null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    private ArrayList<ImageModel> copyPicked(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        File dir = new File(getCacheDir(), "photopicker");
        dir.mkdirs();
        ArrayList<ImageModel> images = new ArrayList<>();
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < uris.size() && images.size() < max; i++) {
            File file = new File(dir, "pick_" + stamp + "_" + i + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                images.add(new ImageModel(file.getAbsolutePath()));
            } catch (IOException e) {
                file.delete();
            }
        }
        return images;
    }
}
