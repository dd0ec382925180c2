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
public class ApiLevelStrategy implements EventStrategy {

    /**
     * The matcher fills nodes and the clicker reads them without synchronization, so calls must
     * come from one thread.
     */
    private ApiLevelMatcher matcher = new ApiLevelMatcher(this);
    private ApiLevelClicker clicker = new ApiLevelClicker(this);
    List<AccessibilityNodeInfo> nodes = new ArrayList<>();
    Context context;

    public ApiLevelStrategy(Context context) {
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
        // Same target as ComponentStrategy. The matcher checks the package through
        // matchesSettingsPackage instead of comparing with this value.
        return SystemComponentHelper.getSettingsPackage(context);
    }

}
