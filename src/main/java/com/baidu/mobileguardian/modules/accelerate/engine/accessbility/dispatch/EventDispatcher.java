/*
 * Contract between the monitor and the routing code: addTasks registers strategies and returns how
 * many were accepted, and dispatchEvent reports whether an event was handled.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch;

import android.view.accessibility.AccessibilityEvent;

import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy.EventStrategy;

public interface EventDispatcher {
    int addTasks(Iterable<EventStrategy> iterable);

    boolean dispatchEvent(AccessibilityEvent accessibilityEvent);
}
