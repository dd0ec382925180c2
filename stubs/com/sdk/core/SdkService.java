package com.sdk.core;

import android.app.Application;
import android.util.Log;

import com.sdk.watch.SdkManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the outside SDK's service: a leak watcher. An object handed to watch() should be
 * collected soon; five seconds and one garbage collection later, the watcher logs it if it is not.
 */
public class SdkService implements SdkManager {
    private static final String TAG = "SdkService";
    static final long CHECK_DELAY_MS = 5000;

    private final Application application;
    private final ScheduledExecutorService checker = Executors.newSingleThreadScheduledExecutor();

    SdkService(Application application) {
        this.application = application;
    }

    @Override
    public void watch(Object watchedReference) {
        final WeakReference<Object> ref = new WeakReference<Object>(watchedReference);
        final String name = watchedReference.getClass().getName();
        checker.schedule(new Runnable() {
            @Override
            public void run() {
                if (!isCollected(ref)) {
                    Log.w(TAG, application.getPackageName() + ": " + name + " was not collected");
                }
            }
        }, CHECK_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    static boolean isCollected(WeakReference<?> ref) {
        if (ref.get() == null) {
            return true;
        }
        Runtime.getRuntime().gc();
        return ref.get() == null;
    }
}
