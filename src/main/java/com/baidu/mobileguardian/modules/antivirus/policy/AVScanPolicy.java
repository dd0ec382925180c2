/*
 * Static helpers for antivirus scan state: a custom-whitelist lookup, storing a scan's outcome in
 * AvSettings, checking whether the rescan interval has elapsed, and turning a Risk's flag bits
 * into description strings and a level. setScanResult calls isScanIntervalPassed, which takes its
 * interval from getScanIntervalMs. As a result, a cloud-controlled value in minutes decides which
 * main-page text is stored.
 */
package com.baidu.mobileguardian.modules.antivirus.policy;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.cloudcontrol.CloudControlManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.engine.antivirus.policy.CustomWhiteList;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描策略调整中心
 */
public class AVScanPolicy {

    private static final String TAG = "AVScanPolicy";

    /**
     * A null or empty package name returns false without consulting the whitelist. Otherwise the
     * package name and bdMd5 are passed unchanged to CustomWhiteList.
     */
    public static boolean isInCustomWhiteList(Context context, String packageName, String bdMd5) {
        boolean inFlag = false;

        if (TextUtils.isEmpty(packageName)) {
            return inFlag;
        }

        LogUtils2.logDebug(TAG, "determine " + packageName + " isInCustomWhiteList or not," +
                "bdMd5:" + bdMd5);
        inFlag = CustomWhiteList.getInstance(context).isInWhiteList(packageName, bdMd5);

        return inFlag;
    }

    /**
     * Stores the main-page text, its id and the danger icon for one of five cases. Id 1 means not
     * scanned with no untrusted risk, 2 not scanned with one, 3 scanned and clean, 4 scanned with
     * risk inside the interval, and 5 scanned with risk after the interval. The red icon goes with
     * ids 2, 4 and 5; the others store -1.
     */
    public static void setScanResult(Context context, boolean isScanedOnce,
                                     boolean isUntrustExist, boolean isFirstScanOver) {

        // The last scan time is written only once the first scan is over, but the untrusted-risk
        // flag is written on every call.
        if (isFirstScanOver) {
            AvSettings.setLastScanTime(context, System.currentTimeMillis());
        }
        AvSettings.setExistUntrustRisk(context, isUntrustExist);


        if (isScanedOnce) {
            if (isUntrustExist) {
                // 尚未安全
                if (isScanIntervalPassed(context, false)) {
                    AvSettings.setMainPageViceWord(context,
                            context.getString(R.string.av_main_page_scan_time_old));
                    AvSettings.setMainPageViceWordId(context, 5);
                } else {
                    AvSettings.setMainPageViceWord(context,
                            context.getString(R.string.av_main_page_danger_exist));
                    AvSettings.setMainPageViceWordId(context, 4);
                }
                AvSettings.setMainPageDangerIcon(context, R.drawable.icon_danger_red);
            } else {
                AvSettings.setMainPageViceWord(context,
                        context.getString(R.string.av_main_page_scan_ended));
                AvSettings.setMainPageViceWordId(context, 3);
                AvSettings.setMainPageDangerIcon(context, -1);
            }
        } else {
            if (isUntrustExist) {
                AvSettings.setMainPageViceWord(context,
                        context.getString(R.string.av_main_page_unscan_page2));
                AvSettings.setMainPageDangerIcon(context, R.drawable.icon_danger_red);
                AvSettings.setMainPageViceWordId(context, 2);
            } else {
                AvSettings.setMainPageViceWord(context,
                        context.getString(R.string.av_main_page_unscan_page1));
                AvSettings.setMainPageViceWordId(context, 1);
                AvSettings.setMainPageDangerIcon(context, -1);
            }
        }

    }

    /**
     * Returns false only when the gap since the last finished scan is positive and below the
     * interval; a zero or negative gap counts as passed. With the 300000 ms default, a scan
     * finished 120000 ms ago gives false and one finished 400000 ms ago gives true.
     */
    public static boolean isScanIntervalPassed(Context context, boolean needLog) {
        boolean intervalPass = false;

        long lastFinishScanTime = AvSettings.getLastFinishScanTime(context);
        long currentMs = System.currentTimeMillis();
        long intervalMs = currentMs - lastFinishScanTime;

        long scanPolicyMs = getScanIntervalMs(context);
        if (intervalMs < scanPolicyMs && intervalMs > 0) {
            intervalPass = false;
            if (needLog) {
                LogUtils2.logDebug(TAG, "not pass X min, jump result page");
            }
        } else {
            intervalPass = true;
            if (needLog) {
                LogUtils2.logDebug(TAG, "pass X min, start scan");
            }
        }

        return intervalPass;
    }

    // 获取云控间隔时间
    public static long getScanIntervalMs(Context context) {
        // The cloud value is a count of minutes, so "10" gives 600000 ms. A missing or non-numeric
        // value keeps this 5-minute default.
        long scanTimePolicy = 5 * 60 * 1000; // 默认5分钟
        LogUtils2.logDebug(TAG, "to get cloud policy value");
        CloudControlManager controlMgr = CloudControlManager.getInstance(context);
        String policyValStr = controlMgr.getCloudValueByKey(4,
                "av_scan_policy_time");
        if (policyValStr != null) {
            try {
                long policyValMin = Long.parseLong(policyValStr);
                LogUtils2.logDebug(TAG, " policy value is " + String.valueOf(policyValMin) + " " +
                        "minutes");
                scanTimePolicy = policyValMin * 60 * 1000;
            } catch (NumberFormatException e) {
                LogUtils2.logDebug(TAG, "get cloud policy value fail");
            }
        }
        return scanTimePolicy;
    }

    /**
     * Each set bit adds one string, in the order checked below rather than by bit value. Flags
     * 0x22 give the 0x20 text and then the 0x2 text, and flags 0 give an empty list.
     */
    public static List<String> getRiskDescriptions(Context context, Risk risk) {
        List<String> risks = new ArrayList<String>();
        int flags = risk.riskFlags;
        if ((flags & 0x20) == 0x20) {
            risks.add(context.getString(R.string.av_risk_data_rolling));
        }
        if ((flags & 0x40) == 0x40) {
            risks.add(context.getString(R.string.av_risk_block_crack));
        }
        if ((flags & 0x2) == 0x2) {
            risks.add(context.getString(R.string.av_risk_charge_freely));
        }
        if ((flags & 0x10) == 0x10) {
            risks.add(context.getString(R.string.av_risk_info_spy));
        }
        if ((flags & 0x4) == 0x4) {
            risks.add(context.getString(R.string.av_risk_danger_file));
        }
        if ((flags & 0x1) == 0x1) {
            risks.add(context.getString(R.string.av_risk_false_update));
        }
        if ((flags & 0x8) == 0x8) {
            risks.add(context.getString(R.string.av_risk_illegal_export));
        }
        if ((flags & 0x80) == 0x80) {
            risks.add(context.getString(R.string.av_risk_feedback_trojan));
        }
        if ((flags & 0x100) == 0x100) {
            risks.add(context.getString(R.string.av_risk_wifi_ad));
        }

        return risks;
    }

    /**
     * Bit 0x100 takes precedence and yields 1 even for a risk from the database. Otherwise a risk
     * not from the database is 3 and one from the database is 2.
     */
    public static int getRiskLevel(Risk risk) {
        int level;
        if ((risk.riskFlags & 0x100) == 0x100) {
            level = 1;
        } else if (!risk.fromDatabase) {
            level = 3;
        } else {
            level = 2;
        }
        return level;
    }
}
