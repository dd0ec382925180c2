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
 * 匹配系统设置中的停止运行界面
 */
public class ComponentStrategy implements EventStrategy {

    /**
     * The matcher fills nodes and the clicker reads them. Both share this instance's state without
     * synchronization, so calls must come from one thread.
     */
    private ComponentMatcher matcher = new ComponentMatcher(this);
    private ComponentClicker clicker = new ComponentClicker(this);
    List<AccessibilityNodeInfo> nodes = new ArrayList<>();
    Context context;

    public ComponentStrategy(Context context) {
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
    public  String getTargetPackage(){
        return SystemComponentHelper.getSettingsPackage(context);
    }

}
