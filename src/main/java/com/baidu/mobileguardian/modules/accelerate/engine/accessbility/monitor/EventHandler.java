/*
 * Handler bound to an AccessibilityMonitor through a weak reference. It drains the monitor's
 * EventBuffer when it receives message 1, which scheduleDrain posts.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.monitor;

import android.os.Message;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.bairInject.Hack;

class EventHandler extends WeakHandler<AccessibilityMonitor> {
    public EventHandler(AccessibilityMonitor referent) {
        super(referent);
        // Keeps a reference to the injection marker class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override // com.baidu.mobileguardian.modules.accelerate.engine.accessbility.monitor.WeakHandler
    public void dispatchMessage(Message msg, AccessibilityMonitor monitor) {
        switch (msg.what) {
            case 1:
                drainEvents(monitor);
                return;
            default:
                return;
        }
    }

    /**
     * The lock is held only while one event is taken, and processing happens outside it, so
     * onEvent can keep enqueueing. The loop ends when it finds the buffer empty.
     */
    private void drainEvents(AccessibilityMonitor monitor) {
        while (true) {
            AccessibilityEvent event;
            synchronized (monitor.buffer) {
                if (monitor.buffer.isEmpty()) {
                    return;
                }
                event = monitor.buffer.take();
            }
            monitor.process(event);
        }
    }

    /**
     * Removing any pending message 1 before sending collapses bursts of onEvent calls into a
     * single drain, which empties the whole buffer anyway.
     */
    public void scheduleDrain() {
        Message message = obtainMessage(1);
        removeMessages(1);
        sendMessageDelayed(message, 0L);
    }
}
