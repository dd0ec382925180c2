/*
 * Reports a group click with message.arg1 and message.obj. obj must be a non-null Long, because it
 * is cast and unboxed.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Message;

import com.baidu.bairInject.Hack;

class SizeUpdateRunnable implements Runnable {
    final GarbageMain main;
    final Message message;

    SizeUpdateRunnable(GarbageMain main, Message message) {
        this.main = main;
        this.message = message;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        main.mManager.getStatistics().reportGroupClick(message.arg1, (Long) message.obj);
    }
}
