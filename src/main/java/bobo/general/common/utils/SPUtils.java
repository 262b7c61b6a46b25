/*
 * Reads and writes single values in one private preferences file, fetched from the application
 * instance on every call. Writes use apply, so the value changes in memory at once and the disk
 * write happens in the background.
 */
package bobo.general.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import bobo.general.common.App;

/**
 * The app's SharedPreferences file, read and written by key.
 */
public class SPUtils {
    private static final String FILE_NAME = "bobo_common_data";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        // A key stored as another type, for example with putString, makes getInt throw
        // ClassCastException instead of returning def.
        return sp().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float def) {
        return sp().getFloat(key, def);
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }
}
