package com.baidu.xsecurity.core.sdcarddetect;

import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.utils.LogUtils2;

/**
 * Starts SDCardFileObserverService once writable storage is there, or after one 6 s wait.
 */
public class SdCardMonitor {
    private volatile static SdCardMonitor instance;
    private Context appContext;

    private SdCardMonitor(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SdCardMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (SdCardMonitor.class) {
                if (instance == null) {
                    instance = new SdCardMonitor(context);
                }
            }
        }
        return instance;
    }

    public void start() {
        new WaitForObserversTask(this).run();
    }

    void onStorageReady() {
        LogUtils2.logDebug("SdCardMonitor", "start file observer service");
        appContext.startService(new Intent(appContext, SDCardFileObserverService.class));
    }
}
