/*
 * Keeps scan risks and a trust list as two JSON arrays, "risk" and "ignore", inside one JSON
 * string stored through AvSettings. Every read reloads the static cacheJson from that string.
 * Every write puts one array back into cacheJson and stores the whole object, so a load must come
 * before a save for the other key to be kept. Risks are matched by APK path, and trust entries by
 * package or path plus a type. getRisks prunes records whose app or file is gone, and writers may
 * signal a content URI change.
 */
package com.baidu.mobileguardian.engine.antivirus.policy;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvCacheUtils {

    /**
     * Last parsed copy of the whole stored cache: each load replaces it, and each save writes all
     * of it back with one key changed. If parsing fails it keeps its previous content.
     */
    private static JSONObject cacheJson = new JSONObject();

    /**
     * Refreshes the trust and visibility fields from current state, then inserts or replaces the
     * record with the same path and notifies observers.
     */
    public static synchronized void addRisk(Risk risk){
        if(risk != null){
            fillRiskDetails(risk);
            saveRisk(ApplicationUtils.getApplicationContext(), risk);
            LogUtils2.logDebug("AVCacheUtils", "add new risk :  " + risk.toString());
        }
    }

    /**
     * Overwrites userTrusted and visible from live data: installed-app risks look up the trust
     * list by package, and file risks by path. Status 4 selects trust type 1 and any other status
     * type 0; for example, a file risk with status 4 is trusted only if an "ignore" entry has its
     * path, type 1 and trust true. Risks with an empty key or path are left unchanged.
     */
    public static void fillRiskDetails(Risk risk){
        if(risk != null){
            if(risk.fromDatabase){
                if(!TextUtils.isEmpty(risk.packageKey)){
                    risk.userTrusted = isAppTrusted(ApplicationUtils.getApplicationContext(), risk.packageKey, risk.status == 4 ? 1 : 0);
                    AppInfo2 appInfo =  AppManager.getInstance(ApplicationUtils.getApplicationContext()).getApp(risk.packageKey);
                    if(appInfo != null){
                        risk.visible = appInfo.isVisible();//設置是否是可见应用
                    }
                }
            } else {
                if(!TextUtils.isEmpty(risk.apkPath)){
                    risk.userTrusted = isPathTrusted(ApplicationUtils.getApplicationContext(), risk.apkPath, risk.status == 4 ? 1 : 0);
                    risk.visible = AvUtils.isPathExists(risk.apkPath);
                }
            }
        }
    }

    /**
     * Returns the stored risks still present on the device and drops stale ones from storage
     * without notifying. Each removal reloads and rewrites the stored array, while this loop keeps
     * walking the copy loaded at the start.
     */
    public static List<Risk> getRisks(Context context){
        JSONArray riskArray = loadRiskJson(context);
        List<Risk> result = new ArrayList<>();
        for (int i=0, len=riskArray.length(); i<len; i++){
            Risk well = parseRisk(context, riskArray.optJSONObject(i));
            if(well != null){
                // File risks (not from the database) skip the installed-app check, but both kinds
                // must still have an existing file at apkPath to be returned.
                if((AppManager.getInstance(context).getApp(well.packageKey) != null) || (!well.fromDatabase)) { // APP 存在
                    if (new File(well.apkPath).exists()) { // 文件存在
                        result.add(well);
                    } else { // 文件不存在,移除缓存中的记录
                        removeRiskByPath(context, well.apkPath, false);
                    }
                } else { // APP 卸载过，移除缓存中的记录
                    removeRiskByPath(context, well.apkPath, false);
                }
            }
        }
        return result;
    }

    /**
     * Falls back to an empty array when the stored string is not valid JSON or has no "risk"
     * array, so callers never get null.
     */
    private static JSONArray loadRiskJson(Context context){
        JSONArray riskArray = null;
        try {
            cacheJson = new JSONObject(AvSettings.getCache(context));
            riskArray = cacheJson.optJSONArray("risk");
        } catch (JSONException e){
        }
        if(riskArray == null){
            riskArray = new JSONArray();
        }
        return riskArray;
    }

    /**
     * Scans the trust list for the first entry with this package and type and returns its trust
     * flag, or false when none matches. Entries without a type read as -1.
     */
    public static boolean isAppTrusted(Context context, String pkg, int type){
        boolean result = false;
        JSONArray jsonArray = loadIgnoreJson(context);
        for (int i = 0, len = jsonArray.length(); i < len; i++) {
            JSONObject wellObject = jsonArray.optJSONObject(i);
            if (pkg.equals(wellObject.optString("pkg")) && type == wellObject.optInt("type", -1)) {
                result = wellObject.optBoolean("trust", false);
                break;
            }
        }
        return result;
    }

    /**
     * Same first-match lookup as isAppTrusted, keyed on "path" instead of "pkg".
     */
    public static boolean isPathTrusted(Context context, String path, int type){
        boolean result = false;
        JSONArray jsonArray = loadIgnoreJson(context);
        for (int i = 0, len = jsonArray.length(); i < len; i++) {
            JSONObject wellObject = jsonArray.optJSONObject(i);
            if (path.equals(wellObject.optString("path")) && type == wellObject.optInt("type", -1)) {
                result = wellObject.optBoolean("trust", false);
                break;
            }
        }
        return result;
    }

    /**
     * Inverse of riskToJson: each short key maps to one Risk field, so both methods must change
     * together. visible is not stored and is recomputed here only for installed-app risks; missing
     * keys take the opt* defaults.
     */
    private static Risk parseRisk(Context context, JSONObject wellObject) {
        if(wellObject == null) return null;
        Risk risk = new Risk();
        risk.packageKey = wellObject.optString("pkg");
        risk.apkPath = wellObject.optString("path");
        risk.sourceTag = wellObject.optString("vuln");
        risk.fromDatabase = wellObject.optBoolean("isapp");
        risk.appName = wellObject.optString("name");
        risk.malwareNames = AvUtils.splitPaths(wellObject.optString("virus"));
        risk.status = wellObject.optInt("level");
        risk.fromCloud = wellObject.optBoolean("sys");
        risk.manual = wellObject.optBoolean("cd");
        risk.userTrusted = wellObject.optBoolean("ignore");
        risk.riskFlags = wellObject.optInt("riskbehavior", 0);
        risk.timestamp = wellObject.optLong("trusttime", 0);
        if(risk.fromDatabase){
            AppInfo2 appInfo =  AppManager.getInstance(context).getApp(risk.packageKey);
            if(appInfo != null){
                risk.visible = appInfo.isVisible();//設置是否是可见应用
            }
        }
        return risk;
    }

    /**
     * Like loadRiskJson, this reloads cacheJson and yields an empty array when the "ignore" key is
     * absent or the string is unparsable.
     */
    private static JSONArray loadIgnoreJson(Context context){
        JSONArray ignoreArray = null;
        try {
            cacheJson = new JSONObject(AvSettings.getCache(context));
            ignoreArray = cacheJson.optJSONArray("ignore");
        } catch (JSONException e) {
        }
        return ignoreArray == null ? new JSONArray() : ignoreArray;
    }

    /**
     * Upserts by APK path: a record at the same path is replaced in place, otherwise the record is
     * appended. The save notifies observers.
     */
    public static synchronized void saveRisk(Context context, Risk risk){
        JSONArray jsonArray = loadRiskJson(context);
        int riskIndex = indexOfRisk(risk, jsonArray);
        JSONObject riskObject = riskToJson(risk);

        if(riskIndex >= 0) {
            try {
                jsonArray.put(riskIndex, riskObject);
            } catch (JSONException e) {
                // If replacing at the found index fails, the record is appended instead.
                jsonArray.put(riskObject);
            }
        } else {
            jsonArray.put(riskObject);
        }

        saveJsonArray(context, "risk", jsonArray);
    }

    /**
     * Rewrites the risk array without any record whose "pkg" matches; notify controls whether
     * observers hear of it.
     */
    public static synchronized void removeRiskByPkg(Context context, String pkg, boolean notify){
        JSONArray jsonArray = loadRiskJson(context);
        JSONArray newJsonArray = new JSONArray();
        for (int i=0, len= jsonArray.length(); i<len; i++){
            JSONObject wellObject = jsonArray.optJSONObject(i);
            if(!pkg.equals(wellObject.optString("pkg"))){
                newJsonArray.put(wellObject);
            }
        }
        saveJsonArrayAndNotify(context, "risk", newJsonArray, notify);
    }

    /**
     * Same filtering as removeRiskByPkg but keyed on "path"; getRisks calls it silently to drop
     * stale entries.
     */
    public static synchronized void removeRiskByPath(Context context, String path, boolean notify){
        JSONArray jsonArray = loadRiskJson(context);
        JSONArray newJsonArray = new JSONArray();
        for (int i=0, len= jsonArray.length(); i<len; i++){
            JSONObject wellObject = jsonArray.optJSONObject(i);
            if(!path.equals(wellObject.optString("path"))){
                newJsonArray.put(wellObject);
            }
        }
        saveJsonArrayAndNotify(context, "risk", newJsonArray, notify);
    }

    /**
     * Drops every risk the user has not marked as ignored.
     */
    public static synchronized void keepOnlyIgnoredRisks(Context context, boolean notify){
        JSONArray jsonArray = loadRiskJson(context);
        JSONArray newJsonArray = new JSONArray();
        for (int i=0, len= jsonArray.length(); i<len; i++){
            JSONObject wellObject = jsonArray.optJSONObject(i);
            if(wellObject.optBoolean("ignore")){
                newJsonArray.put(wellObject);
            }
        }
        // The stored string is cleared first, but the following save writes cacheJson, which
        // loadRiskJson filled with all keys. The trust list and other keys are therefore stored
        // again, and only "risk" changes.
        AvSettings.setCache(context, "");
        saveJsonArrayAndNotify(context, "risk", newJsonArray, notify);
    }

    /**
     * Upserts a trust entry keyed by package and type. An existing match is replaced even when
     * ignore is false, leaving an entry with trust false; a new entry is added only when ignore is
     * true. For example, saving ("a", false, 0) with no match leaves the array unchanged but still
     * rewrites it and notifies.
     */
    public static synchronized void saveIgnoredApp(Context context, String pkg, boolean ignore, int type){
        JSONArray jsonArray = loadIgnoreJson(context);
        JSONObject appObject = new JSONObject();
        try {
            appObject.put("pkg", pkg);
            appObject.put("trust", ignore);
            appObject.put("type", type);
        } catch (JSONException e) {
        }

        int wellIndex = -1;
        for (int i=0, len= jsonArray.length(); i<len; i++){
            JSONObject wellObject = jsonArray.optJSONObject(i);
            if(pkg.equals(wellObject.optString("pkg")) && type == wellObject.optInt("type", -1)){
                wellIndex = i;
                break;
            }
        }

        if(wellIndex >= 0){
            try {
                jsonArray.put(wellIndex, appObject);
            } catch (JSONException e) {
                jsonArray.put(appObject);
            }
        } else if(ignore){
            jsonArray.put(appObject);
        }

        saveJsonArray(context, "ignore", jsonArray);
    }

    /**
     * Same upsert rules as saveIgnoredApp, keyed on "path".
     */
    public static synchronized void saveIgnoredPath(Context context, String path, boolean ignore, int type){
        JSONArray jsonArray = loadIgnoreJson(context);
        JSONObject appObject = new JSONObject();
        try {
            appObject.put("path", path);
            appObject.put("trust", ignore);
            appObject.put("type", type);
        } catch (JSONException e) {
        }

        int wellIndex = -1;
        for (int i=0, len= jsonArray.length(); i<len; i++){
            JSONObject wellObject = jsonArray.optJSONObject(i);
            if(path.equals(wellObject.optString("path")) && type == wellObject.optInt("type", -1)){
                wellIndex = i;
                break;
            }
        }

        if(wellIndex >= 0){
            try {
                jsonArray.put(wellIndex, appObject);
            } catch (JSONException e) {
                jsonArray.put(appObject);
            }
        } else if(ignore){
            jsonArray.put(appObject);
        }

        saveJsonArray(context, "ignore", jsonArray);
    }

    /**
     * Removes every trust entry for this package, whatever its type.
     */
    public static synchronized void removeIgnoredApp(Context context, String pkg){
        JSONArray jsonArray = loadIgnoreJson(context);
        JSONArray newJsonArray = new JSONArray();
        for (int i=0, len= jsonArray.length(); i<len; i++){
            JSONObject wellObject = jsonArray.optJSONObject(i);
            if(!pkg.equals(wellObject.optString("pkg"))){
                newJsonArray.put(wellObject);
            }
        }
        saveJsonArray(context, "ignore", newJsonArray);
    }

    public static synchronized void removeIgnoredPath(Context context, String path){
        JSONArray jsonArray = loadIgnoreJson(context);
        JSONArray newJsonArray = new JSONArray();
        for (int i=0, len= jsonArray.length(); i<len; i++){
            JSONObject wellObject = jsonArray.optJSONObject(i);
            if(!path.equals(wellObject.optString("path"))){
                newJsonArray.put(wellObject);
            }
        }
        saveJsonArray(context, "ignore", newJsonArray);
    }

    /**
     * Returns the index of the first stored record whose "path" equals risk.apkPath, or -1. An
     * element that is not an object or has no "path" ends the search with -1, so saveRisk then
     * appends.
     */
    private static int indexOfRisk(Risk risk, JSONArray jsonArray){
        if(risk == null || jsonArray == null){
            return -1;
        }

        int wellNum = jsonArray.length();
        int index = -1;
        for(int i=0; i<wellNum; i++)
        {
            boolean equals = false;
            try{
                JSONObject riskObject = jsonArray.getJSONObject(i);
                equals = risk.apkPath.equals(riskObject.getString("path"));
            } catch (JSONException e){
                return -1;
            }

            if(equals){
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Serializes each persisted field under the short keys that parseRisk reads; visible is not
     * written.
     */
    private static JSONObject riskToJson(Risk risk){
        JSONObject riskObject = new JSONObject();
        try {
            riskObject.put("pkg", risk.packageKey);
            riskObject.put("path", risk.apkPath);
            riskObject.put("vuln", risk.sourceTag);
            riskObject.put("name", risk.appName);
            riskObject.put("level", risk.status);
            riskObject.put("virus", AvUtils.joinPaths(risk.malwareNames));
            riskObject.put("sys", risk.fromCloud);
            riskObject.put("cd", risk.manual); // 标记是手动扫描或者是后台扫描的缓存
            riskObject.put("ignore", risk.userTrusted);
            riskObject.put("isapp", risk.fromDatabase);
            riskObject.put("riskbehavior", risk.riskFlags);
            riskObject.put("trusttime", risk.timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  riskObject;
    }

    /**
     * Saves with notification always on; saveRisk and the trust-list writers use it.
     */
    private static void saveJsonArray(Context context, String key, JSONArray jsonArray) {
        saveJsonArrayAndNotify(context, key, jsonArray, true);
    }

    /**
     * Stores the whole cacheJson, so the caller must have loaded it first. A JSONException skips
     * both the store and the notification.
     */
    private static void saveJsonArrayAndNotify(Context context, String key, JSONArray jsonArray, boolean notify) {
        try {
            cacheJson.put(key, jsonArray);
            AvSettings.setCache(context, cacheJson.toString());
            if(notify) {
                notifyCacheChanged(context);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Keeps only the ignored risks and notifies observers.
     */
    public static void refreshCache(Context context){
        keepOnlyIgnoredRisks(context, true);
    }

    /**
     * Builds a content URI from the app's package name, the antivirus provider authority and the
     * cache path, then notifies any observers registered on it.
     */
    private static void notifyCacheChanged(Context context){
        final String authority = context.getPackageName() + ".modules.antivirus.provider";
        final Uri uri = Uri.parse("content://" + authority + "/cache");
        context.getContentResolver().notifyChange(uri, null);
    }
}
