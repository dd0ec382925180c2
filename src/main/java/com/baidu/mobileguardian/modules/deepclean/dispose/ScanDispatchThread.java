/*
 * Connects the deep scan service and starts a scan with the shared callback, or reports the scan
 * finished at once when it cannot connect. cancel() and run() lock the same instance, so cancel
 * waits for a running connect and startScan to return, and after cancel run does nothing because
 * scanner and callback are null.
 */
package com.baidu.mobileguardian.modules.deepclean.dispose;

import com.baidu.mobileguardian.modules.deepclean.service.DeepScanMachine;
import com.baidu.mobileguardian.modules.deepclean.service.RemoteGarbageScanListener;

public class ScanDispatchThread extends Thread {
    private DeepScanMachine scanner;
    private RemoteGarbageScanListener callback;

    public ScanDispatchThread(DeepScanMachine scanner, RemoteGarbageScanListener callback) {
        this.scanner = scanner;
        this.callback = callback;
    }

    public void cancel() {
        synchronized (ScanDispatchThread.this) {
            if (null != scanner) {
                scanner.unbind();
                scanner = null;
                callback = null;
            }
        }
    }

    @Override
    public void run() {
        synchronized (ScanDispatchThread.this) {
            if (scanner != null && scanner.connect()) {
                scanner.startScan(callback);
            } else {
                try {
                    if (callback != null) {
                        callback.onScanFinished();
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
