/*
 * Shared base for scan items driven by CloudScanTask. The base constructor calls init, which
 * initializes the SDK, creates the task and lets the subclass fill the target map. Start sends the
 * map keys to the task, which calls onScanStart and onScanFinish back on this object. On finish,
 * risks are cached only if the last start call set scanning.
 */
package com.baidu.mobileguardian.modules.antivirus.scan.item;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.modules.antivirus.scan.task.CloudScanListener;
import com.baidu.mobileguardian.modules.antivirus.scan.task.CloudScanTask;
import com.baidu.mobileguardian.modules.antivirus.policy.AVScanPolicy;
import com.baidu.security.scansdk.SDKDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class CloudScanItem extends ScanItem implements CloudScanListener {
    private CloudScanTask cloudTask;
    protected boolean cloudMode;
    /**
     * Filled by the subclass in prepareScanPaths; keys are scanned, values are announced.
     */
    protected Map<String, String> pathMap;
    protected List<String> pathNames;
    protected List<String> pendingPaths;

    public CloudScanItem(Context context, ScanItemListener listener) {
        super(context, listener);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void start(boolean autoFix) {
        // The autoFix argument only decides whether results are cached. The task receives
        // cloudMode instead.
        scanning = autoFix;
        cloudTask.scan(pathNames, cloudMode, this);
    }

    public void startScanList(List<String> pkgNames, boolean autoFix) {
        scanning = autoFix;
        cloudTask.scan(pkgNames, cloudMode, this);
    }

    /**
     * Each target is looked up as an installed app; targets with no record are skipped, and the
     * rest are replaced by their APK paths before scanning.
     */
    public void convertAndScan(List<String> scanTargets, boolean autoFix) {
        List<String> pkgNames = new ArrayList<String>();

        for (String string : scanTargets) {
            AppInfo2 appInfo = AppManager.getInstance(context).getApp(string);
            if (appInfo != null) {
                pkgNames.add(appInfo.getApkPath());
            }
        }

        startScanList(pkgNames, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void cancel() {
        // Relies on init having created cloudTask, which the base constructor guarantees.
        cloudTask.cancelScan();
    }

    @Override
    protected void init() {
        long start = System.currentTimeMillis();
        // Order matters: SDK setup first, then the task, then the targets that start will read.
        SDKDetail.sdkInit(context);
        cloudTask = new CloudScanTask(context);
        prepareScanPaths();
        LogUtils2.logDebug("CloudScanItem", "init time:" + (System.currentTimeMillis() - start));
    }

    @Override
    public void onScanFinish(int what, List<Risk> risks, int total) {
        // When scanning is false, risks are not cached, but subclasses still forward them to the
        // listener after this returns.
        if (scanning) {
            handleRisks(risks);
        }
    }

    @Override
    public void onScanStart(int what) {
    }

    private void handleRisks(List<Risk> risks) {
        if (risks != null) {
            for (Risk risk : risks) {
                processRisk(risk, true);
            }
        }
    }

    /**
     * Synchronized on the item, so cache additions from overlapping callbacks are serialized.
     * Example: a database risk with status 0 whose app has version code 12 becomes status 1 if the
     * custom white list contains that package with "12". It is cached either way.
     */
    private synchronized void processRisk(Risk risk, boolean shouldCheckWhiteList) {
        // Risks not from the database, already at status 1, or with no installed app skip the
        // check but are still cached.
        if (shouldCheckWhiteList && risk.fromDatabase) {
            if (risk.status != 1) {
                AppInfo2 appInfo2 = AppManager.getInstance(context).getApp(risk.packageKey);
                if (appInfo2 != null) {
                    if (AVScanPolicy.isInCustomWhiteList(context, risk.packageKey, String
                            .valueOf(appInfo2.getVersionCode()))) {
                        LogUtils2.logDebug("CloudScanItem", "Risk is in CustomWhiteList " + risk.packageKey);
                        risk.status = 1;
                    }
                }
            }
        }
        AvCacheUtils.addRisk(risk);
    }
}
