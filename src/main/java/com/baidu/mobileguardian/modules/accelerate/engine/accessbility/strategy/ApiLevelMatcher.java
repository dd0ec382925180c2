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
class ApiLevelMatcher {

    final ApiLevelStrategy owner;

    ApiLevelMatcher(ApiLevelStrategy owner) {
        this.owner = owner;
        // keeps a direct reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public int matchEvent(AccessibilityEvent accessibilityEvent, Context context) {
        String pkgname = (String) accessibilityEvent.getPackageName();
        String clsname = (String) accessibilityEvent.getClassName();
        owner.nodes.clear();
        int ret = 0;

        // 1. pkg name
        if (!SystemComponentHelper.matchesSettingsPackage(owner.context, pkgname)) {
            ret = 1;
            return ret;
        }

        // 2. cls name
        if (!SystemComponentHelper.isAlertDialog(clsname)) {
            ret = 0;
            return ret;
        }

        // 3. find node
        AccessibilityNodeInfo nodeInfo;
        if (null == (nodeInfo = accessibilityEvent.getSource())) {
            ret = 1;
            return ret;
        }
        // View-id lookup needs API 18, the level named in the annotation.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // by view id
            List<AccessibilityNodeInfo> ret_t = SystemComponentHelper
                    .findNodesByViewId(nodeInfo, SystemComponentHelper.getConfirmButtonIds());
            if (null != ret_t && !ret_t.isEmpty()) {
                owner.nodes.addAll(ret_t);
            }
        }
        // Exactly one id match is kept. Zero or several id matches are replaced by the text
        // search, whose result may be empty.
        if (Build.VERSION.SDK_INT >= 14 && (owner.nodes.isEmpty() || owner.nodes.size() > 1)) {
            owner.nodes.clear();
            List<AccessibilityNodeInfo> ret_t = SystemComponentHelper
                    .findNodesByText(nodeInfo, SystemComponentHelper.getStopButtonTexts(context));
            if (null != ret_t && !ret_t.isEmpty()) {
                owner.nodes.addAll(ret_t);
            }
        }

        if (!owner.nodes.isEmpty()) {
            ret = 2;
            return ret;
        }

        ret = 1;
        return ret;
    }

}
