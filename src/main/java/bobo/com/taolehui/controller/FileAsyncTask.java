/*
 * Downloads an image through Glide on a background thread. Back on the main thread it copies the
 * file into the camera folder under a timestamp name, asks the media scanner to index the copy and
 * shows a success toast.
 */
package bobo.com.taolehui.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import bobo.general.common.utils.FileUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.PathHelper;
import bobo.general.common.utils.Toaster;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileAsyncTask extends AsyncTask<String, Void, File> {
    private final Context context;

    public FileAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected File doInBackground(String... params) {
        // Only the first URL is used, and any further params are ignored.
        String url = params[0];
        try {

            //在子线程中执行下载用的到是FutureTarget
            FutureTarget<File> futureTarget = Glide.with(context).load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            // get() blocks until Glide has the file, which is why this runs in doInBackground. Any
            // exception makes the method return null.
            File file = futureTarget.get();

            return file;
        } catch (Exception e) {
        }
        return null;
    }


    @Override
    protected void onPostExecute(File result) {
        // A null result means the download failed, so nothing is copied and no toast is shown.
        if (result == null){
            return;

        }
        String sourcePath = result.getPath();
        Logger.i("path",sourcePath);
        // The pattern gives a 14-digit name down to the second, so two saves within the same
        // second get the same destination path.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = format.format(new Date());

        String destPath = PathHelper.camera()  + "/" + fileName + ".JPEG";
        FileUtils.copyFile(sourcePath, destPath);

        //通知图库更新
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri localUri = Uri.fromFile(new File(destPath));
        localIntent.setData(localUri);
        context.sendBroadcast(localIntent);
        Toaster.showShortToast("保存图片成功");
    }
}
