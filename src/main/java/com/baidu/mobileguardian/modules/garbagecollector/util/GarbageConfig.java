package com.baidu.mobileguardian.modules.garbagecollector.util;

import android.content.Context;

import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.process.ProcessItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 垃圾清理的本地记录：上次扫描/清理的进度、大小、时间，以及扫描结果列表（JSON），
 * 供再次进入垃圾清理、首页和通知使用。未设置时读出 0、空列表或 null。
 */
public class GarbageConfig {

    private static final String FILE_NAME = "garbage_config";

    private static final String TRASH_LIST = "trash_list_";
    private static final String ACC_SCAN_RESULT = "acc_scan_result";
    private static final String ACC_NOT_CLEAN = "acc_not_clean";
    private static final String NOT_CLEAN_LIST = "not_clean_list";
    private static final String SCAN_GROUP_SIZES = "scan_group_sizes";
    private static final String LAST_SCAN_CLEAN_PROGRESS = "last_scan_clean_progress";
    private static final String LAST_SCAN_CLEAN_TRASH_SIZE = "last_scan_clean_trash_size";
    private static final String LAST_SCAN_CLEAN_TIME = "last_scan_clean_time";
    private static final String LAST_CLEAN_FINISH_TIME = "last_clean_finish_time";
    private static final String ACC_PROCESS_NUM = "acc_process_num";
    private static final String SCAN_SELECT_SIZE = "scan_select_size";
    private static final String HOME_WORD_ID = "home_word_id";

    private static String getString(Context context, String key) {
        return SharedPrefsManager.getInstance().getString(context, FILE_NAME, key, "");
    }

    private static void putString(Context context, String key, String value) {
        SharedPrefsManager.getInstance().putString(context, FILE_NAME, key, value);
    }

    private static JSONArray getArray(Context context, String key) {
        try {
            return new JSONArray(getString(context, key));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * 引擎按 (大类, 小类) 回传的垃圾列表，例如 (64, 5) 为无用安装包。
     */
    public static List<BaseTrashData> getTrashList(Context context, int trashClass, int trashType) {
        return TrashJsonConverter.trashListFromJson(getArray(context, TRASH_LIST + trashClass + "_" + trashType));
    }

    public static void saveTrashList(Context context, int trashClass, int trashType, List<BaseTrashData> list) {
        putString(context, TRASH_LIST + trashClass + "_" + trashType, TrashJsonConverter.trashListToJson(list).toString());
    }

    public static List<ProcessItem> getAccScanResult(Context context) {
        return TrashJsonConverter.processListFromJson(context, getArray(context, ACC_SCAN_RESULT));
    }

    public static void saveAccScanResult(Context context, List<ProcessItem> list) {
        putString(context, ACC_SCAN_RESULT, TrashJsonConverter.processListToJson(list).toString());
    }

    public static List<ProcessItem> getAccNotClean(Context context) {
        return TrashJsonConverter.processListFromJson(context, getArray(context, ACC_NOT_CLEAN));
    }

    public static void saveAccNotClean(Context context, List<ProcessItem> list) {
        putString(context, ACC_NOT_CLEAN, TrashJsonConverter.processListToJson(list).toString());
    }

    public static List<BaseTrashData> getNotCleanList(Context context) {
        return TrashJsonConverter.trashListFromJson(getArray(context, NOT_CLEAN_LIST));
    }

    public static void saveNotCleanList(Context context, List<BaseTrashData> list) {
        putString(context, NOT_CLEAN_LIST, TrashJsonConverter.trashListToJson(list).toString());
    }

    /**
     * 返回 null 表示没有记录。
     */
    public static long[] getScanGroupSizes(Context context) {
        try {
            return TrashJsonConverter.longArrayFromJson(new JSONObject(getString(context, SCAN_GROUP_SIZES)));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void saveScanGroupSizes(Context context, long[] sizes) {
        JSONObject json = TrashJsonConverter.longArrayToJson(sizes);
        putString(context, SCAN_GROUP_SIZES, json == null ? "" : json.toString());
    }

    /**
     * 记录进度（1 扫描中，2 扫描完成，3 清理中，4 清理完成）和该进度对应的垃圾大小。
     */
    public static void saveScanResultSummary(Context context, int progress, long size) {
        SharedPrefsManager.getInstance().putInt(context, FILE_NAME, LAST_SCAN_CLEAN_PROGRESS, progress);
        SharedPrefsManager.getInstance().putLong(context, FILE_NAME, LAST_SCAN_CLEAN_TRASH_SIZE, size);
    }

    public static int getLastScanCleanProgress(Context context) {
        return SharedPrefsManager.getInstance().getInt(context, FILE_NAME, LAST_SCAN_CLEAN_PROGRESS, 0);
    }

    public static long getLastScanCleanTrashSize(Context context) {
        return SharedPrefsManager.getInstance().getLong(context, FILE_NAME, LAST_SCAN_CLEAN_TRASH_SIZE, 0L);
    }

    public static long getLastScanCleanTime(Context context) {
        return SharedPrefsManager.getInstance().getLong(context, FILE_NAME, LAST_SCAN_CLEAN_TIME, 0L);
    }

    public static void setLastScanCleanTime(Context context, long time) {
        SharedPrefsManager.getInstance().putLong(context, FILE_NAME, LAST_SCAN_CLEAN_TIME, time);
    }

    public static long getLastCleanFinishTime(Context context) {
        return SharedPrefsManager.getInstance().getLong(context, FILE_NAME, LAST_CLEAN_FINISH_TIME, 0L);
    }

    public static void setLastCleanFinishTime(Context context, long time) {
        SharedPrefsManager.getInstance().putLong(context, FILE_NAME, LAST_CLEAN_FINISH_TIME, time);
    }

    public static int getAccProcessNum(Context context) {
        return SharedPrefsManager.getInstance().getInt(context, FILE_NAME, ACC_PROCESS_NUM, 0);
    }

    public static void setAccProcessNum(Context context, int num) {
        SharedPrefsManager.getInstance().putInt(context, FILE_NAME, ACC_PROCESS_NUM, num);
    }

    public static long getScanSelectSize(Context context) {
        return SharedPrefsManager.getInstance().getLong(context, FILE_NAME, SCAN_SELECT_SIZE, 0L);
    }

    public static void setScanSelectSize(Context context, long size) {
        SharedPrefsManager.getInstance().putLong(context, FILE_NAME, SCAN_SELECT_SIZE, size);
    }

    /**
     * 首页文字的类别（TrashJsonConverter.mapTrashType 的结果，1 到 5）。
     */
    public static int getHomeWordId(Context context) {
        return SharedPrefsManager.getInstance().getInt(context, FILE_NAME, HOME_WORD_ID, 0);
    }

    public static void setHomeWordId(Context context, int id) {
        SharedPrefsManager.getInstance().putInt(context, FILE_NAME, HOME_WORD_ID, id);
    }

    public static String getHomeWord(Context context) {
        return TrashJsonConverter.buildTrashLabel(context, getHomeWordId(context), getLastScanCleanTrashSize(context));
    }

    public static int getHomeIcon(Context context) {
        return TrashJsonConverter.iconForClass(getHomeWordId(context));
    }
}
