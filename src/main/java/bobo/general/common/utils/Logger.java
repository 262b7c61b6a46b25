/*
 * Thin wrapper over android.util.Log that drops every message while the static sDebug flag is
 * false. The one-argument methods log under the tag "bobo".
 */
package bobo.general.common.utils;

import android.util.Log;

/**
 * Log output that Config switches off in the product environment.
 */
public class Logger {
    private static final String DEFAULT_TAG = "bobo";
    /**
     * Starts as true, so messages are written until setDebug(false) is called.
     */
    private static boolean sDebug = true;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into "null", which Log would otherwise reject.
        if (sDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Exception e) {
        if (sDebug) Log.d(tag, String.valueOf(e.getMessage()), e);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sDebug) Log.e(tag, String.valueOf(msg));
    }
}
