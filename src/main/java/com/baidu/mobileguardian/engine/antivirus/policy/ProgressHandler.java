/*
 * Handler that passes every message it receives on its looper to the owning ProgressChangePolicy,
 * which holds all the progress logic.
 */
package com.baidu.mobileguardian.engine.antivirus.policy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.bairInject.Hack;

class ProgressHandler extends Handler {
    final ProgressChangePolicy owner;
    
    ProgressHandler(ProgressChangePolicy owner, Looper looper) {
        super(looper);
        this.owner = owner;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }
    
    @Override
    public void handleMessage(Message msg) {
        owner.handleProgressMessage(msg);
    }
}
