/*
 * Runs one scan-then-kill pass on a worker thread. run first scans through ProcessManager,
 * gathering kill-suggested items with ScanCallback. It then posts code 3, kills those items and
 * posts code 4. The presenter is held only through a WeakReference, and each message is dropped
 * when the presenter has been cleared.
 */
package com.baidu.mobileguardian.modules.onekeyacc;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ScanTask implements Runnable {

    WeakReference<OneKeyAccPresenter> ownerRef;

    private ProcessManager scanner;

    /**
     * Package-private so that ScanCallback can add to it during the scan.
     */
    long clearedBytes = 0;


    private ArrayList<ProcessItem> items;


    public ScanTask(OneKeyAccPresenter parent) {
        ownerRef = new WeakReference<OneKeyAccPresenter>(parent);
        scanner = ProcessManager.getInstance(ApplicationUtils.getApplicationContext());
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run(){
        // items must be set before cleanItems runs, because cleanItems passes it to killProcesses.
        items = collectItems();
        cleanItems();
    }

    private ArrayList<ProcessItem> collectItems() {
        ArrayList<ProcessItem> results = new ArrayList<>();
        scanner.scanProcesses(false, true, false, true, new ScanCallback(this,results));
        return results;
    }

    private void cleanItems() {
        if(ownerRef.get() != null){
            // Code 3 is posted before killProcesses, so the view's startClear gets the byte total
            // gathered during the scan.
            ownerRef.get().handler.sendEmptyMessage(3);
        }
        scanner.killProcesses(items, new CleanCallback(this));
        if(ownerRef.get() != null){
            ownerRef.get().handler.sendEmptyMessage(4);
        }
    }
}
