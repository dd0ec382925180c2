/*
 * Implemented by QueueFlusher, which RequestDispatcher registers as the remote channel's observer.
 */
package com.baidu.bair.impl.svc.cache;

/**
 * Notified by the transport to flush or wake the request queue.
 */
public interface QueueListener {
    public void wake();

    public void flush();
}
