/*
 * Checks whether any writable storage is listed. If so, it calls the monitor's onStorageReady at
 * once; otherwise it posts a RetryStartTask that calls it once after 6000 ms.
 */
package com.baidu.xsecurity.core.sdcarddetect;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.xsecurity.storage.SdCardUtils;

class WaitForObserversTask implements Runnable {
    final SdCardMonitor monitor;

    WaitForObserversTask(SdCardMonitor monitor) {
        this.monitor = monitor;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // Maybe the disk is not available, wait for 6s
        if (SdCardUtils.listWritableStorage().size() > 0) {
            monitor.onStorageReady();
        } else {
            ApplicationUtils.postDelayed(new RetryStartTask(this), 6 * 1000L);
        }
    }

}
