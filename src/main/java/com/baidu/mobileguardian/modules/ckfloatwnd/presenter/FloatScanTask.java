/*
 * Background job that scans processes and gathers those suggested for killing, reporting progress
 * to a ScanCallback through ScanResultListener. The listener updates totalSize and results on this
 * task during the scan. run then replaces results with the list that scanProcesses returns.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FloatScanTask implements Runnable {
    /**
     * Held weakly: if the caller drops its own reference, the callback can be collected and its
     * events are skipped.
     */
    WeakReference<ScanCallback> callback;
    ArrayList<ProcessItem> results = new ArrayList<ProcessItem>();

    private ProcessManager scanner;
    int totalSize = 0;

    public FloatScanTask(ScanCallback callback) {
        this.callback = new WeakReference<ScanCallback>(callback);
        scanner = ProcessManager.getInstance(ApplicationUtils.getApplicationContext());
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        results = scanProcesses();
    }

    private ArrayList<ProcessItem> scanProcesses() {
        ArrayList<ProcessItem> results = new ArrayList<ProcessItem>();
        scanner.scanProcesses(false, true, false, true, new ScanResultListener(this, results));
        return results;
    }
}
