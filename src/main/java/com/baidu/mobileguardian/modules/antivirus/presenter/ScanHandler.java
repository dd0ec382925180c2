/*
 * Delivers each message, on the looper passed in, to ScanTaskManager.handleMessage, so the
 * manager's scan callbacks all run on that single worker thread.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.bairInject.Hack;

class ScanHandler extends Handler {

    final ScanTaskManager manager;

    public ScanHandler(ScanTaskManager engine, Looper looper) {
        super(looper);
        manager = engine;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void handleMessage(Message msg) {
        manager.handleMessage(msg);
    }
}
