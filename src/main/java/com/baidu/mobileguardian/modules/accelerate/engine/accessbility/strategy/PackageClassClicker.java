package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.baidu.bairInject.Hack;

/**
 * 匹配系统卸载的完成界面
 */
class PackageClassClicker {

    final PackageClassStrategy owner;

    PackageClassClicker(PackageClassStrategy owner) {
        this.owner = owner;
        // keeps a direct reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public boolean performAction(AccessibilityEvent accessibilityEvent, Context context) {
        if (Build.VERSION.SDK_INT >= 14) {
            for (AccessibilityNodeInfo node : owner.nodes) {
                if (node.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                    return true;
                }
            }
        }

        return false;
    }

}
