/*
 * Downloads an image through Glide on a background thread. Once it arrives, the task copies it
 * into the camera folder under a timestamp name and builds a file Uri for the copy.
 */
package bobo.com.taolehui.controller;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import bobo.general.common.utils.FileUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.PathHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareFileAsyncTask extends AsyncTask<String, Void, File> {
    private final Context context;
    private String contentStr;

    public ShareFileAsyncTask(Context context, String contentStr) {
        this.context = context;
        this.contentStr = contentStr;
    }

    @Override
    protected File doInBackground(String... params) {
        String url = params[0];
        try {

            //在子线程中执行下载用的到是FutureTarget
            FutureTarget<File> futureTarget = Glide.with(context).load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            // get() blocks until the download completes, so it has to stay off the main thread.
            // Any failure makes the method return null.
            File file = futureTarget.get();

            return file;
        } catch (Exception e) {
        }
        return null;
    }


    @Override
    protected void onPostExecute(File result) {
        // When the download failed and returned null, all copying is skipped.
        if (result == null) {
            return;

        }
        String sourcePath = result.getPath();
        Logger.i("path", sourcePath);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = format.format(new Date());

        // The copy gets a 14-digit yyyyMMddHHmmss name with a .JPEG suffix, the same scheme
        // FileAsyncTask uses, so two copies made within one second share a path.
        String destPath = PathHelper.camera() + "/" + fileName + ".JPEG";
        FileUtils.copyFile(sourcePath, destPath);
        File file = new File(destPath);
        Uri uriToFile = Uri.fromFile(file);
    }
}
