/*
 * Measures, formats and deletes files on disk by walking folder trees recursively. getFolderSize
 * and deleteFolderFiles both descend into every child. The two clean methods empty the app's cache
 * and files folders but keep the folders themselves. getFormatSize turns a byte count into display
 * text.
 */
package bobo.general.common.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清理
 */
public class DataCleanManager {

    /**
     * Size in bytes of a file, or of everything under a folder; 0 if it does not exist.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a folder that cannot be read, so that folder counts as 0 bytes
        // instead of failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Formats a size in bytes with two decimals in the largest unit it reaches: "1.50KB",
     * "12.00MB", "2.35GB", "1.00TB"; under 1 KB it is "0".
     */
    public static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        if (value < 1) {
            return "0";
        }
        int unit = 0;
        // The loop stops at TB, so any larger size stays in TB. For example, 1536 bytes gives 1.5
        // and "1.50KB", and 3 * 1024^3 bytes gives 3 after two divisions and "3.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    /**
     * Deletes everything under path; with deleteThisPath, path itself as well.
     */
    public static void deleteFolderFiles(String path, boolean deleteThisPath) {
        if (path == null || path.isEmpty()) {
            return;
        }
        File file = new File(path);
        // For a plain file listFiles is null, so only the delete below applies. Children are
        // always removed first, because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderFiles(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * 清除本应用内部缓存(/data/data/包名/cache)
     */
    public static void cleanInternalCache(Context context) {
        deleteFolderFiles(context.getCacheDir().getAbsolutePath(), false);
    }

    /**
     * 清除本应用files目录(/data/data/包名/files)
     */
    public static void cleanFiles(Context context) {
        deleteFolderFiles(context.getFilesDir().getAbsolutePath(), false);
    }
}
