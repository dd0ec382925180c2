package com.baidu.bair.impl.sync;

import com.baidu.bairInject.Hack;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Usage: acquire() waits for a signal,
 * release() posts a signal.
 */
public class SignalQueue {

    /**
     * Capacity one: at most one signal can be pending, so several release() calls made before
     * anyone waits wake only one acquire().
     */
    private BlockingQueue<Object> signals = new ArrayBlockingQueue<Object>(1);

    public SignalQueue() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * Return 0 if signal came,other situation return none zero value.
     */
    public int acquire() {
        Object blocked = null;
        try {
            blocked = signals.take();
        } catch (InterruptedException e) {
            // keep the interrupt, so the waiting thread's loop sees it and ends
            Thread.currentThread().interrupt();
        }
        // An interrupt is reported as -1, the same code a timeout gives in acquireWithTimeout.
        return blocked == null ? -1 : 0;
    }

    /**
     * Return 0 if signal came,other situation return none zero value.
     */
    public int acquireWithTimeout(long milliSec) {
        Object blocked = null;
        try {
            blocked = signals.poll(milliSec, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // -2 means interrupted; -1 below means the time ran out with no signal.
            return -2;
        }
        return blocked == null ? -1 : 0;
    }

    public void release() {
        // The lock makes the size check and add atomic between releasers; otherwise two callers
        // could both see it empty, and the second add would throw on the full queue.
        synchronized(this){
            if (signals.size() == 0) {
                signals.add(new Object());
            }
        }
    }
}
