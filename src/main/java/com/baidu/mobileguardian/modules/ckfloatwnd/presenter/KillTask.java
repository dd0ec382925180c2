/*
 * Background job that scans processes and then kills every candidate found, reporting both phases
 * to a weakly held KillTaskCallback tagged with threadId. KillScanListener fills items and
 * totalSize during the scan. finishTask then passes items to the process manager together with an
 * ItemCleanListener that counts down.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class KillTask implements Runnable {
    ArrayList<ProcessItem> items = new ArrayList<ProcessItem>();
    int totalSize = 0;
    /**
     * Caller-chosen id, passed back in every callback so a caller can tell runs apart.
     */
    long threadId = 0;

    private ProcessManager scanner;
    WeakReference<KillTaskCallback> callback;

    public KillTask(KillTaskCallback callback, long threadId) {
        this.threadId = threadId;
        this.callback = new WeakReference<KillTaskCallback>(callback);
        scanner = ProcessManager.getInstance(ApplicationUtils.getApplicationContext());
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        if (callback.get() != null) {
        }
        LogUtils2.logDebug("CkFloatWndAccTask", "kill task  thread id " + threadId);
        scanProcesses();
        // Must run after the scan, because finishTask kills the items the scan collected.
        finishTask();
    }

    private void scanProcesses() {
        scanner.scanProcesses(false, true, false, true, new KillScanListener(this));
    }

    private void finishTask() {
        if (callback.get() != null) {
            callback.get().onCleanStart(totalSize, items.size(), threadId);
        }
        // ItemCleanListener reads items.size() when it is created here, after the scan.
        scanner.killProcesses(items, new ItemCleanListener(this));
        if (callback.get() != null) {
            callback.get().onKillFinished(threadId);
        }
    }
}
