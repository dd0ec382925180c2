/*
 * Holds the string keys, timeouts, action names, bundled data file names, data versions and prompt
 * flag values that the anti-spam code shares. Every field is public static and not final, so any
 * code can reassign one at runtime and every later reader sees the new value. The string values,
 * not the field names, are what each reader gets, so renaming a field leaves behaviour alone while
 * editing a value changes the literal used everywhere.
 */
package com.baidu.mobileguardian.antispam.util;

public class AntiSpamConstants {
    public static String typeKey = "type";
    public static String numberQueryKey = "numberQuery";
    public static String markReportKey = "markreport";
    public static String msgKey = "msg";

    /**
     * Both timeouts are in milliseconds: 15000 ms is 15 seconds for the query timeout and 30000 ms
     * is 30 seconds for the long one.
     */
    public static int queryTimeoutMs = 15000;
    public static int longTimeoutMs = 30000;


    public static String logTag = "Antispam";

    /**
     * The preference name and the keys below are read by value, so two fields given equal values
     * would share one stored entry.
     */
    public static String prefsName = "AntiSpamSharedPrefsApi";
    public static String yePhoneTagVersionKey = "yephonetag_version";
    public static String yePublicPhoneVersionKey = "yepublicphone_version";
    public static String cloudControlLabelKey = "cloudControl_label";
    public static String cloudControlLabelsKey = "cloudControl_labels";
    public static String cloudControlUsefulLabelsKey = "cloudControl_usefullabels";
    public static String cloudControlSpamLabelsKey = "cloudControl_spamlabels";
    public static String cloudControlSelfMarkLabelsKey = "cloudControl_selfmarklabels";
    public static String cloudControlTimeKey = "cloudControl_time";
    public static String addContactTimeKey = "addContact_time";
    public static String showBlockControlDayKey = "showBlockContorl_day";
    public static String spamTypeTimeKey = "spamType_time";
    public static String notSpamTypeTimeKey = "notSpamType_time";

    /**
     * Action names are compared or sent as these exact lowercase strings, so a value change must
     * match whatever reads it.
     */
    public static String addContactAction = "add_contact";
    public static String makeSureMarkAction = "makesure_mare";
    public static String makeRemarkAction = "make_remark";
    public static String addBlackAction = "add_black";
    public static String rejectContinueAction = "reject_continue";

    /**
     * Asset file names; only baseDbFileName carries an extension.
     */
    public static String baseDbFileName = "ye_base.ldb";
    public static String fixedPhoneFileName = "ye_fixed_phone";
    public static String intlPhoneFileName = "ye_intl_phone";
    public static String phoneTagFileName = "ye_phone_tag";
    public static String publicPhoneFileName = "ye_public_phone";
    /**
     * Versions of the data files bundled in assets. A module copy in the files directory is read
     * only when its recorded version is higher.
     */
    public static int baseDbVersion = 1;
    public static int fixedPhoneVersion = 1;
    public static int intlPhoneVersion = 1;
    public static int defaultPhoneTagVersion = 1;
    public static int defaultPublicPhoneVersion = 1;

    /**
     * Each prompt flag starts at 1, and any code may reassign it.
     */
    public static int unknownCallerPromptFlag = 1;
    public static int offlineMarkPromptFlag = 1;
    public static int markConfirmCancelPromptFlag = 1;
    public static int rejectContinuePromptFlag = 1;
    public static int rejectCancelPromptFlag = 1;
}
