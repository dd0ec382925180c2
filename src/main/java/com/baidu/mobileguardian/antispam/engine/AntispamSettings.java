/*
 * Decides whether an incoming call is intercepted, using preferences in the "antispam_settings"
 * store plus content-provider tables and the keyword and item stores. shouldIntercept is the entry
 * point: a hit in any isBlockedCall lookup intercepts at once; otherwise an active
 * weekday-and-time window hands the decision to passesRuleMode; otherwise an isBlocked hit exempts
 * the call; only then does the stored block mode decide. One application-context singleton caches
 * nothing, so every call re-reads preferences and re-queries providers. Lookup exceptions count as
 * no match.
 */
package com.baidu.mobileguardian.antispam.engine;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.CallDetailInfo;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.engine.db.BlackContactColumns;
import com.baidu.mobileguardian.antispam.engine.db.BlackLabelColumns;
import com.baidu.mobileguardian.antispam.engine.db.BlackLocationColumns;
import com.baidu.mobileguardian.antispam.engine.db.CallLogContract;
import com.baidu.mobileguardian.antispam.engine.db.PhoneRecord;
import com.baidu.mobileguardian.antispam.engine.db.BlockUseDefineNumberColumns;
import com.baidu.mobileguardian.antispam.engine.db.WhiteCall;
import com.baidu.mobileguardian.antispam.engine.db.WhiteContactColumns;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.antispam.modules.usermark.SmsBlockStore;
import com.baidu.mobileguardian.antispam.modules.view.AntispamBlockMode;
import com.baidu.mobileguardian.antispam.modules.view.BlockItem;
import com.baidu.mobileguardian.antispam.modules.view.WhiteListItem;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AntispamSettings {

    private static AntispamSettings instance = null;
    private Context context;

    private AntispamSettings(Context context) {
        // Keeps the application context rather than the caller's, so the process-wide singleton
        // does not hold on to an Activity or Service.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context builds the instance; the argument of every later call is
     * ignored.
     */
    public static AntispamSettings getInstance(Context context) {
        if(instance == null) {
            synchronized(AntispamSettings.class) {
                if(instance == null) {
                    instance = new AntispamSettings(context);
                }
            }
        }
        return instance;
    }

    public int getBlockMode() {
        // Defaults to mode 1 when nothing is stored; the value selects a case of the switch at the
        // end of shouldIntercept.
        return SharedPrefsManager.getInstance().getInt(context, "antispam_settings", "block_mode", 1);
    }

    public boolean isTimeButtonOn() {
        return SharedPrefsManager.getInstance().getBoolean(context, "antispam_settings", "time_button", false);
    }

    /**
     * Parses the stored window, written as "HH:MM-HH:MM", and returns null when it is absent or
     * does not split into the expected pieces.
     */
    public TimeRange getTimeBlockArea() {
        TimeRange timeBlockArea = null;
        //16:00-17:00
        String timeStr = SharedPrefsManager.getInstance().getString(context, "antispam_settings", "time_block_time_area", null);
        if(timeStr != null) {
            // Splitting "16:00-17:00" on ':' gives "16", "00-17" and "00"; the middle piece split
            // on '-' yields start minute "00" and end hour "17", giving TimeRange(16, 0, 17, 0).
            String[] timeSplit = timeStr.split(":");
            if(timeSplit.length == 3) {
                String[] timePart = timeSplit[1].split("-");
                if(timePart.length == 2) {
                    // A piece that is not a decimal integer makes Integer.valueOf throw
                    // NumberFormatException, which is not caught here.
                    int fromHour = Integer.valueOf(timeSplit[0]);
                    int formMin = Integer.valueOf(timePart[0]);
                    int toHour = Integer.valueOf(timePart[1]);
                    int toMin = Integer.valueOf(timeSplit[2]);
                    timeBlockArea = new TimeRange(fromHour, formMin, toHour,
                            toMin);
                }
            }
        }
        return timeBlockArea;
    }

    public ArrayList<String> getWhiteList() {
        // Returns ContentBlockStore's keyword list; shouldIntercept checks it for today's weekday
        // name, so entries count only when they equal a localized weekday string.
        ArrayList<String> whiteList = ContentBlockStore.getInstance(context).getKeywords();
        return whiteList;
    }

    public int getTimeBlockRule() {
        // Defaults to 0; the value picks a branch in passesRuleMode.
        return SharedPrefsManager.getInstance().getInt(context, "antispam_settings", "time_block_rule", 0);
    }

    /**
     * check if the phone number is in the white list
     */
    public boolean isBlocked(String phoneNumber) {
        // True when any of the three lookups matches; evaluation stops at the first hit.
        // shouldIntercept treats true as an exemption.
        return isInBlackList(phoneNumber) ||
            isInWhiteList(phoneNumber) ||
            matchesBlackPrefix(phoneNumber);
    }

    /**
     * Queries the WhiteCall provider for an exact number match and returns true as soon as one row
     * exists.
     */
    public boolean isInBlackList(String phoneNumber) {
        boolean flag = false;
        Cursor cursor = null;
        String selection = "number = ? ";
        String[] selectionArgs = {phoneNumber};
        try {
            // Any exception from the query is swallowed and yields false; the finally block closes
            // the cursor on every path, including the early return of true.
            cursor = context.getContentResolver().query(WhiteCall.uri,
                    WhiteCall.columns, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    return true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * Same lookup as isInBlackList, against the WhiteContactColumns provider.
     */
    public boolean isInWhiteList(String phoneNumber) {
        boolean flag = false;
        Cursor cursor = null;
        String selection = "number = ? ";
        String[] selectionArgs = {phoneNumber};
        try {
            cursor = context.getContentResolver().query(WhiteContactColumns.uri,
                    WhiteContactColumns.projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    return true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * Prefix match against the numbers of SmsBlockStore's completed items; an item "170" matches
     * "17012345678" because the number's first three characters equal it.
     */
    public boolean matchesBlackPrefix(String phoneNumber) {
        boolean flag = false;
        ArrayList<WhiteListItem> list = SmsBlockStore.getInstance(context).getCompletedItems();
        for (WhiteListItem item : list) {
            String prefix = item.number;
            // The >= test lets a number equal to the whole prefix match; phoneNumber must be
            // non-null, since length() is called on it directly.
            if(phoneNumber.length() >= prefix.length()) {
                if(prefix.equals(phoneNumber.substring(0, prefix.length()))) {
                    return true;
                }
            }
        }
        return flag;
    }

    public String getReturnMessage() {
        // A message is returned only when block_return_type is non-zero; even then it is null if
        // no text is stored.
        int returnSmsEnabled =
                SharedPrefsManager.getInstance().getInt(context,
                        "antispam_settings", "block_return_type", 0);

        if(returnSmsEnabled != 0) {
            return SharedPrefsManager.getInstance().getString(context,
                    "antispam_settings", "return_message_context", null);
        }

        return null;
    }

    public boolean isEndCallLabelMarked() {
        return SharedPrefsManager.getInstance().getBoolean(context, "antispam_settings", "end_call_label_mark", true);
    }

    public boolean isInoutFloatWindowControl() {
        return SharedPrefsManager.getInstance().getBoolean(context, "antispam_settings", "inout_float_window_contorl", true);
    }

    public boolean isBlockVoiceNumber(String phoneNumber) {
     Log.i("AntispamSettings", "isBlockVoiceNumber: ------------"+phoneNumber);
        // Matches only by exact string equality against a fixed set of eight dial strings; a null
        // number throws NullPointerException here.
        return phoneNumber.equals("*9013800000000") ||
                phoneNumber.equals("*9012300000001") ||
                phoneNumber.equals("*9012300000002") ||
                phoneNumber.equals("*900") ||
                phoneNumber.equals("**67*13800000000#") ||
                phoneNumber.equals("**67*12300000001#") ||
                phoneNumber.equals("**67*12300000002#") ||
                phoneNumber.equals("##67#");
    }

    public int getFloatWindowStyler() {

        return SharedPrefsManager.getInstance().getInt(context, "antispam_settings", "float_window_styler", 2);
    }

    public boolean isShowUnlabelFloatWindow() {
        return SharedPrefsManager.getInstance().getBoolean(context, "antispam_settings", "show_unlabel_float_window", true);
    }

    public boolean isShowContactFloatWindow() {
        return SharedPrefsManager.getInstance().getBoolean(context, "antispam_settings", "show_contact_float_window", true);
    }


    public boolean isBlockedCall(CallDetailInfo info) {
        // Six lookups, tried in order and stopping at the first hit: number in the CallLogContract
        // provider, number in BlackContactColumns, contact name in BlackLabelColumns, location in
        // BlackLocationColumns, number in BlockUseDefineNumberColumns, and number by prefix
        // against ContentBlockStore's trash records.
        return isInContactTable(info.number) || isInSystemTable(info.number)
                || isLabelled(info.contactName) || isLocalLabelMatch(info.location)
                || isInCallLogTable(info.number) || matchesWhitePrefix(info.number);
    }



    public boolean isInContactTable(String num) {
        boolean flag = false;
        Cursor cursor = null;
        String selection = "number = ? ";
        String[] selectionArgs = {num};
        try {
            cursor = context.getContentResolver().query(CallLogContract.uri,
                    CallLogContract.projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    return true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    public boolean isInSystemTable(String num) {
        boolean flag = false;
        Cursor cursor = null;
        String selection = "number = ? ";
        String[] selectionArgs = {num};
        try {
            cursor = context.getContentResolver().query(BlackContactColumns.blackContactUri,
                    BlackContactColumns.projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    return true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    public boolean isLabelled(String label) {
        boolean flag = false;
        // A call with no contact name returns false without querying the provider.
        if(label == null) {
            return flag;
        }
        Cursor cursor = null;
        String selection = "label = ? ";
        String[] selectionArgs = {label};
        try {
            cursor = context.getContentResolver().query(BlackLabelColumns.blackLabelUri,
                    BlackLabelColumns.projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    return true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * Takes a location text, not a number: it strips a carrier name and a province part, then
     * looks the rest up as a label in the BlackLocationColumns provider.
     */
    public boolean isLocalLabelMatch(String num) {

        boolean flag = false;
        // Null or one-character input returns false before any resource or provider access.
        if(num == null || num.length() <= 1) {
            return flag;
        }
        String[] mobilePhoneArea = new String[]{ context.getString(R.string.antispam_china_mobile), context.getString(R.string.antispam_china_union), context.getString(R.string.antispam_china_telecom)};
        // Only the first carrier name found is removed, every occurrence of it; replaceAll reads
        // the resource text as a regular expression.
        for(String area : mobilePhoneArea) {
            if(num.contains(area)) {
                num = num.replaceAll(area, "");
                break;
            }
        }

        // Two provinces are removed by name; any other text longer than three characters loses its
        // first two characters, so a five-character remainder is looked up by its last three,
        // while three or fewer characters are used whole.
        if(num.contains(context.getString(R.string.antispam_provice_hlj))) {
            num = num.replaceAll(context.getString(R.string.antispam_provice_hlj), "");
        } else if(num.contains(context.getString(R.string.antispam_provice_nmg))) {
            num = num.replaceAll(context.getString(R.string.antispam_provice_nmg), "");
        } else if(num.length() > 3) {
            num = num.substring(2, num.length());
        }
        Cursor cursor = null;
        String selection = "label = ? ";
        String[] selectionArgs = {num};
        try {
            cursor = context.getContentResolver().query(BlackLocationColumns.blackLocationUri,
                    BlackLocationColumns.projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    return true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    public boolean isInCallLogTable(String num) {
        boolean flag = false;
        Cursor cursor = null;
        String selection = "number = ? ";
        String[] selectionArgs = {num};
        try {
            cursor = context.getContentResolver().query(BlockUseDefineNumberColumns.blockUseDefineNumberUri,
                    BlockUseDefineNumberColumns.projection, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    return true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    public boolean matchesWhitePrefix(String phoneNumber) {
        boolean flag = false;
        ArrayList<BlockItem> list = ContentBlockStore.getInstance(context).getTrashRecords();
        for (BlockItem item : list) {
            String prefix = item.number;
            // Unlike matchesBlackPrefix, a null number simply fails here, and the strict > means a
            // number exactly equal to a prefix does not match.
            if(phoneNumber != null && phoneNumber.length() > prefix.length()) {
                if(prefix.equals(phoneNumber.substring(0, prefix.length()))) {
                    return true;
                }
            }
        }
        return flag;
    }

    //统一判断逻辑
    public boolean shouldIntercept(CallDetailInfo callInfo) {

        /*黑名单判断*/
        if(isBlockedCall(callInfo)){
            return true;
        }

        // The window applies only when the switch is on, today's weekday name is in getWhiteList,
        // the stored window parses, and the current minute lies inside it.
        if(isTimeButtonOn()) {
            ArrayList<String> whiteList = getWhiteList();//星期几
            //还要判断时间段内是否含有今天的星期，如果没有再用其他的时间逻辑
            String curWeek = getTodayWeekName();
            if (whiteList.contains(curWeek)) {
                TimeRange timeBlockArea = getTimeBlockArea();//时间段
                //获取当前时间
                String timeStr = getCurrentTimeText();
                //是否在时间内
                if (timeBlockArea != null && isInTimeRange(timeStr, timeBlockArea)) {
                    // Inside the window passesRuleMode alone decides; the exemption and block mode
                    // below are not reached.
                    return passesRuleMode(callInfo);
                }
            }
        }

        /*白名单判断*/
        if(isBlocked(callInfo.number)) {
            return false;
        }else {
            /*拦截模式*/
            switch (getBlockMode()) {
                case 1:
                    return isBlockedCall(callInfo);
                // This branch runs only when isBlocked was false just above, so mode 2 intercepts
                // every call reaching it unless a store changed between the two lookups.
                case 2:
                    return !isBlocked(callInfo.number);
                // Mode 3 intercepts when the contact name is one of the labels AntispamBlockMode
                // stores for blocking.
                case 3:
                    return AntispamBlockMode.getBlockLabel(context).contains(callInfo.contactName);
                // Mode 4 intercepts only when PhoneLabelManager classifies the contact name as 1;
                // other results fall through to false.
                case 4:
                    int id = PhoneLabelManager.getInstance(context).classifyLabel(callInfo.contactName);
                    if(id == 1){
                        return true;

                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /*获取当前时间的星期名称*/
    public String getTodayWeekName() {
        String WeekName = null;
        Date date = new Date(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; each maps to a localized
        // resource string, so the default case never occurs.
        int w = cal.get(Calendar.DAY_OF_WEEK);
        switch (w) {
            case 1:
                WeekName = context.getString(R.string.antispam_sunday);
                break;
            case 2:
                WeekName = context.getString(R.string.antispam_monday);
                break;
            case 3:
                WeekName = context.getString(R.string.antispam_tuesday);
                break;
            case 4:
                WeekName = context.getString(R.string.antispam_wednesday);
                break;
            case 5:
                WeekName = context.getString(R.string.antispam_thursday);
                break;
            case 6:
                WeekName = context.getString(R.string.antispam_friday);
                break;
            case 7:
                WeekName = context.getString(R.string.antispam_saturday);
                break;
            default:
                WeekName = null;
                break;
        }
        return WeekName;
    }

    /*获取当前时间(HH:mm)*/
    private String getCurrentTimeText() {
        Date date = new Date(System.currentTimeMillis());
        // Formats with the 24-hour, zero-padded pattern, e.g. "09:05", which isInTimeRange splits
        // back on ':'.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String timeStr = formatter.format(date);
        return timeStr;
    }

    /*判断当前时间是否在设定的时间内*/
    private boolean isInTimeRange(String timeStr, TimeRange timeRange) {
        boolean flag = false;
        String[] currentTime = timeStr.split(":");
        int currentHour = Integer.valueOf(currentTime[0]);
        int currentMin = Integer.valueOf(currentTime[1]);
        // Times are compared as minutes since midnight; 16:30 becomes 16 * 60 + 30 = 990.
        int startWaste = timeRange.startHour * 60 + timeRange.startMinute;
        int endWaste = timeRange.endHour * 60 + timeRange.endMinute;
        int currentWaste = currentHour * 60 + currentMin;
        // Equal start and end is treated as an empty window, so nothing is inside it.
        if(endWaste == startWaste) {
            return false;
        }
        else if(endWaste > startWaste) {
            // Both ends are inclusive: for 16:00-17:00 (960 to 1020) the minute 17:00 still
            // counts.
            if(currentWaste >= startWaste && currentWaste <= endWaste) {
                flag = true;
            }
        } else {
            // A start after the end is a window crossing midnight: for 22:00-06:00 (1320 and 360),
            // 23:30 = 1410 and 05:00 = 300 are inside, 12:00 = 720 is not.
            if(currentWaste >= startWaste || currentWaste <= endWaste) {
                flag = true;
            }
        }
        return flag;
    }

    /*过滤模式*/
    public boolean passesRuleMode(CallDetailInfo callInfo) {
        // Returns true to intercept; the stored time rule chooses which calls inside the window
        // are blocked.
        boolean decodLabel = false;
        int labelType = getTimeBlockRule();
        if (labelType == 0) {
            // Rule 0 intercepts every call with no isBlocked match.
            if (!isBlocked(callInfo.number)) {
                decodLabel = true;
            }

        }else if (labelType == 1) {
            /*不拦截已标记*/
            if(AntiSpamDataHelper.getInstance(context).queryLabelsByNumber(callInfo.number).size() <= 0) {
                // Rule 1 intercepts when AntiSpamDataHelper holds no label records for the number,
                // so marked numbers pass.
                decodLabel = true;
            }

        } else if (labelType == 2) {
            // Rule 2 needs both conditions: no isBlocked match and no label records.
            boolean needBlode = isBlocked(callInfo.number);
            ArrayList<PhoneRecord> listPhoneRecord = AntiSpamDataHelper.getInstance(context).queryLabelsByNumber(callInfo.number);
            if (!needBlode && (listPhoneRecord.size() <= 0)) {
                decodLabel = true;
            }
        }
        // Any rule value other than 0, 1 or 2 leaves the result false, letting the call through.
        return decodLabel;
    }

}
