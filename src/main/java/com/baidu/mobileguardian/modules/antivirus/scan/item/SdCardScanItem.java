/*
 * Scan item that runs with cloud mode off. Its targets come from AvUtils.getScanTargets with the
 * constant 256, and it reports prepared paths and risks to the listener under index 1.
 */
package com.baidu.mobileguardian.modules.antivirus.scan.item;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;

import java.util.ArrayList;
import java.util.List;

public class SdCardScanItem extends CloudScanItem {

    public SdCardScanItem(Context context, ScanItemListener listener) {
        super(context, listener);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void onScanStart(int what) {
        super.onScanStart(what);
        // Announces the map values only once the task signals that scanning has begun.
        notifyPaths(pendingPaths, 1);
    }

    @Override
    public void onScanFinish(int what, List<Risk> risks, int total) {
        super.onScanFinish(what, risks, total);
        // Forwarded even when the base class skipped caching because scanning was false.
        notifyRisks(risks, 1);
    }

    @Override
    protected void prepareScanPaths() {
        // Passed to CloudScanTask as its autoFix flag, so risks from this item are built with
        // false.
        cloudMode = false;
        pathMap = AvUtils.getScanTargets(context, null, 256);
        pendingPaths = new ArrayList<String>(pathMap.values());
        pathNames = new ArrayList<String>(pathMap.keySet());
        LogUtils2.logDebug("SDCardScan", "prepareScanPaths：" + pathMap.size());
    }
}
