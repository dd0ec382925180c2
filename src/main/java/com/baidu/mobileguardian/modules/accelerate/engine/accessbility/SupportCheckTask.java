/*
 * Background task that clears the checker's shared flag when the device check fails, then counts
 * down the latch so the waiting caller wakes before its timeout.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility;

import com.baidu.mobileguardian.common.utils.ApplicationUtils;

import java.util.concurrent.CountDownLatch;

final class SupportCheckTask implements Runnable {

    final CountDownLatch latch;

    SupportCheckTask(CountDownLatch latch) {
        this.latch = latch;
    }

    public void run() {
        if (!SuperAccSupportChecker.isSupportedOnDevice(ApplicationUtils.getApplicationContext())) {
            SuperAccSupportChecker.supported = false;
        }
        // The countdown runs on both paths, so the caller never waits the full second once the
        // check has run.
        latch.countDown();
    }
}
