/*
 * Checks target packages for vulnerabilities one by one on the calling thread, without
 * CloudScanTask. init builds the lookup and risk list and fills the target map with constant 16.
 * start announces the map values and then queries each one. Each package with a lookup result
 * becomes a Risk that is reported under index 2 and, when autoFix was true, cached after the
 * custom white-list check.
 */
package com.baidu.mobileguardian.modules.antivirus.scan.item;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;
import com.baidu.mobileguardian.modules.antivirus.scan.task.VulnLookup;
import com.baidu.mobileguardian.modules.antivirus.policy.AVScanPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VulnScanItem extends ScanItem {

    private VulnLookup vulnLookup;
    private String currentVuln;
    /**
     * Created once in init and only appended to, so each start reports every risk collected since
     * construction.
     */
    private List<Risk> risks;

    private List<String> pkgNames;
    private List<String> pathNames;
    private Map<String, String> pathMap;

    public VulnScanItem(Context context, ScanItemListener listener) {
        super(context, listener);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void start(boolean autoFix) {
        // Paths are announced before the synchronous scan, so the listener sees them before the
        // risks.
        notifyPaths(pkgNames, 2);
        scanPackages(pkgNames, autoFix);
    }

    @Override
    public void pause() {
    }

    @Override
    public void cancel() {
    }

    @Override
    protected void init() {
        vulnLookup = new VulnLookup(context);
        risks = new ArrayList<Risk>();
        prepareScanPaths();
    }

    @Override
    protected void prepareScanPaths() {
        pathMap = AvUtils.getScanTargets(context, null, 16);

        // Map values are both announced and queried here, unlike the cloud items, which send map
        // keys to the engine.
        pkgNames = new ArrayList<String>(pathMap.values());
        pathNames = new ArrayList<String>(pathMap.keySet());
    }

    /**
     * Scans the given packages.
     * 
     * @param pkgNames
     */
    private void scanPackages(List<String> pkgNames, boolean autoFix) {
        if (pkgNames == null) {
            LogUtils2.logDebug("VulnScan", "onFinishScanStep,pkgName param is null");
            // The listener still gets a result call, with the risks collected so far.
            notifyRisks(risks, 2);
        } else {
            // Checked by handleRisk for each risk found during this call.
            scanning = autoFix;
            for (String string : pkgNames) {
                if (string != null)
                    currentVuln = vulnLookup.queryVuln(string);

                // A non-null result from the lookup means a vulnerability was reported for this
                // package.
                if (currentVuln != null) {
                    Risk risk = new Risk(context, string, currentVuln);
                    risks.add(risk);
                    handleRisk(risk);
                }
            }
            // One notification after all packages, carrying the whole list.
            notifyRisks(risks, 2);
        }
    }

    private void handleRisk(Risk risk) {
        // When scanning is false, the risk stays in the list and is reported, but is not cached.
        if (scanning && risk != null) {
            processRisk(risk, true);
        }
    }

    /**
     * Same rule as CloudScanItem: a database risk not at status 1 is set to 1 when its package and
     * version code are in the custom white list, and every risk is cached.
     */
    private synchronized void processRisk(Risk risk, boolean shouldCheckWhiteList) {
        if (shouldCheckWhiteList && risk.fromDatabase) {
            if (risk.status != 1) {
                AppInfo2 appInfo2 = AppManager.getInstance(context).getApp(risk.packageKey);
                if (appInfo2 != null) {
                    if (AVScanPolicy.isInCustomWhiteList(context, risk.packageKey, String
                            .valueOf(appInfo2.getVersionCode()))) {
                        LogUtils2.logDebug("VulnScan", "Risk is in CustomWhiteList " + risk.packageKey);
                        risk.status = 1;
                    }
                }
            }
        }
        AvCacheUtils.addRisk(risk);
    }
}
