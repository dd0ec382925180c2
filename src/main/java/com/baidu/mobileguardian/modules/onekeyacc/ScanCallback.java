/*
 * Receives ProcessManager scan events for a ScanTask. It posts codes 1 (started) and 2 (completed)
 * to the presenter's handler. It collects kill-suggested items into the list that ScanTask later
 * kills. It adds each scanned item's processType to the task's running clearedBytes and pushes
 * that total to the presenter. Every presenter access goes through the task's weak reference and
 * is skipped once it is cleared.
 */
package com.baidu.mobileguardian.modules.onekeyacc;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessScanCallback;

import java.util.ArrayList;
import java.util.List;

class ScanCallback implements ProcessScanCallback {

    final ScanTask parent;
    /**
     * This is the same list that collectItems returns, so whatever is added here is what
     * cleanItems passes to killProcesses.
     */
    final ArrayList results;

    ScanCallback(ScanTask scanTask, ArrayList results) {
        this.parent = scanTask;
        this.results = results;
        Class<Hack> hack = Hack.class;
    }

    @Override public void onScanStarted() {
        if(parent.ownerRef.get() != null){
            parent.ownerRef.get().handler.sendEmptyMessage(1);
        }
    }

    @Override public void onScanCompleted(List<ProcessItem> apps) {
        for (ProcessItem item : apps) {
            // Only items flagged isKillSuggested are passed on to be killed.
            if(item.isKillSuggested){
                results.add(item);
            }
        }
        if(parent.ownerRef.get() != null){
            parent.ownerRef.get().handler.sendEmptyMessage(2);
        }
    }

    @Override public void onProcessScanned(ProcessItem item, int percentage) {
        // The total lives on ScanTask so it adds up across all scanned items. The presenter
        // receives the whole total each time, not the increment.
        parent.clearedBytes += item.processType;
        if(parent.ownerRef.get()!=null)
            parent.ownerRef.get().setClearedBytes(parent.clearedBytes);
    }
}
