/*
 * Holds the ordered strategies for one target package and runs them against an event. deliver asks
 * each strategy, in insertion order, to match the event and reacts to the result code it returns.
 * Actions are bracketed by the router's listener callbacks.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch;

import android.view.accessibility.AccessibilityEvent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy.EventStrategy;

import java.util.LinkedList;
import java.util.ListIterator;

class PackageQueue {
    final EventRouter router;
    private LinkedList<EventStrategy> tasks;

    /* synthetic */ PackageQueue(EventRouter eventRouter, ConstructorMarker constructorMaker) {
        this(eventRouter);
        // Keeps a reference to the injection marker class.
        Class<Hack> hackClass = Hack.class;
    }

    private PackageQueue(EventRouter router) {
        this.router = router;
        this.tasks = new LinkedList<>();
        // Keeps a reference to the injection marker class.
        Class<Hack> hackClass = Hack.class;
    }

    boolean enqueue(EventStrategy task) {
        return this.tasks.add(task);
    }

    boolean deliver(AccessibilityEvent event) {
        // Events from other packages count as handled.
        boolean handled = true;
        // The comparison uses the router's serviceName, not this queue's key, so an event must
        // match both before any strategy runs.
        if (this.router.serviceName.getPackageName().equals(event.getPackageName())) {
            ListIterator<EventStrategy> iterator = this.tasks.listIterator();
            handled = false;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                EventStrategy strategy = iterator.next();
                // Result 2 runs the action and keeps iterating, so several strategies can act on
                // one event. Result 1 reports an interrupt and stops. Any other value moves on to
                // the next strategy and leaves handled false unless another strategy acted.
                int result = strategy.matchEvent(event);
                if (result == 2) {
                    this.router.listener.onEventStart();
                    try {
                        // Exceptions from the action are swallowed, so onEventEnd still follows
                        // every onEventStart.
                        strategy.performAction(event);
                    } catch (Exception e) {
                    }
                    this.router.listener.onEventEnd();
                    this.router.currentQueue = null;
                    handled = true;
                } else if (result == 1) {
                    this.router.listener.onEventInterrupt();
                    this.router.currentQueue = null;
                    break;
                }
            }
        }
        return handled;
    }
}
