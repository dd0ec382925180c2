/*
 * Carries one download's result. For synchronous tasks it also holds a monitor that lets the
 * starting thread block until the completion callback fires.
 */
package com.baidu.sw.adsdk.adbasic.download;

public class DownloadTask {

    public DownloadTask(boolean isSync) {
        // Only synchronous tasks get a monitor to wait on.
        if (true == isSync) {
            monitor = new Object();
        } else {
            monitor = null;
        }
    }


    /**
     * Sets completed under the monitor before notifyAll, so a waiter that arrives later does not
     * miss the signal. It does nothing for asynchronous tasks.
     */
    public void notifyWaiters() {
        if (null != monitor) {
            synchronized (monitor) {
                completed = true;
                monitor.notifyAll();
            }
        }
    }

    /**
     * Returns at once for asynchronous tasks. An interrupt ends the wait early and leaves status
     * unchanged.
     */
    public void awaitCompletion() {
        if (null != monitor) {
            synchronized (monitor) {
                try {
                    while (!completed) {
                        monitor.wait();
                    }
                } catch (InterruptedException ie) {
                    // Ignore.
                }
            }
        }
    }

    public DownloadTaskInfo info;
    // 2: success, 3: failure
    public int status;
    DownloadListener listener;
    public Object monitor;
    private boolean completed;
}
