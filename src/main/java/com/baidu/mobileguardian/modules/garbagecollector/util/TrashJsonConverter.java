/*
 * Converts garbage-cleaner data to and from org.json form, and maps trash classes to icons and
 * labels. Trash entries get a class tag, 2 for AppTrashData and -1 otherwise, which
 * trashListFromJson reads back to choose the constructor. Process entries and long arrays are
 * written and read with matching key sets, so each ToJson and FromJson pair must change together.
 * In the list converters, an element that throws JSONException is kept partly filled when writing
 * and dropped when reading; the long-array converters return null instead.
 */
package com.baidu.mobileguardian.modules.garbagecollector.util;

import android.content.Context;

import com.baidu.mobileguardian.common.utils.AppInfo2;
import com.baidu.mobileguardian.common.utils.PackageUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.process.ProcessItem;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrashJsonConverter {

    /**
     * Returns the icon resource id for a trash class, or -1 if it has none.
     */
    public static int iconForClass(int TrashClass) {
        int res = -1;
        // Classes 2 and 3 share one drawable id; every other class returns -1.
        switch (TrashClass) {
            case 2:
                res = 2130837877;
                break;
            case 3:
                res = 2130837877;
                break;
            default:
                break;
        }
        return res;
    }

    public static String buildTrashLabel(Context context, int TrashClass, long size) {
        String label = "";
        // The size text has no space between number and unit; for example, 1500 bytes becomes
        // 1.46KB.
        String[] szArray = SizeFormatter.formatSize(size);
        String szStr = szArray[0] + szArray[1];
        // string resource ids, each formatted with the size text
        switch (TrashClass) {
            case 1:
                label = context.getString(2131231017, szStr);
                break;
            case 2:
                label = context.getString(2131231016, szStr);
                break;
            case 3:
                label = context.getString(2131231015, szStr);
                break;
            case 4:
                label = context.getString(2131231013, szStr);
                break;
            // Unknown classes leave the label as an empty string.
            default:
                break;
        }
        return label;
    }

    /**
     * Map engine type to ui type.
     *
     * @return UI type
     */
    public static int mapTrashType(int trashTypeInEngine) {
        int trashTypeInUI;
        switch (trashTypeInEngine) {
            case 1:
                trashTypeInUI = 1;
                break;
            case 2:
                trashTypeInUI = 2;
                break;
            case 3:
                trashTypeInUI = 3;
                break;
            case 4:
                trashTypeInUI = 4;
                break;
            default:
                // Engine types 1 to 4 pass through unchanged; every other value, including 0 and
                // negatives, becomes 5.
                trashTypeInUI = 5;
        }
        return trashTypeInUI;
    }

    public static JSONArray trashListToJson(List<BaseTrashData> trashList) {

        JSONArray list = new JSONArray();
        JSONObject trashInfo = null;
        for (BaseTrashData trashData : trashList) {
            trashInfo = new JSONObject();
            try {
                // AppTrashData is tagged 2 so that trashListFromJson rebuilds it as AppTrashData;
                // all other trash data is tagged -1.
                if (trashData instanceof AppTrashData) {
                    AppTrashData appTrash = (AppTrashData)trashData;
                    trashInfo.put("class", 2);
                    appTrash.toJson(trashInfo);
                } else {
                    trashInfo.put("class", -1);
                    trashData.toJson(trashInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The entry is added even if put or toJson threw, so the array keeps one entry per
            // input item.
            list.put(trashInfo);
        }
        return list;
    }


    public static List<BaseTrashData> trashListFromJson(JSONArray jsonArray) {

        List<BaseTrashData> list = new LinkedList<BaseTrashData>();

        JSONObject data = null;
        int trashClass = -1;
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            data = jsonArray.optJSONObject(i);
            try {
                trashClass = data.getInt("class");
                // Any class other than 2, including -1, is rebuilt as plain BaseTrashData.
                if (trashClass == 2) {
                    AppTrashData appTrash = new AppTrashData(data);
                    list.add(appTrash);
                } else {
                    BaseTrashData trashData = new BaseTrashData(data);
                    list.add(trashData);
                }
            } catch (JSONException e) {
                // A failed element is skipped, so the returned list can be shorter than the array.
                e.printStackTrace();
            }
        }
        return list;
    }

    public static JSONArray processListToJson(List<ProcessItem> ProcessList) {

        JSONArray list = new JSONArray();
        JSONObject processInfo = null;
        for (ProcessItem process : ProcessList) {
            processInfo = new JSONObject();
            try {
                // Key names don't match the field names: foreground holds isSystem, sys holds
                // isRunning and memory holds processType. processListFromJson reads the same
                // pairing back.
                processInfo.put("pkgname", process.packageName);
                processInfo.put("appname", process.label);
                processInfo.put("foreground", process.isSystem);
                processInfo.put("killsuggested", process.isKillSuggested);
                processInfo.put("sys", process.isRunning);
                processInfo.put("memory", process.processType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.put(processInfo);
        }
        return list;
    }


    public static List<ProcessItem> processListFromJson(Context context, JSONArray jsonArray) {

        List<ProcessItem> list = new LinkedList<ProcessItem>();

        JSONObject data = null;
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            data = jsonArray.optJSONObject(i);
            try {
                ProcessItem process = new ProcessItem();
                process.packageName = data.getString("pkgname");
                process.label = data.getString("appname");
                process.isSystem = data.getBoolean("foreground");
                process.isKillSuggested = data.getBoolean("killsuggested");
                process.isRunning = data.getBoolean("sys");
                process.processType = data.getInt("memory");
                // The icon is not stored in the JSON; it is looked up again from the installed
                // package and set to null when the lookup returns null.
                AppInfo2 appinfo = PackageUtils2.getInstalledAppInfo(context, process.packageName);
                if (appinfo != null) {
                    process.icon = appinfo.icon;
                } else {
                    process.icon = null;
                }

                list.add(process);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    public static JSONObject longArrayToJson(long[] array) {
        JSONObject json = new JSONObject();
        try {
            // Stores the count under length and each element under its index as a string key: {5,
            // 7} gives length 2, 0 → 5 and 1 → 7.
            json.put("length", array.length);
            for (int i = 0; i < array.length; i++) {
                json.put(String.valueOf(i), array[i]);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Any failure returns null rather than a partial object.
            json = null;
        }
        return json;
    }


    public static long[] longArrayFromJson(JSONObject json) {
        long[] array = null;
        try {
            // Reads exactly length entries from keys 0 to length-1. A missing or non-numeric entry
            // makes the whole result null, and length 0 gives an empty array.
            int length = json.getInt("length");
            array = new long[length];
            for (int i = 0; i < length; i++) {
                array[i] = json.getLong(String.valueOf(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            array = null;
        }
        return array;
    }
}
