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
 * 匹配系统滚动安装的完成界面
 */
class ScrollMatcher {

    final ScrollStrategy owner;

    ScrollMatcher(ScrollStrategy owner) {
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

        // 1. pkg name
        if (!owner.getTargetPackage().equals(pkgname)) {
            ret = 1;
            return ret;
        }

        // 2. class name
        if (!SystemComponentHelper.getInstallClass(owner.context).equals(clsname)) {
            ret = 0;
            return ret;
        }

        // 3. find node
        AccessibilityNodeInfo nodeInfo;
        if (null == (nodeInfo = accessibilityEvent.getSource())) {
            ret = 1;
            return ret;
        }
        // Stored before the text search, so the clicker can rescan this node even when neither
        // text list matches.
        owner.sourceNode = nodeInfo;
        if (Build.VERSION.SDK_INT >= 14 && (owner.nodes.isEmpty() || owner.nodes.size() > 1)) {
            owner.nodes.clear();
            // Confirm texts take priority. Open-button texts are searched only when no confirm
            // text is found.
            List<AccessibilityNodeInfo> ret_t = SystemComponentHelper
                    .findNodesByText(nodeInfo, SystemComponentHelper.getInstallConfirmTexts(context));
            if (null != ret_t && !ret_t.isEmpty()) {
                owner.nodes.addAll(ret_t);
                owner.firstPass = true;
            }else{
                ret_t = SystemComponentHelper
                        .findNodesByText(nodeInfo, SystemComponentHelper.getOpenButtonTexts(context));
                if (null != ret_t && !ret_t.isEmpty()) {
                    owner.nodes.addAll(ret_t);
                    owner.firstPass = false;
                }
            }

        }

        // Returns 2 when either search found nodes; firstPass tells the clicker which one.
        if (!owner.nodes.isEmpty()) {
            ret = 2;
            return ret;
        }

        ret = 1;
        return ret;
    }

}
