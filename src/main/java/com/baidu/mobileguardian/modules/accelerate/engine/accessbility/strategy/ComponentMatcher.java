package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.SystemComponentHelper;

import java.util.List;

/**
 * 匹配系统设置中的停止运行界面
 */
class ComponentMatcher {

    final ComponentStrategy owner;

    ComponentMatcher(ComponentStrategy owner) {
        this.owner = owner;
        // keeps a direct reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public int matchEvent(AccessibilityEvent accessibilityEvent, Context context) {
        String pkgname = (String) accessibilityEvent.getPackageName();
        String clsname = (String) accessibilityEvent.getClassName();
        // Clearing first means any result other than 2 leaves the clicker nothing to click.
        owner.nodes.clear();
        int ret = 0;

        // 1. class matches
        ComponentName settings = SystemComponentHelper.getSettingsComponent(owner.context);
        if (!SystemComponentHelper.isSettingsActivity(settings.getClassName(), clsname)) {
            ret = 0;
            return ret;
        }

        // 2. package matches
        if (!SystemComponentHelper.isSamePackage(settings.getPackageName(), pkgname)) {
            ret = 1;
            return ret;
        }

        // 3. find force-stop buttons and check if enabled
        AccessibilityNodeInfo nodeInfo;
        // A null source leaves nodes empty and returns 1.
        if (null == (nodeInfo = accessibilityEvent.getSource())) {
            ret = 1;
            return ret;
        }
        // nodes was cleared on entry, so on API 14 and above this search always runs.
        if (Build.VERSION.SDK_INT >= 14 && (owner.nodes.isEmpty() || owner.nodes.size() > 1)) {
            owner.nodes.clear();
            List<AccessibilityNodeInfo> accessibilityNodeInfoList = SystemComponentHelper
                    .findNodesByText(nodeInfo, SystemComponentHelper.getForceStopTexts(context));
            // The key list is searched only when the text list finds nothing; the two results are
            // never merged.
            if (null == accessibilityNodeInfoList || accessibilityNodeInfoList.isEmpty()) {
                accessibilityNodeInfoList = SystemComponentHelper.findNodesByText(nodeInfo,
                        SystemComponentHelper.getForceStopKeys(context));
            }
            if (null != accessibilityNodeInfoList && !accessibilityNodeInfoList.isEmpty()) {
                owner.nodes.addAll(accessibilityNodeInfoList);
            }
        }
        // A single disabled button returns 1; any other non-empty result returns 2.
        if (owner.nodes.size() == 1 && !owner.nodes.get(0).isEnabled()) {
            owner.nodes.clear();
            ret = 1;
            return ret;
        }
        if (!owner.nodes.isEmpty()) {
            ret = 2;
            return ret;
        }
        ret = 1;
        return ret;
    }

}
