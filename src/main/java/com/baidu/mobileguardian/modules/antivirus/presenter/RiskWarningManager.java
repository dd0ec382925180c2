/*
 * Collects user-visible warnings for protection switches that are turned off, and keeps them in a
 * list that drops items once they are resolved. buildWarnings checks the install, download, URL
 * and Wi-Fi scan switches and adds one RiskItem, with an index from 1 to 4 and a one-line
 * description, for each disabled one. It reports a statistic flag for each. getWarnings and
 * getWarningCount first remove items whose switch is now on or whose service is hidden, and
 * getWarnings also records whether any warning remained.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.content.Context;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanStatReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RiskWarningManager {

    /**
     * Copy-on-write, so removeResolved can remove items while looping over the same list.
     */
    private CopyOnWriteArrayList<RiskItem> warnings = new CopyOnWriteArrayList<RiskItem>();
    private Context context;
    /**
     * Set by buildWarnings; until it runs, getWarnings does not update the last-scan setting.
     */
    private boolean checked = false;

    public RiskWarningManager() {
        context = ApplicationUtils.getApplicationContext();

    }

    /**
     * Appends without clearing earlier items, so calling this twice with the same switches off
     * lists each warning twice.
     */
    public void buildWarnings() {
        checked = true;
        if (!AvSettings.isInstallScanSwitch(context)) {
            List<String> conclusion = new ArrayList<String>();
            // Each warning carries exactly one description line, padded with spaces by addMessage.
            addMessage(conclusion, context.getString(R.string.antivirus_risk_warn_install_scan_desc));
            RiskItem item = new RiskItem(
                    context.getString(R.string.antivirus_risk_warn_install_scan),
                    1, conclusion);

            warnings.add(item);
            ScanStatReporter.reportFlagTwelve();
        }
        if (!AvSettings.isDownloadScanSwitch(ApplicationUtils.getApplicationContext())) {
            List<String> conclusion = new ArrayList<String>();
            addMessage(conclusion, context.getString(R.string.antivirus_risk_warn_down_scan_desc));
            RiskItem item = new RiskItem(
                    context.getString(R.string.antivirus_risk_warn_down_scan),
                    2, conclusion);
            warnings.add(item);
            ScanStatReporter.reportFlagThirteen();
        }
        if (!AvSettings.isUrlScanSwitch(ApplicationUtils.getApplicationContext())) {
            List<String> conclusion = new ArrayList<String>();
            addMessage(conclusion, context.getString(R.string.antivirus_risk_warn_url_scan_desc));
            RiskItem item = new RiskItem(
                    context.getString(R.string.antivirus_risk_warn_url_scan),
                    3, conclusion);
            warnings.add(item);
            ScanStatReporter.reportFlagFifteen();
        }
        if (!AvSettings.isWifiScanSwitch(ApplicationUtils.getApplicationContext())) {
            List<String> conclusion = new ArrayList<String>();
            addMessage(conclusion, context.getString(R.string.antivirus_risk_warn_wifi_scan_desc));
            RiskItem item = new RiskItem(context.getString(R.string.antivirus_risk_warn_wifi_scan),
                    4, conclusion);
            warnings.add(item);
            ScanStatReporter.reportFlagFourteen();
        }
    }

    private void addMessage(List<String> messageList, String messageStr) {
        // Adds a leading and trailing space to the message.
        messageList.add(" " + messageStr + " ");
    }

    /**
     * Returns the live list, not a copy, after pruning resolved items.
     */
    public List<RiskItem> getWarnings() {
        removeResolved();
        updateCheckedFlag();
        return warnings;
    }

    private void removeResolved() {
        if (warnings != null) {
            for (RiskItem item : warnings) {
                // Drops an item when either check on its index is true, for example once the user
                // turns that scan switch back on.
                if (AvSettings.isServiceNotShow(context, item.index)
                        || AvSettings.isScanSwitchOn(context, item.index)) {
                    warnings.remove(item);
                }
            }
        }
    }

    private void updateCheckedFlag() {
        if (checked) {
            // Stores whether any warning was left, so a later scan can know warnings existed in
            // the last one.
            if (!warnings.isEmpty()) {
                AvSettings.setServiceExistInLastScan(context, true);
            } else {
                AvSettings.setServiceExistInLastScan(context, false);
            }
        }
    }

    /**
     * Prunes first, so the count matches what getWarnings would return; unlike getWarnings, it
     * does not update the stored flag.
     */
    public int getWarningCount() {
        removeResolved();
        return warnings.size();
    }
}
