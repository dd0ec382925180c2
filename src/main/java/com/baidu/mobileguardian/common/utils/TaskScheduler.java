package com.baidu.mobileguardian.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 定时任务: postDelayed 在主线程执行; execute/schedule 在后台线程 "TaskScheduler" 执行.
 */
public class TaskScheduler {
    private static Handler sMainHandler;
    private static Handler sWorkerHandler;

    private static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * 后台线程的Handler.
     */
    public static synchronized Handler getHandler() {
        if (sWorkerHandler == null) {
            HandlerThread thread = new HandlerThread("TaskScheduler");
            thread.start();
            sWorkerHandler = new Handler(thread.getLooper());
        }
        return sWorkerHandler;
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        getMainHandler().postDelayed(r, delayMillis);
    }

    public static void execute(Runnable r) {
        getHandler().post(r);
    }

    public static void schedule(Runnable r, long delayMillis) {
        getHandler().postDelayed(r, delayMillis);
    }

    public static void cancel(Runnable r) {
        getHandler().removeCallbacks(r);
        getMainHandler().removeCallbacks(r);
    }
}
