/*
 * Persists deep-clean scan results and one-time hint flags in a single shared preferences file,
 * all through SharedPrefsManager. The module totals and the last finish time use fixed keys, with
 * plain setters and getters that default to 0. Per-type values go through switch tables that map a
 * trash type code to one key for sizes, one for counts and one for strings. An unmapped code makes
 * a setter do nothing and makes a getter return its default. The two hint flags are stored
 * inverted: they start true and are set false once shown.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.category;

import android.content.Context;

import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

public class DeepCleanPrefs {
    /**
     * Every key below lives in this one file, so renaming it makes all previously stored values
     * read back as defaults.
     */
    private static final String PREFS_NAME = "com.baidu.mobileguardian_deepclean_preferences";//深度清理配置文件名
    /**
     * Holds whatever value was passed to setLastScanFinishTime; 0 is read back when nothing has
     * been stored.
     */
    private static final String LAST_SCAN_FINISH_TIME = "last_scan_finish_time";//最后一次扫描完成的时间
    /**
     * The three module keys hold values passed by callers. The setters name their parameter time
     * but store it under these keys.
     */
    private static final String LAST_SCAN_RESULT_PHOTO_MODULE = "last_scan_result_photo_module";//图片上次进行扫描的总大小
    private static final String LAST_SCAN_RESULT_DOCU_MODULE = "last_scan_result_docu_module";//文档上次进行扫描的总大小
    private static final String LAST_SCAN_RESULT_APP_MODULE = "last_scan_result_app_module";//应用上次进行扫描的总大小

    /**
     * Each per-type group has a _CONTENT key read and written as a long, a _SUB key holding a
     * string and a _SUB_NUM key holding an int. The switch tables below choose among them by type
     * code.
     */
    private static final String LAST_SCAN_RESULT_COMPRESS_PHOTO_CONTENT = "last_scan_result_compress_photo_content";//上次扫描到的压缩图大小
    private static final String LAST_SCAN_RESULT_COMPRESS_PHOTO_SUB = "last_scan_result_compress_photo_sub";
    private static final String LAST_SCAN_RESULT_COMPRESS_PHOTO_SUB_NUM = "last_scan_result_compress_photo_sub_num";
    /**
     * Used as the string slot for type 8 by setScanResultSub and getScanResultSub. The int count
     * for type 8 is stored under LAST_SCAN_RESULT_SIMILAR_PHOTO_NUM_SUB.
     */
    private static final String LAST_SCAN_RESULT_SIMILAR_PHOTO_NUM = "last_scan_result_similar_photo_num";
    private static final String LAST_SCAN_RESULT_SIMILAR_PHOTO_CONTENT = "last_scan_result_similar_photo_content";
    private static final String LAST_SCAN_RESULT_SIMILAR_PHOTO_NUM_SUB = "last_scan_result_similar_photo_sub_num";
    /**
     * Code 131072 maps to these three keys in every per-type switch in this class.
     */
    private static final String LAST_SCAN_RESULT_ALL_PHOTO_CONTENT = "last_scan_result_all_photo_content";
    private static final String LAST_SCAN_RESULT_ALL_PHOTO_SUB_NUM = "last_scan_result_all_photo_sub_num";
    private static final String LAST_SCAN_RESULT_ALL_PHOTO_SUB = "last_scan_result_all_photo_sub";
    private static final String LAST_SCAN_RESULT_SCREEN_SHOT_CONTENT = "last_scan_result_screen_shot_content";//截屏
    private static final String LAST_SCAN_RESULT_SCREEN_SHOT_SUB = "last_scan_result_screen_shot_sub";
    private static final String LAST_SCAN_RESULT_SCREEN_SHOT_SUB_NUM = "last_scan_result_screen_shot_sub_num";

    /**
     * In each switch, the media, audio and document keys map to codes 1024, 2048 and 4096.
     */
    private static final String LAST_SCAN_RESULT_MEDIA_FILE_CONTENT = "last_scan_result_media_file_content";//视频
    private static final String LAST_SCAN_RESULT_MEDIA_FILE_SUB = "last_scan_result_media_file_sub";
    private static final String LAST_SCAN_RESULT_AUDIO_FILE_CONTENT = "last_scan_result_audio_file_content";//音频
    private static final String LAST_SCAN_RESULT_AUDIO_FILE_SUB = "last_scan_result_audio_file_sub";
    private static final String LAST_SCAN_RESULT_DOCUM_FILE_CONTENT = "last_scan_result_docum_file_content";//文档
    private static final String LAST_SCAN_RESULT_DOCUM_FILE_SUB = "last_scan_result_docum_file_sub";
    private static final String LAST_SCAN_RESULT_MEDIA_FILE_SUB_NUM = "last_scan_result_media_file_sub_num";
    private static final String LAST_SCAN_RESULT_AUDIO_FILE_SUB_NUM = "last_scan_result_audio_file_sub_num";
    private static final String LAST_SCAN_RESULT_DOCUM_FILE_SUB_NUM = "last_scan_result_docum_file_sub_num";

    /**
     * In each switch, the movable app, app trash and uninstall keys map to codes 128, 16 and 512.
     */
    private static final String LAST_SCAN_RESULT_MVIEABLE_APP_CONTENT = "last_scan_result_movable_app_content";//可转移应用
    private static final String LAST_SCAN_RESULT_MVIEABLE_APP_SUB = "last_scan_result_movable_app_sub";
    private static final String LAST_SCAN_RESULT_MVIEABLE_APP_SUB_NUM = "last_scan_result_movable_app_sub_num";
    private static final String LAST_SCAN_RESULT_APP_TRASH_CONTENT = "last_scan_result_app_trash_content";//应用残留
    private static final String LAST_SCAN_RESULT_APP_TRASH_SUB = "last_scan_result_app_trash_sub";
    private static final String LAST_SCAN_RESULT_APP_TRASH_SUB_NUM = "last_scan_result_app_trash_sub_num";
    private static final String LAST_SCAN_RESULT_UNINSTALL_APP_CONTENT = "last_scan_result_uninstall_app_content";//卸载残留
    private static final String LAST_SCAN_RESULT_UNINSTALL_APP_SUB = "last_scan_result_uninstall_app_sub";
    private static final String LAST_SCAN_RESULT_UNINSTALL_APP_SUB_NUM = "last_scan_result_uninstall_app_sub_num";

    /**
     * Both flag keys read as true until the matching mark method writes false. On a fresh
     * preferences file, each hint is therefore reported as due once.
     */
    private static final String HINT_OPEN_QIANGIXIAO_SERVICE = "hint_open_qiangixiao_service";
    private static final String HAVE_NOT_SHOWN_COMPRESS_PREVIEW = "have_not_shown_compress_preview";

    //已经显示过压缩图片预览
    public static void markCompressPreviewShown(Context context) {
        // Writes false under the "have not shown" key. After this call, shouldShowCompressPreview
        // returns false for as long as the stored value remains.
        SharedPrefsManager.getInstance().putBoolean(context, PREFS_NAME, HAVE_NOT_SHOWN_COMPRESS_PREVIEW, false);
    }

    public static boolean shouldShowCompressPreview(Context context) {
        // The default of true applies when the key was never written, so the preview counts as due
        // until markCompressPreviewShown runs.
        return SharedPrefsManager.getInstance().getBoolean(context, PREFS_NAME, HAVE_NOT_SHOWN_COMPRESS_PREVIEW, true);
    }

    public static void markQiangixiaoHintShown(Context context) {
        // Follows the same inverted pattern as the compress preview flag, using its own key.
        SharedPrefsManager.getInstance().putBoolean(context, PREFS_NAME, HINT_OPEN_QIANGIXIAO_SERVICE, false);
    }

    public static boolean shouldShowQiangixiaoHint(Context context) {
        // Returns true until markQiangixiaoHintShown has stored false.
        return SharedPrefsManager.getInstance().getBoolean(context, PREFS_NAME, HINT_OPEN_QIANGIXIAO_SERVICE, true);
    }

    //记录最后一次扫描完成的时间
    public static void setLastScanFinishTime(Context context, long time) {
        // The value is stored exactly as given; no unit or clock is applied here.
        SharedPrefsManager.getInstance().putLong(context, PREFS_NAME,
                LAST_SCAN_FINISH_TIME, time);
    }

    //返回最后一次扫描完成的时间
    public static long getLastScanFinishTime(Context context) {
        // Returns 0 when no finish time has been stored.
        return SharedPrefsManager.getInstance().getLong(context, PREFS_NAME,
                LAST_SCAN_FINISH_TIME, 0L);
    }

    //图片模块所需记录  当前上次进行扫描的总大小
    public static void setLastPhotoModuleResult(Context context, long time) {
        // Overwrites the previous value; nothing is added up across scans.
        SharedPrefsManager.getInstance().putLong(context, PREFS_NAME,
                LAST_SCAN_RESULT_PHOTO_MODULE, time);
    }

    public static long getLastPhotoModuleResult(Context context) {
        // Returns 0 when nothing was stored for the photo module.
        return SharedPrefsManager.getInstance().getLong(context, PREFS_NAME,
                LAST_SCAN_RESULT_PHOTO_MODULE, 0L);
    }

    //文档模块所需记录  当前上次进行扫描的总大小
    public static void setLastDocModuleResult(Context context, long time) {
        // Overwrites the previous document module value.
        SharedPrefsManager.getInstance().putLong(context, PREFS_NAME,
                LAST_SCAN_RESULT_DOCU_MODULE, time);
    }

    public static long getLastDocModuleResult(Context context) {
        // Returns 0 when nothing was stored for the document module.
        return SharedPrefsManager.getInstance().getLong(context, PREFS_NAME,
                LAST_SCAN_RESULT_DOCU_MODULE, 0L);
    }

    //应用模块所需记录  当前上次进行扫描的总大小
    public static void setLastAppModuleResult(Context context, long time) {
        // Overwrites the previous app module value.
        SharedPrefsManager.getInstance().putLong(context, PREFS_NAME,
                LAST_SCAN_RESULT_APP_MODULE, time);
    }

    public static long getLastAppModuleResult(Context context) {
        // Returns 0 when nothing was stored for the app module.
        return SharedPrefsManager.getInstance().getLong(context, PREFS_NAME,
                LAST_SCAN_RESULT_APP_MODULE, 0L);
    }

    //记录各类型 "上次扫描到的垃圾大小"
    public static void setScanResultContent(Context context, int scanResultType, long size) {
        // An empty string marks an unmapped code, and the isEmpty check below then skips the
        // write.
        String type = "";
        // Ten codes are accepted: 4, 8, 16, 128, 256, 512, 1024, 2048, 4096 and 131072. For
        // example, code 2048 selects LAST_SCAN_RESULT_AUDIO_FILE_CONTENT, while code 32 matches
        // nothing and the size is dropped.
        switch(scanResultType) {
            case 4:
                type= LAST_SCAN_RESULT_COMPRESS_PHOTO_CONTENT;
                break;
            case 8:
                type= LAST_SCAN_RESULT_SIMILAR_PHOTO_CONTENT;
                break;
            case 16:
                type= LAST_SCAN_RESULT_APP_TRASH_CONTENT;
                break;
            case 256:
                type= LAST_SCAN_RESULT_SCREEN_SHOT_CONTENT;
                break;
            case 128:
                type= LAST_SCAN_RESULT_MVIEABLE_APP_CONTENT;
                break;
            case 131072:
                type= LAST_SCAN_RESULT_ALL_PHOTO_CONTENT;
                break;
            case 512:
                type= LAST_SCAN_RESULT_UNINSTALL_APP_CONTENT;
                break;
            case 1024:
                type = LAST_SCAN_RESULT_MEDIA_FILE_CONTENT;
                break;
            case 4096:
                type = LAST_SCAN_RESULT_DOCUM_FILE_CONTENT;
                break;
            case 2048:
                type = LAST_SCAN_RESULT_AUDIO_FILE_CONTENT;
                break;
            default:
                break;
        }

        // Without this guard, an unmapped code would write the size under an empty key.
        if(!type.isEmpty()) {
            SharedPrefsManager.getInstance().putLong(context, PREFS_NAME, type, size);
        }
    }

    //返回"上次扫描到的垃圾大小"
    public static long getScanResultContent(Context context, int scanResultType) {
        String type = "";
        long defaultValue = 0;
        // Uses the same code-to-key table as setScanResultContent, so a size written for a code
        // reads back under that same code.
        switch(scanResultType) {
            case 4:
                type= LAST_SCAN_RESULT_COMPRESS_PHOTO_CONTENT;
                break;
            case 8:
                type= LAST_SCAN_RESULT_SIMILAR_PHOTO_CONTENT;
                break;
            case 16:
                type= LAST_SCAN_RESULT_APP_TRASH_CONTENT;
                break;
            case 256:
                type= LAST_SCAN_RESULT_SCREEN_SHOT_CONTENT;
                break;
            case 128:
                type= LAST_SCAN_RESULT_MVIEABLE_APP_CONTENT;
                break;
            case 131072:
                type= LAST_SCAN_RESULT_ALL_PHOTO_CONTENT;
                break;
            case 512:
                type= LAST_SCAN_RESULT_UNINSTALL_APP_CONTENT;
                break;
            case 1024:
                type = LAST_SCAN_RESULT_MEDIA_FILE_CONTENT;
                break;
            case 4096:
                type = LAST_SCAN_RESULT_DOCUM_FILE_CONTENT;
                break;
            case 2048:
                type = LAST_SCAN_RESULT_AUDIO_FILE_CONTENT;
                break;
            default:
                break;
        }

        // Both unmapped codes and keys never written yield 0, so the result cannot tell the two
        // cases apart.
        if(!type.isEmpty()) {
            return SharedPrefsManager.getInstance().getLong(context, PREFS_NAME, type, defaultValue);
        }
        return defaultValue;
    }

    //记录各类型 "上次扫描到的过滤项数量"
    public static void setScanResultSubNum(Context context, int scanResultType, int num) {
        String type = "";
        // Mirrors the content table but picks the _SUB_NUM keys; type 8 uses
        // LAST_SCAN_RESULT_SIMILAR_PHOTO_NUM_SUB.
        switch(scanResultType) {
            case 4:
                type= LAST_SCAN_RESULT_COMPRESS_PHOTO_SUB_NUM;
                break;
            case 8:
                type= LAST_SCAN_RESULT_SIMILAR_PHOTO_NUM_SUB;
                break;
            case 16:
                type= LAST_SCAN_RESULT_APP_TRASH_SUB_NUM;
                break;
            case 256:
                type= LAST_SCAN_RESULT_SCREEN_SHOT_SUB_NUM;
                break;
            case 512:
                type= LAST_SCAN_RESULT_UNINSTALL_APP_SUB_NUM;
                break;
            case 128:
                type= LAST_SCAN_RESULT_MVIEABLE_APP_SUB_NUM;
                break;
            case 131072:
                type= LAST_SCAN_RESULT_ALL_PHOTO_SUB_NUM;
                break;
            case 1024:
                type = LAST_SCAN_RESULT_MEDIA_FILE_SUB_NUM;
                break;
            case 4096:
                type = LAST_SCAN_RESULT_DOCUM_FILE_SUB_NUM;
                break;
            case 2048:
                type = LAST_SCAN_RESULT_AUDIO_FILE_SUB_NUM;
                break;
            default:
                break;
        }

        if(!type.isEmpty()) {
            // Stored as an int, unlike the long sizes stored by setScanResultContent.
            SharedPrefsManager.getInstance().putInt(context, PREFS_NAME, type, num);
        }
    }

    //记录各类型上次扫描的 sub 字符串
    public static void setScanResultSub(Context context, int scanResultType, String num) {
        // The parameter num carries the string to store, not a number.
        String type = "";
        // Type 8 maps to LAST_SCAN_RESULT_SIMILAR_PHOTO_NUM both here and in getScanResultSub,
        // which keeps the write and the read on the same key.
        switch(scanResultType) {
            case 4:
                type= LAST_SCAN_RESULT_COMPRESS_PHOTO_SUB;
                break;
            case 8:
                type= LAST_SCAN_RESULT_SIMILAR_PHOTO_NUM;
                break;
            case 16:
                type= LAST_SCAN_RESULT_APP_TRASH_SUB;
                break;
            case 256:
                type= LAST_SCAN_RESULT_SCREEN_SHOT_SUB;
                break;
            case 512:
                type= LAST_SCAN_RESULT_UNINSTALL_APP_SUB;
                break;
            case 128:
                type= LAST_SCAN_RESULT_MVIEABLE_APP_SUB;
                break;
            case 131072:
                type= LAST_SCAN_RESULT_ALL_PHOTO_SUB;
                break;
            case 1024:
                type = LAST_SCAN_RESULT_MEDIA_FILE_SUB;
                break;
            case 4096:
                type = LAST_SCAN_RESULT_DOCUM_FILE_SUB;
                break;
            case 2048:
                type = LAST_SCAN_RESULT_AUDIO_FILE_SUB;
                break;
            default:
                break;
        }

        if(!type.isEmpty()) {
            SharedPrefsManager.getInstance().putString(context, PREFS_NAME, type, num);
        }
    }

    //返回各类型上次扫描的 sub 字符串
    public static String getScanResultSub(Context context, int scanResultType) {
        String type = "";
        // The empty string is returned both for unmapped codes and for keys never written.
        String defaultValue = "";
        // Must stay identical to the table in setScanResultSub, or strings would be read from a
        // different key than they were written to.
        switch(scanResultType) {
            case 4:
                type= LAST_SCAN_RESULT_COMPRESS_PHOTO_SUB;
                break;
            case 8:
                type= LAST_SCAN_RESULT_SIMILAR_PHOTO_NUM;
                break;
            case 16:
                type= LAST_SCAN_RESULT_APP_TRASH_SUB;
                break;
            case 256:
                type= LAST_SCAN_RESULT_SCREEN_SHOT_SUB;
                break;
            case 512:
                type= LAST_SCAN_RESULT_UNINSTALL_APP_SUB;
                break;
            case 128:
                type= LAST_SCAN_RESULT_MVIEABLE_APP_SUB;
                break;
            case 131072:
                type= LAST_SCAN_RESULT_ALL_PHOTO_SUB;
                break;
            case 1024:
                type = LAST_SCAN_RESULT_MEDIA_FILE_SUB;
                break;
            case 4096:
                type = LAST_SCAN_RESULT_DOCUM_FILE_SUB;
                break;
            case 2048:
                type = LAST_SCAN_RESULT_AUDIO_FILE_SUB;
                break;
            default:
                break;
        }

        if(!type.isEmpty()) {
            return SharedPrefsManager.getInstance().getString(context, PREFS_NAME, type, defaultValue);
        }
        return defaultValue;
    }
}
