/*
 * Persists one-key optimize state as static get/set pairs, each over one key in one shared
 * preferences file through SharedPrefsManager. Unset values come back as false, 0L or an empty
 * string. The risk package list is stored as a JSON array of objects, each holding one name under
 * "pkg". setRiskPackageNames serializes the list into the risk JSON string and getRiskPackageNames
 * parses it back, so the pair round-trips a list of names in order.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.config;

import android.content.Context;

import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptimizePrefs {

    /**
     * Every key below lives in this single file, so they share storage with anything else that
     * uses the same file name.
     */
    private static final String FILE_NAME = "com.baidu.mobileguardian_preferences";

    private static final String ONEKEYOPTIMIZE_NEED_SCAN = "onekeyoptimize_need_scan";
    private static final String ONEKEYOPTIMIZE_SCAN_TIME = "onekeyoptimize_scan_time";
    private static final String ONEKEYOPTIMIZE_APPCACHE_TIME = "onekeyoptimize_appcache_time";
    private static final String ONEKEYOPTIMIZE_APPGARBAGE_TIME = "onekeyoptimize_appgarbage_time";
    private static final String ONEKEYOPTIMIZE_ANTIVIRUS_TIME = "onekeyoptimize_antivirus_time";
    private static final String ONEKEYOPTIMIZE_ANTIVIRUS_RISK_JSON = "onekeyoptimize_antivirus_risk_json";
    private static final String ONEKEYOPTIMIZE_NEVER_LEAD_AUTO_OPT = "onekeyoptimize_never_lead_auto_opt";

    /**
     * Reads false until setNeedScan has stored a value.
     */
    public static boolean isNeedScan(Context context) {
        return SharedPrefsManager.getInstance().getBoolean(context, FILE_NAME,
                ONEKEYOPTIMIZE_NEED_SCAN, false);
    }

    public static void setNeedScan(Context context, boolean needScan) {
        SharedPrefsManager.getInstance().putBoolean(
                context, FILE_NAME, ONEKEYOPTIMIZE_NEED_SCAN, needScan);
    }

    /**
     * Reads 0 until setScanTime has been called, so callers can treat 0 as never recorded.
     */
    public static long getScanTime(Context context) {
        return SharedPrefsManager.getInstance().getLong(context, FILE_NAME,
                ONEKEYOPTIMIZE_SCAN_TIME, 0L);
    }

    public static void setScanTime(Context context, long time) {
        SharedPrefsManager.getInstance().putLong(
                context, FILE_NAME, ONEKEYOPTIMIZE_SCAN_TIME, time);
    }

    /**
     * Same default-0 rule as the other time keys. Each time key is independent.
     */
    public static long getAppcacheTime(Context context) {
        return SharedPrefsManager.getInstance().getLong(context, FILE_NAME,
                ONEKEYOPTIMIZE_APPCACHE_TIME, 0L);
    }

    public static void setAppcacheTime(Context context, long time) {
        SharedPrefsManager.getInstance().putLong(
                context, FILE_NAME, ONEKEYOPTIMIZE_APPCACHE_TIME, time);
    }

    public static long getAppgarbageTime(Context context) {
        return SharedPrefsManager.getInstance().getLong(context, FILE_NAME,
                ONEKEYOPTIMIZE_APPGARBAGE_TIME, 0L);
    }

    public static void setAppgarbageTime(Context context, long time) {
        SharedPrefsManager.getInstance().putLong(
                context, FILE_NAME, ONEKEYOPTIMIZE_APPGARBAGE_TIME, time);
    }

    public static long getAntivirusTime(Context context) {
        return SharedPrefsManager.getInstance().getLong(context, FILE_NAME,
                ONEKEYOPTIMIZE_ANTIVIRUS_TIME, 0L);
    }

    public static void setAntivirusTime(Context context, long time) {
        SharedPrefsManager.getInstance().putLong(
                context, FILE_NAME, ONEKEYOPTIMIZE_ANTIVIRUS_TIME, time);
    }

    /**
     * Raw JSON text written by setAntivirusRiskJson or setRiskPackageNames. Callers that want the
     * names should use getRiskPackageNames.
     */
    public static String getAntivirusRiskJson(Context context) {
        return SharedPrefsManager.getInstance().getString(context, FILE_NAME,
                ONEKEYOPTIMIZE_ANTIVIRUS_RISK_JSON, "");
    }

    public static void setAntivirusRiskJson(Context context, String json) {
        SharedPrefsManager.getInstance().putString(context, FILE_NAME,
                ONEKEYOPTIMIZE_ANTIVIRUS_RISK_JSON, json);
    }

    /**
     * Returns an empty list when the stored text does not parse as a JSON array, because the
     * JSONException is caught here. An element without "pkg" contributes an empty string, since
     * optString returns "" for a missing key.
     */
    public static List<String> getRiskPackageNames(Context context) {
        List<String> riskList = new ArrayList<String>();
        try {
            JSONArray array = new JSONArray(getAntivirusRiskJson(context));
            int len = array.length();
            for (int i = 0; i < len; i++){
                JSONObject obj = array.optJSONObject(i);
                riskList.add(obj.optString("pkg"));
                LogUtils2.logDebug("OptimizedConfigsMgr", "getRiskPackageNameList pkg = " + obj.optString("pkg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return riskList;
    }

    /**
     * Overwrites the whole stored value, never merging with earlier names. For example, ["a.b",
     * "c.d"] is stored as [{"pkg":"a.b"},{"pkg":"c.d"}], and an empty list stores [].
     */
    public static void setRiskPackageNames(Context context, List<String> riskPackageNames) {
        JSONArray array = new JSONArray();
        for (String riskPackageName : riskPackageNames) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("pkg", riskPackageName);
                LogUtils2.logDebug("OptimizedConfigsMgr", "setRiskPackageNameList pkg = " + riskPackageName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is added even when put threw, so the array length always equals the input
            // list size.
            array.put(obj);
        }
        setAntivirusRiskJson(context, array.toString());
    }

    /**
     * Reads false until setNeverLeadAutoOpt has stored a value.
     */
    public static boolean isNeverLeadAutoOpt(Context context) {
        return SharedPrefsManager.getInstance().getBoolean(context, FILE_NAME,
                ONEKEYOPTIMIZE_NEVER_LEAD_AUTO_OPT, false);
    }

    public static void setNeverLeadAutoOpt(Context context, boolean isNeverLeadautoOpt) {
        SharedPrefsManager.getInstance().putBoolean(
                context, FILE_NAME, ONEKEYOPTIMIZE_NEVER_LEAD_AUTO_OPT, isNeverLeadautoOpt);
    }

}
