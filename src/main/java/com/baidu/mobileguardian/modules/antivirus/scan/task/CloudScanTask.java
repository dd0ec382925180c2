/*
 * Runs one cloud scan per scan call. Each call builds a fresh engine and an empty risk list,
 * records the listener and flag, then submits the package list. The engine calls back onStart,
 * onProgress and onFinish on this object. Start and finish are forwarded to the listener, and
 * finish turns results above level 2 whose APK still exists into Risk objects.
 */
package com.baidu.mobileguardian.modules.antivirus.scan.task;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.security.scansdk.cloudscan.CloudScanCallback;
import com.baidu.security.scansdk.cloudscan.CloudScanEngine;
import com.baidu.security.scansdk.model.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloudScanTask implements CloudScanCallback {

    private CloudScanEngine engine;
    private Context context;

    private List<Risk> risks;

    /**
     * Given to every Risk built in onFinish; callers pass the item's cloudMode here.
     */
    private boolean autoFix = false;
    private CloudScanListener listener;

    public CloudScanTask(Context context) {
        this.context = context.getApplicationContext();
        Class<Hack> hackClass = Hack.class;
    }

    public void scan(List<String> packages, boolean autoFix, CloudScanListener callback) {
        // Sets the listener and resets the risk list before the new engine exists, so its
        // callbacks see this scan's state.
        initEngine(callback);
        LogUtils2.logDebug("AVCloudScanTask", "startScan");
        this.autoFix = autoFix;
        engine.scan(packages);
    }

    private void initEngine(CloudScanListener callback) {
        this.listener = callback;
        this.risks = new ArrayList<Risk>();

        long start = System.currentTimeMillis();
        engine = new CloudScanEngine(context, this);
        // Connection and read timeouts and the segment size are fixed for every engine.
        engine.setConnectTimeout(20000);
        engine.setSegmentScanNum(50);
        engine.setReadTimeout(20000);

        LogUtils2.logDebug("AVCloudScanTask",
                "init CloudSDK engine time:" + (System.currentTimeMillis() - start));
    }

    public void cancelScan() {
        // Null until the first scan; otherwise only the most recent engine is cancelled.
        if (engine != null) {
            engine.cancelScan();
        }
    }

    @Override
    public int onStart(int what) {
        listener.onScanStart(what);
        return 0;
    }

    @Override
    public int onProgress(int curr, int total) {
        return 0;
    }

    @Override
    public int onFinish(int what, List<AppInfo> results, int total) {
        // With null results, the listener still receives the current, possibly empty, list.
        if (results != null) {
            for (AppInfo appInfo : results) {
                // Example: appLevel 3 with a path becomes a risk if the file exists, while
                // appLevel 2 or a null path is skipped.
                if (appInfo.appLevel > 2 && appInfo.apkPath != null) {
                    File file = new File(appInfo.apkPath);

                    if (file.exists()) {
                        // The package name is passed separately from the path.
                        Risk risk = new Risk(context, appInfo, autoFix, true, appInfo.appPackName);
                        // add to list;
                        risks.add(risk);
                    }

                }
            }
        }

        // This list was created in initEngine, so it holds every risk added since the current scan
        // began.
        listener.onScanFinish(what, risks, total);
        LogUtils2.logDebug("AVCloudScanTask", "mRiskList.size：" + risks.size());
        return 0;
    }
}
