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
class ScrollClicker {

    final ScrollStrategy owner;

    ScrollClicker(ScrollStrategy owner) {
        this.owner = owner;
        // keeps a direct reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public boolean performAction(AccessibilityEvent accessibilityEvent, Context context) {

        if (Build.VERSION.SDK_INT < 14) {
            return false;
        }
        if (!owner.firstPass){
            // nodes came from the open-button texts: click them directly
            for (AccessibilityNodeInfo node : owner.nodes) {
                if (node.performAction(AccessibilityNodeInfo.ACTION_CLICK)){
                    return true;
                }
            }
        }else{
            // click the matched nodes, then look for open buttons under the source node, up to 10 times
            for (int retry = 0; retry < 10; ++retry) {
                for (AccessibilityNodeInfo node : owner.nodes) {
                    // Click results are ignored here; success counts only when an open button is
                    // clicked. Each of the 10 rounds clicks every matched node again.
                    node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                }
                // Searches sourceNode as stored by the last matchEvent, not the source of this
                // event.
                List<AccessibilityNodeInfo> ret_t = SystemComponentHelper
                        .findNodesByText(owner.sourceNode, SystemComponentHelper.getOpenButtonTexts(context));
                if (null != ret_t && !ret_t.isEmpty()) {
                    for (AccessibilityNodeInfo node : ret_t) {
                        if (node.performAction(AccessibilityNodeInfo.ACTION_CLICK)) {
                            return true;
                        }
                    }
                }
            }

        }


        // Reached when no click succeeds, including after all 10 rounds find no open button that
        // accepts a click.
        return false;
    }

}
