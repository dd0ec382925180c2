/*
 * Persists antivirus scan state and user choices as key/value pairs in one preferences file named
 * "avconfig", with every read and write going through the SharedPrefsManager singleton. Each
 * getter and setter pair shares one private key constant, and the getter supplies the fallback
 * returned when nothing has been stored under that key yet. Several methods take an int scan type
 * where 1 selects install, 2 download, 3 URL and 4 Wi-Fi, and each of them maps these four values
 * onto its own group of keys. The class holds no fields besides constant key names, so its methods
 * share nothing but the preferences file itself.
 */
package com.baidu.mobileguardian.engine.antivirus.policy;

import android.content.Context;

import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

/**
 * All members are static. No instance is created, and nothing is cached between calls: each call
 * goes back to SharedPrefsManager.
 */
public class AvSettings {

    /******** 二次提示 *********/

    public static void setLastSafePageViceText(Context context, String text) {
        SharedPrefsManager.getInstance().putString(context, PREFS_FILE, KEY_LAST_SAFE_PAGE_VICE_TEXT, text);
    }

    public static String getLastSafePageViceText(Context context) {
        // Returns null, not an empty string, when no text has been saved, so callers must
        // null-check before using it.
        return SharedPrefsManager.getInstance().getString(context, PREFS_FILE, KEY_LAST_SAFE_PAGE_VICE_TEXT, null);
    }

    public static void setServiceExistInLastScan(Context context, boolean isExist) {
        SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_SERVICE_EXIST_IN_LAST_SCAN, isExist);
    }

    public static boolean isServiceExistInLastScan(Context context) {
        // Falls back to false when no scan has recorded this flag yet.
        return SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_SERVICE_EXIST_IN_LAST_SCAN, false);
    }

    /**
     * Only ever writes true. No method in this class clears a not-show flag once it is set. Scan
     * types outside 1 to 4 fall to the default branch and store nothing.
     */
    public static void setServiceNotShow(Context context, int scanType) {

        switch (scanType) {
        case 1:
        	SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_INSTALL_SERVICE_NOT_SHOW, true);
        	break;
        case 2:
        	SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_DOWNLOAD_SERVICE_NOT_SHOW, true);
        	break;
        case 3:
        	SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_URL_SERVICE_NOT_SHOW, true);
        	break;
        case 4:
        	SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_WIFI_SERVICE_NOT_SHOW, true);
        	break;
        default:
            break;
        }
    }

    /**
     * Reads the not-show flag for one scan type, with false when it was never set. For example,
     * after setServiceNotShow(ctx, 2), isServiceNotShow(ctx, 2) gives true while
     * isServiceNotShow(ctx, 3) still gives false.
     */
    public static boolean isServiceNotShow(Context context , int scanType) {

        // Starts at true so that any scan type outside 1 to 4 reports the notice as suppressed
        // without reading preferences.
        boolean result = true;
        switch (scanType) {
        case 1:
        	result = SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_INSTALL_SERVICE_NOT_SHOW, false);
        	break;
        case 2:
        	result = SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_DOWNLOAD_SERVICE_NOT_SHOW, false);
        	break;
        case 3:
        	result = SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_URL_SERVICE_NOT_SHOW, false);
        	break;
        case 4:
        	result = SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_WIFI_SERVICE_NOT_SHOW, false);
        	break;
        default:
            break;
        }
        return result;
    }
    
    /******** 实时防护开关 *********/
    
    public static boolean isScanSwitchOn(Context context,int scanType) {

        // Types 1 to 4 read the same keys that setScanSwitch and the per-type setters write, with
        // false as the fallback when unset. Any other type keeps this initial true.
        boolean result = true;
        switch (scanType) {
	        case 1:
	        	result = SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_INSTALL_SCAN_SWITCH, false);
	        	break;
	        case 2:
	        	result = SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_DOWNLOAD_SCAN_SWITCH, false);
	        	break;
	        case 3:
	        	result = SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_URL_SCAN_SWITCH, false);
	        	break;
	        case 4:
	        	result = SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_WIFI_SCAN_SWITCH, false);
	        	break;
	        default:
	            break;
        }
        return result;
    }
    
    /******** 最后一次完成扫描的时间 **************/

    public static long getLastFinishScanTime(Context context) {
        // Returns 0 until setLastFinishScanTime has been called, so callers should treat 0 as no
        // finished scan on record.
        return SharedPrefsManager.getInstance().getLong(context, PREFS_FILE, KEY_LAST_FINISH_SCAN_TIME, 0);
    }

    public static void setLastFinishScanTime(Context context, long finishTime) {
        SharedPrefsManager.getInstance().putLong(context, PREFS_FILE, KEY_LAST_FINISH_SCAN_TIME, finishTime);
    }
    
    /******** 最后一次开始扫描的时间 *********/

    public static long getLastScanTime(Context context) {
        // Returns 0 when no scan start has been recorded.
        return SharedPrefsManager.getInstance().getLong(context, PREFS_FILE, KEY_LAST_SCAN_TIME, 0);
    }

    public static void setLastScanTime(Context context, long lastScanTime) {
        SharedPrefsManager.getInstance().putLong(context, PREFS_FILE, KEY_LAST_SCAN_TIME, lastScanTime);
    }

    /******** 是否完成扫描 *********/
    public static void setFinishScan(Context context, boolean isFinish) {
        SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_FINISH_SCAN, isFinish);
    }

    public static boolean isFinishScan(Context context) {
        // Defaults to true, so before anything is stored the state reads as finished rather than
        // in progress.
        return SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_FINISH_SCAN, true);
    }

    /******** 主界面提示 *********/

    public static String getMainPageViceWord(Context context) {
        // Null when no word has been saved.
        return SharedPrefsManager.getInstance().getString(context, PREFS_FILE, KEY_MAIN_PAGE_VICE_WORD, null);
    }

    public static void setMainPageViceWord(Context context, String word) {
        SharedPrefsManager.getInstance().putString(context, PREFS_FILE, KEY_MAIN_PAGE_VICE_WORD, word);
    }

    public static void setMainPageViceWordId(Context context, int id) {
        SharedPrefsManager.getInstance().putInt(context, PREFS_FILE, KEY_MAIN_PAGE_VICE_WORD_ID, id);
    }

    public static int getMainPageViceWordId(Context context) {
        // Falls back to id 6 when no id has been stored.
        return SharedPrefsManager.getInstance().getInt(context, PREFS_FILE, KEY_MAIN_PAGE_VICE_WORD_ID, 6);
    }

    public static int getMainPageDangerIcon(Context context) {
        // -1 is the fallback when no icon value has been stored.
        return SharedPrefsManager.getInstance().getInt(context, PREFS_FILE, KEY_MAIN_PAGE_DANGER_ICON, -1);
    }

    public static void setMainPageDangerIcon(Context context, int icon) {
        SharedPrefsManager.getInstance().putInt(context, PREFS_FILE, KEY_MAIN_PAGE_DANGER_ICON, icon);
    }

    public static boolean isExistUntrustRisk(Context context) {
        // Reads false until setExistUntrustRisk(context, true) has been stored.
        return SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_EXIST_UNTRUST_RISK, false);
    }

    public static void setExistUntrustRisk(Context context, boolean exist) {
        SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_EXIST_UNTRUST_RISK, exist);
    }

    /******** 缓存 *********/
    public static void setCache(Context context, String value) {
        SharedPrefsManager.getInstance().putString(context, PREFS_FILE, KEY_CACHE, value);
    }

    public static String getCache(Context context) {
        // Unlike the other string getters, this one falls back to an empty string rather than null
        // when the key is absent.
        return SharedPrefsManager.getInstance().getString(context, PREFS_FILE, KEY_CACHE, "");
    }

    /********** 最后一次扫描数量 **********/

    public static int getLastScanCount(Context context) {
        // 0 when no count has been saved.
        return SharedPrefsManager.getInstance().getInt(context, PREFS_FILE, KEY_LAST_SCAN_COUNT, 0);
    }

    public static void setLastScanCount(Context context, int count) {
        SharedPrefsManager.getInstance().putInt(context, PREFS_FILE, KEY_LAST_SCAN_COUNT, count);
    }

    /************** 扫描模式 ****************/

    public static void setScanMode(Context context, int scanMode) {
        SharedPrefsManager.getInstance().putInt(context, PREFS_FILE, KEY_SCAN_MODE, scanMode);
    }
    
    public static int getScanMode(Context context) {
        // Falls back to mode 1 when nothing is stored. The previous mode lives separately under
        // KEY_LAST_SCAN_MODE, whose fallback is 0.
        return SharedPrefsManager.getInstance().getInt(context, PREFS_FILE, KEY_SCAN_MODE, 1);
    }

    
    /****************开启/关闭 各类型实时防护的扫描开关***********************/

    public static void setScanSwitch(Context context, int scanType,
			boolean open) {
		// Delegates to the per-type setters, so it writes the same keys isScanSwitchOn reads. For
		// example, setScanSwitch(ctx, 3, false) stores false under the URL key. There is no
		// default branch, so any other type changes nothing.
		switch (scanType) {
		case 2: {
			setDownloadScanSwitch(context, open);
			break;
		}
		case 1: {
			setInstallScanSwitch(context, open);
			break;
		}
		case 3: {
			setUrlScanSwitch(context, open);
			break;
		}
		case 4: {
			setWifiScanSwitch(context, open);
			break;
		}
		}
	}

    /******** wifi开关 *********/

    public static void setWifiScanSwitch(Context context, boolean isFinish) {
        SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_WIFI_SCAN_SWITCH, isFinish);
    }

    public static boolean isWifiScanSwitch(Context context) {
        // Defaults to true when unset, as do the URL, download and install getters below.
        return SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_WIFI_SCAN_SWITCH, true);
    }

    /******** url开关 *********/

    public static void setUrlScanSwitch(Context context, boolean isFinish) {
        SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_URL_SCAN_SWITCH, isFinish);
    }

    public static boolean isUrlScanSwitch(Context context) {
        return SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_URL_SCAN_SWITCH, true);
    }

    /******** 下载开关 *********/

    public static void setDownloadScanSwitch(Context context, boolean isFinish) {
        SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_DOWNLOAD_SCAN_SWITCH, isFinish);
    }

    public static boolean isDownloadScanSwitch(Context context) {
        return SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_DOWNLOAD_SCAN_SWITCH, true);
    }

    /******** 安装后开关 *********/

    public static void setInstallScanSwitch(Context context, boolean isFinish) {
        SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_INSTALL_SCAN_SWITCH, isFinish);
    }

    public static boolean isInstallScanSwitch(Context context) {
        return SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_INSTALL_SCAN_SWITCH, true);
    }
    
	public static void setLastMonitorResult(Context context, boolean res) {
		SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_LAST_MONITOR_RESULT, res);
	}
	
	public static boolean isLastMonitorResult(Context context) {
		// Reads false until a monitor result has been stored.
		return SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_LAST_MONITOR_RESULT, false);
	}
	
	
	/************ 从来不提醒一键优化开关 *************/
	public static boolean isNeverLeadAutoOpt(Context context) {
		// Reads false until true has been stored through setNeverLeadAutoOpt.
		return SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_NEVER_LED_AUTO_OPT, false);
	}
	
	public static void setNeverLeadAutoOpt(Context context, boolean needLeadAutoOpt) {
		// Stores the flag exactly as passed, and isNeverLeadAutoOpt returns it unchanged.
		SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_NEVER_LED_AUTO_OPT, needLeadAutoOpt);
	}
	
	/************ 上次扫描模式 *************/
	
	public static void setLastScanMode(Context context, int mode) {
		SharedPrefsManager.getInstance().putInt(context, PREFS_FILE, KEY_LAST_SCAN_MODE, mode);
	}
	
	public static int getLastScanMode(Context context) {
		// 0 when no previous mode has been stored.
		return SharedPrefsManager.getInstance().getInt(context, PREFS_FILE, KEY_LAST_SCAN_MODE, 0);
	}
	
	/************ avfirstscan *******/
	public static boolean isAvFirstScan(Context context) {
		// Defaults to true, so the first-scan state holds until setAvFirstScan(context, false) is
		// stored.
		return SharedPrefsManager.getInstance().getBoolean(context, PREFS_FILE, KEY_AV_FIRST_SCAN, true);
	}

	public static void setAvFirstScan(Context context, boolean isAvFirstScan) {
		SharedPrefsManager.getInstance().putBoolean(context, PREFS_FILE, KEY_AV_FIRST_SCAN, isAvFirstScan);
	}
	/************ keys *******/

    private static final String PREFS_FILE = "avconfig";

    /**
     * These strings are the names persisted in the preferences file. Changing any of them leaves
     * values saved under the old name unreadable, so the existing spellings must be kept exactly.
     */
    private static final String KEY_INSTALL_SCAN_SWITCH = "install_scan_switch";
    private static final String KEY_DOWNLOAD_SCAN_SWITCH = "download_scan_switch";
    private static final String KEY_URL_SCAN_SWITCH = "url_scan_swtich";
    private static final String KEY_WIFI_SCAN_SWITCH = "wifi_scan_switch";
    private static final String KEY_CACHE = "cache";
    private static final String KEY_LAST_SCAN_COUNT = "last_scan_count";
    private static final String KEY_LAST_SAFE_PAGE_VICE_TEXT = "last_safe_page_vice_text";
    private static final String KEY_SCAN_MODE = "scan_mode";
    private static final String KEY_EXIST_UNTRUST_RISK = "exist_untrust_risk";
    private static final String KEY_MAIN_PAGE_VICE_WORD_ID = "main_page_vice_word_id";
    private static final String KEY_MAIN_PAGE_VICE_WORD = "main_page_vice_word";
    private static final String KEY_MAIN_PAGE_DANGER_ICON = "main_page_danger_icon";
    private static final String KEY_FINISH_SCAN = "is_finish_scan";
    private static final String KEY_LAST_SCAN_TIME = "last_scan_time";
    private static final String KEY_LAST_FINISH_SCAN_TIME = "last_finish_scan_time";
    private static final String KEY_INSTALL_SERVICE_NOT_SHOW ="install_service_not_show";
    private static final String KEY_URL_SERVICE_NOT_SHOW = "url_service_not_show";
    private static final String KEY_DOWNLOAD_SERVICE_NOT_SHOW = "download_service_not_show";
    private static final String KEY_WIFI_SERVICE_NOT_SHOW = "wifi_service_not_show";
    private static final String KEY_SERVICE_EXIST_IN_LAST_SCAN = "service_exist_in_last_scan";
	private static final String KEY_LAST_MONITOR_RESULT = "last_monitor_result";
	private static final String KEY_NEVER_LED_AUTO_OPT = "never_lead_auto_opt";
	private static final String KEY_LAST_SCAN_MODE = "last_scan_mode";
	private static final String KEY_AV_FIRST_SCAN = "av_first_scan";

}
