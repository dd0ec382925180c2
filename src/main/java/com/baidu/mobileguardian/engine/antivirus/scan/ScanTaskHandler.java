/*
 * Forwards every message delivered on the given looper to the task's dispatchMessage, so all task
 * state changes run on that looper's thread.
 */
package com.baidu.mobileguardian.engine.antivirus.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ScanTaskHandler extends Handler {
    final AntivirusScanTask task;

    public ScanTaskHandler(AntivirusScanTask task, Looper looper) {
        super(looper);
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        task.dispatchMessage(msg);
    }

}
