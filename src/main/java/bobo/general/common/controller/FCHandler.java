/*
 * Chains into the default uncaught-exception handler. init wraps whatever handler is installed at
 * that moment. On a crash, uncaughtException first writes a file holding the time, device, thread
 * name and stack trace, then delegates so the usual handling still runs. File names carry a
 * millisecond timestamp, so two crashes in the same second get separate files.
 */
package bobo.general.common.controller;

import android.os.Build;

import bobo.general.common.utils.PathHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception ("force close") handler: writes the crash to a .log file in
 * PathHelper.externalFCLog(), where UploadAbnormalLogService picks it up, then hands the
 * exception on to the handler that was set before.
 */
public class FCHandler implements Thread.UncaughtExceptionHandler {
    /**
     * May be null when no handler was installed. In that case the crash is only logged.
     */
    private final Thread.UncaughtExceptionHandler mPrevious;

    private FCHandler(Thread.UncaughtExceptionHandler previous) {
        this.mPrevious = previous;
    }

    public static void init() {
        // Call once. Each call wraps the current default, so a second call nests one FCHandler
        // inside another and writes every crash twice.
        Thread.setDefaultUncaughtExceptionHandler(new FCHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            writeLog(thread, ex);
        } catch (Throwable ignored) {
            // A log that cannot be written must not hide the crash itself.
        }
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, ex);
        }
    }

    private void writeLog(Thread thread, Throwable ex) throws Exception {
        File dir = new File(PathHelper.externalFCLog());
        // If the directory is missing and cannot be created, the log is skipped and only
        // delegation happens.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        // SSS keeps names distinct down to the millisecond. Locale.US keeps the digits ASCII
        // whatever the device locale is.
        String name = "fc_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(now) + ".log";
        Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, name)), "UTF-8");
        PrintWriter writer = new PrintWriter(out);
        try {
            writer.println("time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } finally {
            // Closing the PrintWriter also closes the underlying stream, which flushes the text to
            // the file.
            writer.close();
        }
    }
}
