package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.SystemComponentHelper;

import java.util.List;

/**
 * 匹配系统卸载的完成界面
 */
class PackageClassMatcher {

    final PackageClassStrategy owner;

    PackageClassMatcher(PackageClassStrategy owner) {
        this.owner = owner;
        // keeps a direct reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public int matchEvent(AccessibilityEvent accessibilityEvent, Context context) {
        String pkgname = (String) accessibilityEvent.getPackageName();
        String clsname = (String) accessibilityEvent.getClassName();
        owner.nodes.clear();
        int ret = 0;

        // 1. package name
        if (!owner.getTargetPackage().equals(pkgname)) {
            ret = 1;
            return ret;
        }

        // 2. class name
        if (SystemComponentHelper.isAlertDialog(clsname)
                || SystemComponentHelper.getUninstallClass(owner.context).equals(clsname)) {
            AccessibilityNodeInfo nodeInfo;
            // A null source leaves nodes empty and returns 1.
            if (null == (nodeInfo = accessibilityEvent.getSource())) {
                ret = 1;
                return ret;
            }
            // nodes was cleared on entry, so on API 14 and above this search always runs.
            if (Build.VERSION.SDK_INT >= 14 && (owner.nodes.isEmpty() || owner.nodes.size() > 1)) {
                owner.nodes.clear();
                List<AccessibilityNodeInfo> ret_t = SystemComponentHelper
                        .findNodesByText(nodeInfo, SystemComponentHelper.getUninstallButtonTexts(context));
                if (null != ret_t && !ret_t.isEmpty()) {
                    owner.nodes.addAll(ret_t);
                }
            }

            if (!owner.nodes.isEmpty()) {
                ret = 2;
                return ret;
            }
        } else {
            ret = 0;
            return ret;
        }

        ret = 1;
        return ret;
    }

}
