/*
 * Scan item that runs in cloud mode. Its targets come from AvUtils.getScanTargets with the
 * constant 32, and it reports both prepared paths and found risks to the listener under index 0.
 */
package com.baidu.mobileguardian.modules.antivirus.scan.item;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;

import java.util.ArrayList;
import java.util.List;

public class AppScanItem extends CloudScanItem {

    public AppScanItem(Context context, ScanItemListener listener) {
        super(context, listener);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void prepareScanPaths() {
        // Passed by start to CloudScanTask as its autoFix flag, which every Risk built from this
        // scan receives.
        cloudMode = true;
        // Runs inside the base constructor via init, so these fields are set before this class's
        // constructor body.
        pathMap = AvUtils.getScanTargets(context, null, 32);
        // Map values are announced as pending paths, and map keys are what start sends to the
        // engine.
        pendingPaths = new ArrayList<String>(pathMap.values());
        pathNames = new ArrayList<String>(pathMap.keySet());
        LogUtils2.logDebug("AppScan", "prepareScanPaths：" + pathMap.size());
    }

    @Override
    public void onScanStart(int what) {
        super.onScanStart(what);
        // Index 0 lets the listener tell this item's results apart from the other items.
        notifyPaths(pendingPaths, 0);
    }

    @Override
    public void onScanFinish(int what, List<Risk> risks, int total) {
        super.onScanFinish(what, risks, total);
        notifyRisks(risks, 0);
    }
}
