/*
 * Connects a background ScanTask to the ClearScanCallback view. startTask runs a new ScanTask on
 * its own thread, and the task posts message codes 1 to 4 to handler. handleMessage maps these
 * codes to the view's scan-start, scan-finish, clear-start and clear-finish calls. The byte total
 * arrives from the scan thread through setClearedBytes and is turned into a size and a unit just
 * before startClear.
 */
package com.baidu.mobileguardian.modules.onekeyacc;

import android.os.Handler;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.handler.CallbackHandler;
import com.baidu.mobileguardian.common.handler.HandlerCallback;
import com.baidu.mobileguardian.modules.onekeyacc.view.ClearScanCallback;

public class OneKeyAccPresenter implements HandlerCallback {
    private ClearScanCallback view;

    public OneKeyAccPresenter(ClearScanCallback contentView) {
        view = contentView;
        Class<Hack> hack = Hack.class;
    }
    /**
     * CallbackHandler routes messages back to handleMessage. The task holds this presenter only
     * weakly, so messages arrive only while the presenter is still reachable.
     */
    public Handler handler =  new CallbackHandler(this);

    public void startTask(){
        ScanTask task = new ScanTask(this);
        new Thread(task).start();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 1:
                view.startScan();
                break;
            case 2:
                view.finishScan();
                break;
            case 3:
                // This must run before startClear, because it rewrites totalSize and unit in
                // place.
                convertSizeUnit();
                view.startClear(totalSize, unit);
                break;
            case 4:
                view.finishClear();
                break;
            default:
                break;
        }
    }

    // unit: 1 = bytes, 2 = KB, 3 = MB
    private void convertSizeUnit() {
        // Example: 3,145,728 bytes gives size 3072, which is over 1024, so totalSize becomes 3.0
        // and unit 3 (MB). 2048 bytes gives 2.0, so unit 2 (KB). 512 bytes gives 0.5, so totalSize
        // stays 512 with unit 1.
        unit = 1;
        double size = totalSize/1024;
        if(size > 1024) {
            totalSize = size/1024 ;
            unit = 3;
        }else if(size > 1){
            totalSize = size;
            unit = 2;
        }

    }

    /**
     * Holds bytes as set by setClearedBytes. After convertSizeUnit it holds the value in the
     * chosen unit.
     */
    private double totalSize = 0;
    private int unit;
    public void setClearedBytes(long clearedBytes) {
        this.totalSize = clearedBytes;
    }
}
