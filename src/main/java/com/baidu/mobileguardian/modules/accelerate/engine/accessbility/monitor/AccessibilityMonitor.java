/*
 * Takes accessibility events from the caller, copies them into an EventBuffer and drains them on
 * EventHandler's thread into the current EventDispatcher. Events the dispatcher does not handle
 * are retried every 300 ms by DelayedEventTask. Once the retry limit is reached, that task gathers
 * the button texts under the event source with collectButtonText. startDispatcher must be called
 * before onEvent, because events that arrive with no dispatcher are dropped.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.monitor;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.OperationStateListener;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch.DispatcherFactory;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch.EventDispatcher;

public class AccessibilityMonitor {
    final EventBuffer buffer;
    Context context;
    EventDispatcher dispatcher;
    final EventHandler handler;
    /**
     * Shared with DelayedEventTask: process sets it to 1 and each retry counts it up. One counter
     * serves every pending retry task.
     */
    int retryCount;

    public AccessibilityMonitor(Context context) {
        this.handler = new EventHandler(this);
        this.buffer = new EventBuffer();
        this.retryCount = 0;
        this.context = context.getApplicationContext();
        // Keeps a reference to the injection marker class.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Installs a dispatcher only when none is active. A second call without stopDispatcher returns
     * false and keeps the old dispatcher, and an unknown type also returns false.
     */
    public boolean startDispatcher(int type, OperationStateListener listener) {
        if (this.dispatcher == null) {
            EventDispatcher dispatcher = DispatcherFactory.create(this.context, type, listener);
            if (dispatcher != null) {
                this.dispatcher = dispatcher;
                return true;
            }
            return false;
        }
        return false;
    }

    public void stopDispatcher() {
        this.dispatcher = null;
    }

    public void onEvent(AccessibilityEvent event) {
        if (this.dispatcher != null) {
            // The buffer is locked because the drain loop reads it on the handler's thread.
            // scheduleDrain merges pending drain requests into one.
            synchronized (this.buffer) {
                this.buffer.enqueue(event);
                this.handler.scheduleDrain();
            }
        }
    }

    @TargetApi(14)
    final void process(AccessibilityEvent event) {
        if (this.dispatcher != null) {
            if (this.dispatcher.dispatchEvent(event)) {
                event.recycle();
                return;
            }
            // Starts the count at 1, and DelayedEventTask gives up when the count reaches 5. That
            // allows at most four more dispatch attempts, 300 ms apart: the count goes 2, 3, 4, 5,
            // and the fifth run stops.
            this.retryCount = 1;
            this.handler.postDelayed(new DelayedEventTask(this, event), 300L);
        }
    }

    @TargetApi(14)
    void collectButtonText(AccessibilityNodeInfo source, StringBuffer sb) {
        if (source != null) {
            if (source != null && source.getClassName().equals(Button.class.getName())) {
                sb.append(source.getText());
                sb.append("|");
            }
            int childCount = source.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectButtonText(source.getChild(i), sb);
            }
        }
    }
}
