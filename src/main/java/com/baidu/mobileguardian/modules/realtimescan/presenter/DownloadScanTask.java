/*
 * Scans a single downloaded file; the presenter posts it through ThreadPools.postBkg. When run, it
 * wraps filePath in a one-element list for a new SdCardScanItem, whose DownloadScanCallback
 * reports back through this task's owner and filePath.
 */
package com.baidu.mobileguardian.modules.realtimescan.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.antivirus.scan.item.SdCardScanItem;

import java.util.ArrayList;
import java.util.List;

class DownloadScanTask implements Runnable {
    final RealTimeScanPresenter owner;
    final String filePath;

    DownloadScanTask(RealTimeScanPresenter owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        // A fresh scan item and callback are built on each run, so two downloads share no scan
        // state.
        SdCardScanItem item = new SdCardScanItem(
                ApplicationUtils.getApplicationContext(),
                new DownloadScanCallback(this)
        );
        List<String> list = new ArrayList<String>();
        list.add(filePath);
        item.startScanList(list, true);
    }
}
