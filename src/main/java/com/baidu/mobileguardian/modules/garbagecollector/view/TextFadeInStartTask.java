/*
 * Only writes a verbose log line stamped with the current time in milliseconds; it changes no view
 * or field.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class TextFadeInStartTask implements Runnable {
    final GarbageMain garbageMain;

    TextFadeInStartTask(GarbageMain main) {
        this.garbageMain = main;
        Class<Hack> hackClass = Hack.class;
    }

    public void run() {
        LogUtils2.logVerbose("GarbageMain", String.format("开始描述小字渐隐%d", System.currentTimeMillis()));
    }
}
