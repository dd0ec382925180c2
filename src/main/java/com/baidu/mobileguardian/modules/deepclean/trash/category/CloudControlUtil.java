/*
 * Reads two deep-clean policies from CloudControlManager and turns them into typed values, each
 * with a local fallback. getStateRecordInterval reads a count of minutes and converts it to
 * milliseconds. If the value is absent or not a number, it keeps a five-minute default.
 * getRecommendValues maps a trash type code to a cloud key and parses a JSON object into
 * RecommendValues. It falls back to TrashTypeUtils.getTrashRecommend when the cloud value is
 * missing or malformed. Both methods keep no state and only log failures.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.category;

import android.content.Context;

import com.baidu.mobileguardian.common.cloudcontrol.CloudControlManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云控的字段获取
 *
 */
public class CloudControlUtil {

    private static final String TAG = "DeepCleanCloudControlUtil";

    /**
     * 获取云控策略 记录清理状态记录的时间间隔, 单位为 毫秒
     *
     * @param context Context
     * @return 时间间隔 单位为 毫秒
     */
    public static long getStateRecordInterval(Context context) {
        // The default of 300000 ms equals 5 × 60 × 1000, the same result the conversion below
        // gives for a cloud value of "5".
        long defaultTime = 300000L;

        LogUtils2.logVerbose(TAG, "to get cloud policy garbage state record strategy");
        CloudControlManager cloudControlManager = CloudControlManager.getInstance(context);
        String value = cloudControlManager
                .getCloudValueByKey(5, "deepclean_state_record_strategy");

        if (value == null) {
            LogUtils2.logDebug(TAG, "use state record strategy default value");
        } else {
            try {
                // The cloud value is read as whole minutes, so "10" becomes 10 × 60 × 1000 =
                // 600000 ms. A non-numeric value such as "abc" throws, and the five-minute default
                // is returned unchanged.
                long time = Long.parseLong(value);
                defaultTime = time * 60 * 1000;// 换算为毫秒
            } catch (NumberFormatException ex) {
                LogUtils2.logDebug(TAG, "get cloud policy garbage state record strategy fail");
            }
            LogUtils2.logDebug(TAG, " state record strategy value is " + String.valueOf(defaultTime));
        }
        return defaultTime;
    }

    public static RecommendValues getRecommendValues(Context context, int trashType) {
        RecommendValues rv = null;

        String key = "";
        // Only these nine type codes have a cloud key. Any other code leaves key empty, so the
        // method skips the lookup and returns null instead of a default.
        switch(trashType) {
            case 4:
                key = "deepclean_compress_photo_recommend";
                break;
            case 8:
                key = "deepclean_similar_photo_recommend";
                break;

            case 16:
                key = "deepclean_app_trash_recommend";
                break;
            case 256:
                key = "deepclean_screen_shot_recommend";
                break;
            case 512:
                key = "deepclean_uninstall_app_recommend";
                break;
            case 128:
                key = "deepclean_movable_app_recommend";
                break;
            
            case 1024:
                key = "deepclean_video_file_recommend";
                break;
            case 2048:
                key = "deepclean_audio_file_recommend";
                break;
            case 4096:
                key = "deepclean_document_file_recommend";
                break;
            default:
        };

        if (!key.isEmpty()) {

            String value = null;
            CloudControlManager cloudControlManager = CloudControlManager.getInstance(context);
            value = cloudControlManager.getCloudValueByKey(5, key);

            if(value != null){
                try {
                    // All five fields must be present and numeric. A missing field or invalid JSON
                    // throws JSONException, which leaves rv null so the fallback below applies.
                    JSONObject json = new JSONObject(value);
                    rv = new RecommendValues(
                            json.getInt("recommend_num_one"), json.getInt("recommend_num_two"),
                            json.getDouble("recommend_value_one"), json.getDouble("recommend_value_two"),
                            json.getDouble("recommend_value_three"));
                    LogUtils2.logDebug(TAG, String.format("%s get recommend value success, num(%d,%d) value(%f,%f,%f)",
                            TrashTypeUtils.getTrashDescription(context, trashType),
                            rv.counts[0], rv.counts[1], rv.values[0], rv.values[1], rv.values[2]));
                } catch (JSONException e) {
                    LogUtils2.logVerbose(TAG, "解析云控推荐项系数时 异常");
                }
            }
            // Reached both when the cloud returned null and when parsing failed, so a mapped type
            // gets the TrashTypeUtils default in either case.
            if (rv == null) {
                LogUtils2.logDebug(TAG, String.format("%s get recommend value fail, use default value",TrashTypeUtils.getTrashDescription(context, trashType)));
                rv = TrashTypeUtils.getTrashRecommend(trashType);
            }
        }

        return rv;
    }
}
