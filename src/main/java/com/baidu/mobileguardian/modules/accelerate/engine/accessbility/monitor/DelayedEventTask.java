/*
 * Retries dispatching one unhandled event and reschedules itself 300 ms later each time the
 * dispatcher declines it. When the monitor's shared retryCount reaches 5, it stops. If the event
 * still has a source node, it then broadcasts the event's class name and the collected button
 * texts.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.monitor;

import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.system.BroadcastUtils;

class DelayedEventTask implements Runnable {
    final AccessibilityEvent event;
    final AccessibilityMonitor monitor;

    DelayedEventTask(AccessibilityMonitor monitor, AccessibilityEvent event) {
        this.monitor = monitor;
        this.event = event;
        // Keeps a reference to the injection marker class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Limit reached: the event is neither dispatched nor rescheduled, and nothing is sent when
        // the event has no source node.
        if (this.monitor.retryCount >= 5) {
            if (this.event != null && this.event.getSource() != null) {
                StringBuffer sb = new StringBuffer();
                this.monitor.collectButtonText(this.event.getSource(), sb);
                // The broadcast carries the event's class name under 'type' and the '|'-joined
                // button texts under 'not_find_btn'.
                Intent i = new Intent("action.acc.forcestop.buttonnofind");
                i.putExtra("type", this.event.getClassName() == null ? null : this.event.getClassName().toString());
                i.putExtra("not_find_btn", sb.toString());
                BroadcastUtils.sendInternal(this.monitor.context, i);
                return;
            }
            return;
        }
        // This attempt is counted before dispatching. If the dispatcher was stopped in the
        // meantime, the task ends without rescheduling.
        this.monitor.retryCount++;
        if (this.monitor.dispatcher != null) {
            if (this.monitor.dispatcher.dispatchEvent(this.event)) {
                this.event.recycle();
            } else {
                this.monitor.handler.postDelayed(this, 300L);
            }
        }
    }
}
