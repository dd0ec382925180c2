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
 * 匹配系统滚动安装的完成界面
 */
public class ScrollStrategy implements EventStrategy {

    private ScrollMatcher matcher = new ScrollMatcher(this);
    /**
     * The matcher fills nodes, sourceNode and firstPass, and the clicker reads them without
     * synchronization.
     */
    private ScrollClicker clicker = new ScrollClicker(this);
    /**
     * Source node of the last event that reached the node search. The clicker searches it again
     * for open buttons after clicking.
     */
    AccessibilityNodeInfo sourceNode;
    List<AccessibilityNodeInfo> nodes = new ArrayList<>();
    Context context;
    /**
     * True when nodes came from the install-confirm texts, false when they came from the
     * open-button texts. Unchanged when neither search finds anything.
     */
    boolean firstPass;

    public ScrollStrategy(Context context) {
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
        return SystemComponentHelper.getUninstallPackage(context);
    }

}
