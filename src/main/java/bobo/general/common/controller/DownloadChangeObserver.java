/*
 * Turns DownloadManager content changes into progress updates: on each change it looks up the
 * single download whose id was set, computes the percentage of bytes received, and posts a
 * ProgressEvent on the shared bus.
 */
package bobo.general.common.controller;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import bobo.general.common.busManger.BusManager;
import bobo.general.common.model.ProgressEvent;
import bobo.general.common.utils.Logger;

/***
 * 下载进度监听器
 */
public class DownloadChangeObserver extends ContentObserver {
	private Context context;
	private long downloadId;

	public DownloadChangeObserver(Context context, Handler handler) {
		super(handler);
		this.context = context;
	}

	@Override
	public void onChange(boolean selfChange) {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor c = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(query);
		if (c != null && c.moveToFirst()) {
			int columnTotal = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
			int columnDownload = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
			int total = c.getInt(columnTotal);
			int download = c.getInt(columnDownload);
			// The float cast avoids integer division: 512 of 2048 bytes gives 0.25 * 100 = 25, not
			// 0.
			int progress = Math.round((float) download / total * 100f);
			// 进度
			Logger.i("==progress==", progress + "");
			BusManager.getBus().post(new ProgressEvent(true, progress));
			
			if (progress == 100) {
				Logger.i("==progress==", "下载完成");
			}
		}
		// Kept outside the moveToFirst branch so an empty cursor is closed as well.
		if (c != null) {
			c.close();
		}

	}

	public long getDownloadId() {
		return downloadId;
	}

	public void setDownloadId(long downloadId) {
		this.downloadId = downloadId;
	}

}
