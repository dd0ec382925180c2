/*
 * Client-side request pipeline. send queues a task for DispatchThread, which sends requests
 * through the transport and keeps them in inFlight until ResponseHandler sees a final status.
 * QueueFlusher re-queues everything when the remote channel asks. start must run before send or
 * sendBlocking, because the transport and cache store are created there.
 */
package com.baidu.bair.impl.svc.cache;

import com.baidu.bair.impl.svc.bpc.stats.LatencyStats;
import com.baidu.bairInject.Hack;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestDispatcher {
    private int startCount = 0;
    private long retryDelay = 200L;
    ConcurrentLinkedQueue<RequestTask> pendingQueue = new ConcurrentLinkedQueue<RequestTask>();
    ConcurrentHashMap<String, RequestTask> inFlight = new ConcurrentHashMap<String, RequestTask>();

    private DispatchThread dispatchThread = new DispatchThread(this);
    private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(
            2);
    BpcChannel transport;
    com.baidu.bair.impl.svc.bpc.cache.CacheStore sender;

    public RequestDispatcher() {
        Class<Hack> hackClass = Hack.class;
    }

    // Creates the transport and starts dispatching on the first call
    public synchronized void start(int mode) {
        // Only the first call builds the transport and starts the thread, which can be started
        // only once. Later calls just increment the count.
        if (this.startCount == 0) {
            ResponseHandler handler = new ResponseHandler(this);
            switch (mode) {
                // Mode 1 uses the direct channel with no QueueFlusher attached. Any other mode
                // uses the remote channel and registers one.
                case 1:
                    transport = new com.baidu.bair.impl.svc.bpc.channel.DirectBpcChannel();
                    transport.setCallback(handler);
                    transport.connect();
                    break;
                default:
                    transport = new com.baidu.bair.impl.svc.bpc.channel.RemoteBpcChannel();
                    QueueListener qf = new QueueFlusher(this);
                    transport.setObserver(qf);
                    transport.setCallback(handler);
                    transport.connect();
                    break;
            }

            sender = new com.baidu.bair.impl.svc.bpc.cache.CacheStore(
                    com.baidu.bair.impl.svc.core.ServiceFramework.getInstance()
                            .getContext());
            dispatchThread.start();
        }
        this.startCount++;
    }

    public String send(BpcRequest request) {
        LatencyStats.getInstance().recordPrimary(100, 0);
        // Validate request before enqueue
        if (request == null) {
            LatencyStats.getInstance().recordPrimary(100, 4);
            return null;
        } else {
            LatencyStats.getInstance().recordPrimary(100, 3);
            request.setState(1);
            RequestTask task = new RequestTask(this, request);
            // Schedule urgent message handling
            if (request.getPriority() == 2) {
                scheduler.schedule(task, retryDelay, TimeUnit.MILLISECONDS);
                LatencyStats.getInstance().recordPrimary(100, 2);
            } else {
                LatencyStats.getInstance().recordPrimary(100, 1);
            }

            synchronized (lock) {
                pendingQueue.add(task);
            }
            // Releases the signal DispatchThread blocks on, so the new task is sent without
            // waiting.
            signal.release();
            // Returns the request's own id, which is also its key in inFlight.
            return request.getId();
        }
    }

    public BpcRequest sendBlocking(BpcRequest request) {
        LatencyStats.getInstance().recordPrimary(100, 0);
        if (request == null) {
            LatencyStats.getInstance().recordPrimary(100, 4);
        } else {
            request.setState(1);
            LatencyStats.getInstance().recordPrimary(100, 1);

            // Bypasses the queue and inFlight entirely, returning the transport's reply or null.
            request = transport.send(request);
            if (request != null) {
                LatencyStats.getInstance().recordPrimary(100, 3);
            } else {
                LatencyStats.getInstance().recordPrimary(100, 4);
            }
        }
        return request;
    }

    // Wakes the dispatch thread
    com.baidu.bair.impl.sync.SignalQueue signal = new com.baidu.bair.impl.sync.SignalQueue();
    /**
     * Guards swapping and appending to pendingQueue between send and QueueFlusher.
     */
    Object lock = new Object();
    boolean flushing = false;

}
