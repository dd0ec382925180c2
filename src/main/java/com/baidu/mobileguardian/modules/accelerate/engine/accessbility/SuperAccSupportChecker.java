/*
 * Answers whether the device supports the feature by posting a check to a background thread pool
 * and waiting for it on a latch.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility;

import android.content.Context;

import com.baidu.mobileguardian.common.executor.ThreadPools;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SuperAccSupportChecker {
    static boolean supported = true;

    public static boolean querySuperAccSupport() {
        // The shared flag is reset to true before each query. If the task does not count down
        // within 1000 ms, or the wait is interrupted, the caller gets true.
        supported = true;
        CountDownLatch latch = new CountDownLatch(1);
        ThreadPools.getInstance().postBkg(new SupportCheckTask(latch));
        try {
            latch.await(1000l, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
        }
        return supported;
    }

    static boolean isSupportedOnDevice(Context context) {
        return true;
    }

}
