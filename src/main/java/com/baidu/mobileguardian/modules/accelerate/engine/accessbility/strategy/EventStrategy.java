package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy;

import android.view.accessibility.AccessibilityEvent;

/**
 * Implementations store nodes in matchEvent that performAction then clicks, so call them in that
 * order for the same event.
 */
public interface EventStrategy {

    public int matchEvent(AccessibilityEvent accessibilityEvent);

    public boolean performAction(AccessibilityEvent accessibilityEvent);

    public  String getTargetPackage();
}
