package bobo.general.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import bobo.general.common.App;

/**
 * 内存相关工具
 */
public class MemoryUtils {

    /**
     * 获取空闲内存占 jvm 已分配内存的比例
     */
    public static double getMemoryPercent() {

        // 得到当前进程的内存上限值
        ActivityManager manager = (ActivityManager) App.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // These two calls discard their results and only show the available limits.
        manager.getMemoryClass(); // 获取 APP 所需要的内存空间大小（M）
        Runtime.getRuntime().maxMemory(); // jvm 可以分配给 APP 的总内存空间大小
        long total = Runtime.getRuntime().totalMemory(); // jvm 以及分配给 APP 的内存
        long free = Runtime.getRuntime().freeMemory(); // jvm 以及分配给 APP 的内存中自由内存
        //计算空闲内存比例
        float percent = (float) ((total * 1.0 / (1024 * 1024)));
        float percent1 = (float) (free * 1.0 / (1024 * 1024));
        // The ratio is free heap over heap already taken from the system, e.g. 8 MB free of 32 MB
        // gives 0.25.
        return (double) percent1/percent;
    }
}
