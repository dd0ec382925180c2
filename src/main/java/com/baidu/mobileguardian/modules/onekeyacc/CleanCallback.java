/*
 * Receives kill notifications from ProcessManager.killProcesses for a ScanTask. onKilled does
 * nothing, so clearing progress reaches the presenter only through ScanTask's own messages.
 */
package com.baidu.mobileguardian.modules.onekeyacc;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessKillCallback;

class CleanCallback implements ProcessKillCallback {

    final ScanTask parent;

    CleanCallback(ScanTask scanTask) {
        this.parent = scanTask;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onKilled(ProcessItem item) {

    }

}
