/*
 * Builds statistics events for the deep-clean screens and passes each one to
 * StatisticsReporter.reportCommand as a command id, a pair count and then alternating key and
 * value strings. Most command ids and keys are fixed literals. The exceptions are the reportItem*
 * methods and reportCommand, where the caller supplies the id, and reportDeleteCategory, where
 * TrashTypeUtils supplies both the id and the key. Some methods are guarded by private static
 * flags that are set before sending and never cleared in this class, so within one process each
 * such event goes out at most once. The remaining methods send on every call. reportAllCategories
 * is the only method that reads scan results, taking the top trash list from the deep-clean scan
 * presenter.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.category;

import android.content.Context;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that send statistics through StatisticsReporter.reportCommand. In every call here
 * the second argument equals the number of key/value string pairs that follow, so keep the two in
 * step when adding or removing a pair.
 */
public class DeepCleanReporter {

    // 防止重复上传变量
    private static boolean sentCleanStartFlag = false;
    private static boolean sentCleanTimeFlag = false;
    private static boolean sentScanTimeFlag = false;
    private static boolean sentCleanCountFlag = false;
    private static boolean sentCacheSizeFlag = false;
    private static boolean sentProgressFlag = false;
    private static boolean sentCategorySizeFlag = false;
    private static boolean sentCategoryFilesFlag= false;
    private static boolean sentCategoryBytesFlag = false;
    private static boolean sentCategoryCacheFlag = false;
    private static boolean sentCategoryApkFlag = false;
    private static boolean sentCategoryLogFlag = false;
    private static boolean sentCategoryTempFlag = false;
    private static boolean sentCategoryAdFlag = false;
    private static boolean sentCategoryBigFlag = false;
    private static boolean sentUnusedFlag = false;

    /**
     * The flag is set before reportCommand runs, so even if that call throws, the start event is
     * not attempted again.
     */
    public static void reportCleanStart() {
        if (!sentCleanStartFlag) {
            sentCleanStartFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x1, "1", "1");
        }
    }

    /**
     * The time is sent once and also logged at verbose level; the %s in the format prints the
     * command id 0x1F41 as the decimal 8001.
     */
    public static void reportCleanTime(long time) {
        if (!sentCleanTimeFlag) {
            sentCleanTimeFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x1, "2", String.valueOf(time));
            LogUtils2.logVerbose("DeepCleanReportHelper", String.format("cmdid:%s key:%s time:%d", 0x1F41, "2", time));
        }
    }

    public static void reportScanTime(long time) {
        if (!sentScanTimeFlag) {
            sentScanTimeFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x1, "3", String.valueOf(time));
        }
    }

    public static void reportCleanCount(long count) {
        if (!sentCleanCountFlag) {
            sentCleanCountFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x1, "4", String.valueOf(count));
        }
    }

    public static void reportCacheSize(long size) {
        if (!sentCacheSizeFlag) {
            sentCacheSizeFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x1, "5", String.valueOf(size));
        }
    }

    /**
     * A single event carries both values, the time under key "7" and the progress under key "6",
     * so the pair count is 0x2; String.valueOf turns 0.5f into "0.5".
     */
    public static void reportProgress(long time, float progress) {
        if (!sentProgressFlag) {
            sentProgressFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x2, "7", String.valueOf(time), "6", String.valueOf(progress));
        }
    }

    /**
     * The three page events below have no guard flag and fire on every call, each sending the
     * constant value "1" under its own key.
     */
    public static void reportPageShown() {
        StatisticsReporter.reportCommand(0x1F41, 0x1, "10", "1");
    }

    public static void reportPageClosed() {
        StatisticsReporter.reportCommand(0x1F41, 0x1, "11", "1");
    }

    public static void reportPageBack() {
        StatisticsReporter.reportCommand(0x1F41, 0x1, "12", "1");
    }

    // 将类别掩码转换为统计上报的类别编码
    private static int toCategoryCode(int category) {
        // Maps a single category bit to a reporting code from 1 to 10. For example, 16 gives 8 and
        // 131072 gives 4. Any other value, including a combined mask such as 528 (16 plus 512),
        // falls to default and gives 0.
        int code;
        switch(category) {
            case 16:
                code = 8;
                break;
            case 512:
                code = 9;
                break;
            case 128:
                code = 10;
                break;
            case 8:
                code = 1;
                break;
            case 4:
                code = 2;
                break;
            case 256:
                code = 3;
                break;
            case 131072:
                code = 4;
                break;
            case 1024:
                code = 5;
                break;
            case 2048:
                code = 6;
                break;
            case 4096:
                code = 7;
                break;
            default:
                code = 0;
                break;
        }

        return code;
    }

    /**
     * Sends the mapped code rather than the raw mask, so category 8 goes out as "1" and an
     * unmapped category as "0".
     */
    public static void reportCategory(int category) {
        StatisticsReporter.reportCommand(0x1F41, 0x1, "13", String.valueOf(toCategoryCode(category)));
    }

    /**
     * Sends one key "13" event per category in the scan presenter's top trash list, in list order;
     * an empty list sends nothing. The list must not be null, because iterator() is called on it
     * directly.
     */
    public static void reportAllCategories(Context context) {
        List<TrashCategory> list = DeepCleanManager.getScanPresenter(context).getTopTrash();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            int mask = ((TrashCategory) iterator.next()).getType();
            reportCategory(mask);
        }
    }

    public static void reportCategoryRemoved(int category) {
        // Uses the same mapping as reportCategory, so removing category 512 sends "9" under key
        // "14".
        StatisticsReporter.reportCommand(0x1F41, 0x1, "14", String.valueOf(toCategoryCode(category)));
    }

    /**
     * Unlike reportCategory, this sends the raw category value without toCategoryCode, with the
     * size under key "16". Only the first call in the process is sent, so later calls are dropped
     * even when they carry a different category.
     */
    public static void reportCategorySize(int category, long size) {
        if (!sentCategorySizeFlag) {
            sentCategorySizeFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x2, "15", String.valueOf(category), "16", String.valueOf(size));
        }
    }

    /**
     * Has its own flag, so an earlier reportCategorySize call does not block this one; the same
     * holds for each reportCategory* method below.
     */
    public static void reportCategoryFiles(int category, long size) {
        if (!sentCategoryFilesFlag) {
            sentCategoryFilesFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x2, "17", String.valueOf(category), "18", String.valueOf(size));
        }
    }

    public static void reportCategoryBytes(int category, long size) {
        if (!sentCategoryBytesFlag) {
            sentCategoryBytesFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x2, "19", String.valueOf(category), "20", String.valueOf(size));
        }
    }

    public static void reportCategoryCache(int category, long size) {
        if (!sentCategoryCacheFlag) {
            sentCategoryCacheFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x2, "21", String.valueOf(category), "22", String.valueOf(size));
        }
    }

    public static void reportCategoryApk(int category, long size) {
        if (!sentCategoryApkFlag) {
            sentCategoryApkFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x2, "23", String.valueOf(category), "24", String.valueOf(size));
        }
    }

    public static void reportCategoryLog(int category, long size) {
        if (!sentCategoryLogFlag) {
            sentCategoryLogFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x2, "25", String.valueOf(category), "26", String.valueOf(size));
        }
    }

    public static void reportCategoryTemp(int category, long size) {
        if (!sentCategoryTempFlag) {
            sentCategoryTempFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x2, "27", String.valueOf(category), "28", String.valueOf(size));
        }
    }

    public static void reportCategoryAd(int category, long size) {
        if (!sentCategoryAdFlag) {
            sentCategoryAdFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x2, "29", String.valueOf(category), "30", String.valueOf(size));
        }
    }

    public static void reportCategoryBig(int category, long size) {
        if (!sentCategoryBigFlag) {
            sentCategoryBigFlag = true;
            StatisticsReporter.reportCommand(0x1F41, 0x2, "31", String.valueOf(category), "32", String.valueOf(size));
        }
    }

    public static void reportResultShown() {
        // Sent on every call under command 0x1F42; the detail events below reuse this id with keys
        // "3" to "6".
        StatisticsReporter.reportCommand(0x1F42, 0x1, "1", "1");
    }

    /**
     * The caller chooses the command id, and the string is forwarded unchanged as the value of key
     * "2".
     */
    public static void reportCommand(int cmdid, String length) {
        StatisticsReporter.reportCommand(cmdid, 0x1, "2", length);
    }

    public static void reportDetailShown() {
        StatisticsReporter.reportCommand(0x1F42, 0x1, "3", "1");
    }

    public static void reportDetailClicked() {
        StatisticsReporter.reportCommand(0x1F42, 0x1, "4", "1");
    }

    public static void reportDetailBack() {
        StatisticsReporter.reportCommand(0x1F42, 0x1, "5", "1");
    }

    public static void reportDetailExit() {
        StatisticsReporter.reportCommand(0x1F42, 0x1, "6", "1");
    }

    public static void reportSettingShown() {
        // Setting events share command 0x1F43 and the home events below share 0x1F44; each sends
        // value "1" under its own key.
        StatisticsReporter.reportCommand(0x1F43, 0x1, "1", "1");
    }

    public static void reportSettingBack() {
        StatisticsReporter.reportCommand(0x1F43, 0x1, "3", "1");
    }

    public static void reportSettingClicked() {
        StatisticsReporter.reportCommand(0x1F43, 0x1, "4", "1");
    }

    public static void reportSettingExit() {
        StatisticsReporter.reportCommand(0x1F43, 0x1, "5", "1");
    }

    public static void reportHomeShown() {
        StatisticsReporter.reportCommand(0x1F44, 0x1, "1", "1");
    }

    public static void reportHomeBack() {
        StatisticsReporter.reportCommand(0x1F44, 0x1, "3", "1");
    }

    public static void reportHomeClicked() {
        StatisticsReporter.reportCommand(0x1F44, 0x1, "4", "1");
    }

    public static void reportHomeExit() {
        StatisticsReporter.reportCommand(0x1F44, 0x1, "5", "1");
    }

    public static void reportStartShown() {
        StatisticsReporter.reportCommand(0x1F45, 0x1, "1", "1");
    }

    /**
     * For command 0x1F4D only keys "3" and "4" are sent, so the size argument is ignored and the
     * pair count is 2. Any other id also carries the size under "5", with a count of 3. For
     * example, (0x1F4D, 7, 100) sends "3"="1" and "4"="7".
     */
    public static void reportItemResult(int cmdid, int code, long size) {
        if (cmdid == 0x1F4D) {
            StatisticsReporter.reportCommand(cmdid, 0x2, "3", "1", "4", String.valueOf(code));
        } else {
            StatisticsReporter.reportCommand(cmdid, 0x3, "3", "1", "4", String.valueOf(code), "5", String.valueOf(size));
        }
    }

    public static void reportItemDetail(int cmdid, long size, int typeCode, int count, String path) {
        // Sends four pairs in one event; the path string goes out as given, as the value of key
        // "9".
        StatisticsReporter.reportCommand(cmdid, 0x4, "6", String.valueOf(size), "7", String.valueOf(typeCode), "8", String.valueOf(count), "9", path);
    }

    /**
     * Command 0x1F4D records a cancel under key "11", the same key reportItemSkip uses; every
     * other id uses "10".
     */
    public static void reportItemCancel(int cmdid) {
        if (cmdid == 0x1F4D) {
            StatisticsReporter.reportCommand(cmdid, 0x1, "11", "1");
        } else {
            StatisticsReporter.reportCommand(cmdid, 0x1, "10", "1");
        }
    }

    public static void reportItemSkip(int cmdid) {
        StatisticsReporter.reportCommand(cmdid, 0x1, "11", "1");
    }

    public static void reportItemDone(int cmdid) {
        StatisticsReporter.reportCommand(cmdid, 0x1, "12", "1");
    }

    public static void reportItemFail(int cmdid) {
        StatisticsReporter.reportCommand(cmdid, 0x1, "13", "1");
    }

    public static void reportFileShown() {
        StatisticsReporter.reportCommand(0x1F46, 0x1, "1", "1");
    }

    public static void reportRange(long length, long size) {
        // Sends both numbers in one 0x1F46 event, the length under "14" and the size under "15".
        StatisticsReporter.reportCommand(0x1F46, 0x2, "14", String.valueOf(length), "15", String.valueOf(size));
    }

    public static void reportRangeStart() {
        StatisticsReporter.reportCommand(0x1F46, 0x1, "16", "1");
    }

    public static void reportPathOpen(String length) {
        StatisticsReporter.reportCommand(0x1F46, 0x1, "17", length);
    }

    public static void reportCleanRun() {
        StatisticsReporter.reportCommand(0x1F46, 0x1, "18", "1");
    }

    public static void reportCleanStop() {
        StatisticsReporter.reportCommand(0x1F46, 0x1, "19", "1");
    }

    public static void reportCleanPause() {
        StatisticsReporter.reportCommand(0x1F46, 0x1, "20", "1");
    }

    public static void reportCleanResume() {
        StatisticsReporter.reportCommand(0x1F47, 0x1, "1", "1");
    }

    public static void reportFileClicked() {
        StatisticsReporter.reportCommand(0x1F48, 0x1, "1", "1");
    }

    public static void reportFileBack() {
        StatisticsReporter.reportCommand(0x1F49, 0x1, "1", "1");
    }

    public static void reportFileExit() {
        StatisticsReporter.reportCommand(0x1F4A, 0x1, "1", "1");
    }

    public static void reportFileOpen() {
        StatisticsReporter.reportCommand(0x1F4B, 0x1, "1", "1");
    }

    public static void reportFileClose() {
        StatisticsReporter.reportCommand(0x1F4C, 0x1, "1", "1");
    }

    public static void reportFileDone() {
        // Shares command 0x1F4C with reportFileClose but uses key "13" instead of "1".
        StatisticsReporter.reportCommand(0x1F4C, 0x1, "13", "1");
    }

    public static void reportPathShown() {
        StatisticsReporter.reportCommand(0x1F4D, 0x1, "1", "1");
    }

    /**
     * Here cmdid is sent as a value under key "5" of command 0x1F4D rather than used as the
     * command; code goes under "6" and size under "9".
     */
    public static void reportPathCount(int cmdid, int code, long size) {
        StatisticsReporter.reportCommand(0x1F4D, 0x3, "5", String.valueOf(cmdid), "6", String.valueOf(code), "9", String.valueOf(size));
    }

    public static void reportPathSize(int cmdid, int code, long size) {
        // Same layout as reportPathCount, but with keys "7", "8" and "10".
        StatisticsReporter.reportCommand(0x1F4D, 0x3, "7", String.valueOf(cmdid), "8", String.valueOf(code), "10", String.valueOf(size));
    }

    public static void reportPathClicked() {
        StatisticsReporter.reportCommand(0x1F4D, 0x1, "12", "1");
    }

    public static void reportTipShown() {
        StatisticsReporter.reportCommand(0x1F4D, 0x1, "13", "1");
    }

    public static void reportTipDone() {
        StatisticsReporter.reportCommand(0x1F4E, 0x1, "1", "1");
    }

    public static void reportTipText(String length) {
        StatisticsReporter.reportCommand(0x1F4F, 0x1, "1", length);
    }

    public static void reportTipLink(String length) {
        StatisticsReporter.reportCommand(0x1F4F, 0x1, "3", length);
    }

    public static void reportTipClose(String length) {
        StatisticsReporter.reportCommand(0xFA8, 0x1, "1", length);
    }

    /**
     * With flag false, one pair is sent. With flag true, the same string is also sent under key
     * "2", which raises the pair count to 2.
     */
    public static void reportTipToggle(String length, boolean flag) {
        if (!flag) {
            StatisticsReporter.reportCommand(0xFA8, 0x1, "3", length);
        } else {
            StatisticsReporter.reportCommand(0xFA8, 0x2, "3", length, "2", length);
        }
    }

    /**
     * Follows the same rule as reportTipToggle, with key "4" in place of "3".
     */
    public static void reportTipShare(String length, boolean flag) {
        if (!flag) {
            StatisticsReporter.reportCommand(0xFA8, 0x1, "4", length);
        } else {
            StatisticsReporter.reportCommand(0xFA8, 0x2, "4", length, "2", length);
        }
    }

    public static void reportTipDone2() {
        StatisticsReporter.reportCommand(0xFA8, 0x1, "5", "1");
    }

    /**
     * Categories 4 and 512 (0x200) send nothing. For any other category, TrashTypeUtils supplies
     * both the command id and the key, and the size is the value.
     */
    public static void reportDeleteCategory(int category, long size) {
        int categoryCode;
        if (category != 0x4 && category != 0x200) {
            categoryCode = TrashTypeUtils.getTrashStatId(category);
            StatisticsReporter.reportCommand(categoryCode, 0x1, TrashTypeUtils.getTrashLevel(category), String.valueOf(size));
        }
    }

    public static void reportCheckedState(long size, boolean flag) {
        // Sends one pair under 0x1F4D: key "14" when flag is true and "16" when it is false, with
        // the size as the value.
        StatisticsReporter.reportCommand(0x1F4D, 0x1, flag ? "14" : "16", String.valueOf(size));
    }

    // 首页三个模块的点击与扫描耗时，module 1 应用 / 2 文件 / 3 照片
    private static void reportModule(String key, int module, long value) {
        // Every module event uses command 0x1F41 with two pairs: the caller's key carries the
        // module number and key "9" carries the value. For example, reportSecondModuleClick sends
        // "8"="2" and "9"="1".
        StatisticsReporter.reportCommand(0x1F41, 0x2, key, String.valueOf(module), "9", String.valueOf(value));
    }

    public static void reportFirstModuleClick() {
        reportModule("8", 1, 1);
    }

    public static void reportSecondModuleClick() {
        reportModule("8", 2, 1);
    }

    public static void reportThirdModuleClick() {
        reportModule("8", 3, 1);
    }

    public static void reportFirstModuleScanTime(long time) {
        // Scan times reuse the module layout under key "6", the same key that reportProgress uses
        // for progress within 0x1F41.
        reportModule("6", 1, time);
    }

    public static void reportSecondModuleScanTime(long time) {
        reportModule("6", 2, time);
    }

    public static void reportThirdModuleScanTime(long time) {
        reportModule("6", 3, time);
    }

    // 压缩对比页展示
    public static void reportCompressCompareShow() {
        // Sent on every call, like the "next" event below, which uses key "20" of the same
        // command.
        StatisticsReporter.reportCommand(0x1F41, 0x1, "19", "1");
    }

    // 压缩对比页的“下一张”
    public static void reportCompressCompareNext() {
        StatisticsReporter.reportCommand(0x1F41, 0x1, "20", "1");
    }
}
