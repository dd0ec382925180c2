/*
 * Routes accessibility events to per-package queues of strategies. addTasks groups strategies by
 * their target package into queuesByPackage under a lock. dispatchEvent looks up the queue for the
 * event's package, or uses currentQueue when it is set, and lets that queue decide. PackageQueue
 * reads listener and serviceName directly and clears currentQueue itself.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.OperationStateListener;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy.EventStrategy;

import java.util.HashMap;
import java.util.Map;

public class EventRouter implements EventDispatcher {
    /**
     * When non-null, every event goes to this queue whatever its package; PackageQueue sets it
     * back to null after an action or an interrupt.
     */
    PackageQueue currentQueue;
    OperationStateListener listener;
    final ComponentName serviceName;
    /**
     * Keyed by EventStrategy.getTargetPackage() and guarded by synchronizing on the map itself, in
     * both addTasks and dispatchEvent.
     */
    private final Map<String, PackageQueue> queuesByPackage = new HashMap();

    public EventRouter(Context context, OperationStateListener listener, ComponentName componentName) {
        if (listener == null) {
            throw new IllegalArgumentException("Null listener is not acceptable.");
        }
        this.listener = listener;
        this.serviceName = componentName;
        // Keeps a reference to the injection marker class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override // com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch.EventDispatcher
    public boolean dispatchEvent(AccessibilityEvent event) {
        PackageQueue queue;
        if (this.currentQueue == null) {
            synchronized (this.queuesByPackage) {
                queue = this.queuesByPackage.get(event.getPackageName());
            }
        } else {
            queue = this.currentQueue;
        }
        // When no queue exists for the package, this returns false, which AccessibilityMonitor
        // treats as unhandled and answers by scheduling retries.
        if (queue != null) {
            return queue.deliver(event);
        }
        return false;
    }

    @Override // com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch.EventDispatcher
    public int addTasks(Iterable<EventStrategy> strategies) {
        int result = 0;
        synchronized (this.queuesByPackage) {
            for (EventStrategy strategy : strategies) {
                if (addTask(strategy)) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Caller must hold the queuesByPackage lock. The first strategy for a package creates its
     * queue and later ones append to it, so duplicates are kept and tried in insertion order.
     */
    private boolean addTask(EventStrategy strategy) {
        String packageName = strategy.getTargetPackage();
        PackageQueue queue = this.queuesByPackage.get(packageName);
        if (queue == null) {
            queue = new PackageQueue(this, null);
            this.queuesByPackage.put(packageName, queue);
        }
        return queue.enqueue(strategy);
    }
}
