/*
 * Queues APK downloads with the system DownloadManager and records the returned id in CMemoryData
 * so other code can find the download later. Both downloadApk overloads build a request from the
 * URL, name the file after the URL's last path segment, set the package MIME type and a completion
 * notification, then enqueue it. The observer overload also stores the file name, hands the id to
 * a DownloadChangeObserver and registers it on the downloads content URI to receive progress
 * callbacks.
 */
package bobo.general.common.controller;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import bobo.general.common.config.CMemoryData;
import bobo.general.common.utils.DisplayUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.PathHelper;

import java.io.File;

public class BackGroundController {

	/**
	 * Registered with notifyForDescendants set to true, so the observer hears changes to any
	 * download row under this URI, including the one just enqueued.
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://downloads/my_downloads");

	private Context mContext;

	public BackGroundController(Context context) {
		this.mContext = context;
	}

	/**
	 * Returns without queuing anything if the URL cannot become a request; a failure to set the
	 * destination is only logged, and the download is still enqueued.
	 */
	public void downloadApk(final String url, final DownloadChangeObserver downloadChangeObserver) {
		String apkName = "";
		Request request = null;
		try {
			request = new Request(Uri.parse(url));
		} catch (Exception e) {
			Logger.i("===DownloadReceiver===", "Exception0:" + e.getMessage());
			return;
		}
		request.setTitle(DisplayUtils.getCNVersionName());
		request.setAllowedNetworkTypes(Request.NETWORK_WIFI | Request.NETWORK_MOBILE);
		// setNotificationVisibility needs API level 11, hence the guard.
		if (Build.VERSION.SDK_INT >= 11) {
			request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		}
		apkName = getApkName(url);
		try {
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS + File.separator, apkName);
		} catch (Exception e) {
			Logger.i("===DownloadReceiver===", "Exception1:" + e.getMessage());
		}
		request.setMimeType("application/vnd.android.package-archive");
		final DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		long id = 0;
		try {
			id = dm.enqueue(request);

			// Stored only after enqueue succeeds, so the id and name always belong to a download
			// that was actually queued.
			CMemoryData.setApkDownloadId(id);
			CMemoryData.setApkDownloadFileName(apkName);

			Logger.i("===DownloadReceiver===", "setDownloadId:" + id);
			Logger.i("===DownloadReceiver===", "setApkDownloadFileName:" + apkName);
			if(this.mContext != null){
				// The id must be set before registering, because onChange queries by this id as
				// soon as any change arrives.
				downloadChangeObserver.setDownloadId(id);
				this.mContext.getContentResolver().registerContentObserver(CONTENT_URI, true, downloadChangeObserver);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.i("===DownloadReceiver===", "Exception2:" + e.getMessage());
		}

	}

	/**
	 * Unlike the overload above, this takes the notification title from the caller, saves into
	 * PathHelper.getApkPath(), ignores destination failures, stores only the id and registers no
	 * progress observer.
	 */
	public void downloadApk(String title, String url) {
		String apkName = "";
		Request request = null;
		try {			
			request = new Request(Uri.parse(url));
		} catch (Exception e) {
			Logger.d("", e);
			return;
		}
		request.setTitle(title);
		request.setAllowedNetworkTypes(Request.NETWORK_WIFI | Request.NETWORK_MOBILE);
		if (Build.VERSION.SDK_INT >= 11) {
			request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		}
		apkName = getApkName(url);
		try {
			request.setDestinationInExternalPublicDir(PathHelper.getApkPath(), apkName);
		} catch (Exception e) {

		}
		request.setMimeType("application/vnd.android.package-archive");
		final DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		long id = 0;
		try {
			id = dm.enqueue(request);
			CMemoryData.setApkDownloadId(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 功能描述：如果路径不存在则创建文件夹
	 */
	private boolean getDir(String path) {
		File dir = new File(path);
		// True if the directory already exists; otherwise mkdirs decides, which fails when a plain
		// file occupies the path.
		return (dir.exists() && dir.isDirectory()) ? true : dir.mkdirs();
	}

	/***
	 * 功能描述：根据下载的实际url得到apk名字
	 */
	private String getApkName(String url) {
		String apkName = "";
		try {
			// With no slash, lastIndexOf gives -1, so the whole URL is returned; a URL ending in
			// "/" gives an empty name.
			apkName = url.substring(url.lastIndexOf("/") + 1);
		} catch (Exception e) {

		}
		return apkName;
	}
}
