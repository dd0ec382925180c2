package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.SystemComponentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配系统卸载的完成界面
 */
public class PackageClassStrategy implements EventStrategy {

    /**
     * The matcher fills nodes and the clicker reads them without synchronization, so calls must
     * come from one thread.
     */
    private PackageClassMatcher matcher = new PackageClassMatcher(this);
    private PackageClassClicker clicker = new PackageClassClicker(this);
    List<AccessibilityNodeInfo> nodes = new ArrayList<>();
    Context context;

    public PackageClassStrategy(Context context) {
        // Keeps the application context, so the strategy does not hold on to the caller's context.
        this.context = context.getApplicationContext();
        // keeps a direct reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int matchEvent(AccessibilityEvent accessibilityEvent) {
        return matcher.matchEvent(accessibilityEvent, ApplicationUtils.getApplicationContext());
    }

    @Override
    public boolean performAction(AccessibilityEvent accessibilityEvent) {
        return clicker.performAction(accessibilityEvent, ApplicationUtils.getApplicationContext());
    }

    @Override
    public String getTargetPackage() {
        // Same target as ScrollStrategy. The matcher compares it with the event's package, and a
        // null package name fails the check.
        return SystemComponentHelper.getUninstallPackage(context);
    }

}
