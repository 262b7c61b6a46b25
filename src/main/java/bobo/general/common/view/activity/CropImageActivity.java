/*
 * Produces a cropped copy of an image file and returns its path, without any layout of its own.
 * onCreate picks the output file, then either launches a crop app or, when none exists, calls
 * cropHere directly. onActivityResult reads the crop app's answer and falls back to cropHere when
 * the app reported success but wrote nothing. Every successful path ends in finishWith. mOutput is
 * the one value these steps share, and onSaveInstanceState keeps it across recreation, so the
 * answer can still be matched to its file after the activity was rebuilt while the crop screen was
 * open.
 */
package bobo.general.common.view.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import bobo.general.common.utils.ImageUtil;
import bobo.general.common.utils.PathHelper;

import java.io.File;

/**
 * Headless crop step for {@link ImageUtil#toCropForSquare}: hands the image to the system crop
 * screen (square or free) writing to a new file in {@link PathHelper#camera()}; where no app
 * offers cropping, or it writes nothing, the image is cut here (centre square, or kept whole
 * for a free shape). The result holds the new file's path as {@link #EXTRA_FILE_PATH}.
 */
public class CropImageActivity extends Activity {
    public static final String EXTRA_FILE_PATH = "filePath";
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_SQUARE = "square";
    private static final String STATE_OUTPUT = "output";
    private static final int REQUEST_SYSTEM_CROP = 1;
    /** Longest side of an image cut here. */
    private static final int MAX_SIDE = 1080;

    /**
     * Set in onCreate or restored there from the saved state; onActivityResult and cropHere read
     * it, so it is never null once onCreate has returned.
     */
    private File mOutput;

    /**
     * sourcePath must lie under a location shared by the app's FileProvider, because onCreate
     * turns it into a content URI, and getUriForFile throws for files outside the configured
     * roots.
     */
    public static Intent intent(Context context, String sourcePath, boolean square) {
        return new Intent(context, CropImageActivity.class).putExtra(EXTRA_SOURCE, sourcePath)
                .putExtra(EXTRA_SQUARE, square);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation only the output path is restored and nothing new is launched; the
        // pending crop still reports to onActivityResult.
        if (savedInstanceState != null) {
            mOutput = new File(savedInstanceState.getString(STATE_OUTPUT));
            return; // the system crop screen is already open
        }
        // The timestamp gives each run its own file, so a later crop never overwrites an earlier
        // result.
        mOutput = new File(PathHelper.camera(), "crop_" + System.currentTimeMillis() + ".jpg");
        // The folder must exist before the crop app or cropHere writes into it; a false return
        // (folder already there) is ignored.
        mOutput.getParentFile().mkdirs();
        // The authority must match a provider declared for this package, or getUriForFile throws
        // IllegalArgumentException.
        String authority = getPackageName() + ".fileprovider";
        Uri source = FileProvider.getUriForFile(this, authority, new File(getIntent().getStringExtra(EXTRA_SOURCE)));
        Uri output = FileProvider.getUriForFile(this, authority, mOutput);
        Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                .putExtra("crop", "true").putExtra("scale", true).putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With no square extra given, the crop defaults to square, both here and in cropHere.
        if (getIntent().getBooleanExtra(EXTRA_SQUARE, true)) {
            crop.putExtra("aspectX", 1).putExtra("aspectY", 1);
        }
        // The grant flags cover URIs in ClipData as well as the data URI, so adding the output URI
        // lets the crop app write it and not only read the source.
        ClipData uris = ClipData.newRawUri("", source);
        uris.addItem(new ClipData.Item(output));
        crop.setClipData(uris);
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // resolveActivity is null when no installed app handles the crop action, so the image is
        // cut here at once.
        if (crop.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(crop, REQUEST_SYSTEM_CROP);
        } else {
            cropHere();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_OUTPUT, mOutput.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back or cancel in the crop app cancels this step too, and no fallback crop runs.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (mOutput.length() > 0) {
            finishWith(mOutput);
        } else {
            cropHere();
        }
    }

    private void cropHere() {
        String source = getIntent().getStringExtra(EXTRA_SOURCE);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass fills only outWidth and outHeight, so the size can be chosen without
        // decoding pixels.
        BitmapFactory.decodeFile(source, options);
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving would still leave the long side at or
        // above MAX_SIDE: a 4000x3000 source goes 1 to 2 (4000/2 = 2000 ≥ 1080) and stops because
        // 4000/4 = 1000, so it decodes at 2000x1500. An unreadable file gives no size, the loop
        // stops at 1, and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Keeps the centred square: for 1500x2000 the side is 1500, x = (1500-1500)/2 = 0 and y =
        // (2000-1500)/2 = 250.
        if (getIntent().getBooleanExtra(EXTRA_SQUARE, true)) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        ImageUtil.saveImage2FileByBitmap(this, mOutput.getAbsolutePath(), bitmap, 90);
        finishWith(mOutput);
    }

    /**
     * The extra holds an absolute path, so the caller can open the file directly.
     */
    private void finishWith(File file) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE_PATH, file.getAbsolutePath()));
        finish();
    }
}
