/*
 * Names pool threads by pool kind with a per-factory counter, so each pool numbers its threads
 * from 1.
 */
package com.baidu.mobileguardian.common.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class PoolThreadFactory implements ThreadFactory {
    /**
     * Atomic because the executor may create threads from several submitting threads at once.
     */
    private AtomicInteger threadCounter = new AtomicInteger(1);
    private boolean uiThread;

    public PoolThreadFactory(boolean isUi) {
        uiThread = isUi;
    }

    @Override
    public Thread newThread(Runnable r) {
        return uiThread ? new Thread(r, "BdOptUiThreadPool#" + threadCounter.getAndIncrement())
            : new Thread(r, "BdOptBkgThreadPool#" + threadCounter.getAndIncrement());
    }

}
