/*
 * Scans a single package named by an install event; the presenter posts it through
 * ThreadPools.postBkg. When run, it wraps packageName in a one-element list for a new
 * AppScanItem's convertAndScan, whose InstallScanCallback reports back through this task's owner
 * and packageName.
 */
package com.baidu.mobileguardian.modules.realtimescan.presenter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.antivirus.scan.item.AppScanItem;

import java.util.ArrayList;
import java.util.List;

class InstallScanTask implements Runnable {
    final RealTimeScanPresenter owner;
    final String packageName;

    InstallScanTask(RealTimeScanPresenter owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        AppScanItem item = new AppScanItem(
                ApplicationUtils.getApplicationContext(),
                new InstallScanCallback(this)
        );
        List<String> list = new ArrayList<String>();
        list.add(packageName);
        item.convertAndScan(list, true);
    }
}
