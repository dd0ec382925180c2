/*
 * Gathers three system readings: the PSS memory use of given processes, the package of the current
 * default input method, and free against total memory from /proc/meminfo. The last two turn
 * failures into an empty string or {0, 0} rather than throwing.
 */
package com.baidu.mobileguardian.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

/**
 * SystemInfoUtils.
 */
public class SystemInfoUtils {
    /**
     * 获取程序占用内存大小
     *
     * @param pids pid列表
     */
    public static int[] getProcessPss(ActivityManager am, int[] pids) {
        Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(pids);
        int[] pss;
        int i;
        // Null or empty memory info gives an empty array; otherwise there is one entry per
        // returned MemoryInfo, in the same order.
        if ((memInfo == null) || (memInfo.length == 0)) {
            pss = new int[0];
        } else {
            pss = new int[memInfo.length];
            for (i = 0; i < memInfo.length; i++) {
                pss[i] = memInfo[i].getTotalPss();
            }
        }
        return pss;
    }

    /**
     * 获取当前输入法包名.
     */
    public static String getInputMethodPackage(Context context) {
        String curId = "";
        try {
            // The setting holds the default IME's id, which is compared with each enabled IME's
            // getId to find its package.
            curId = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            List<InputMethodInfo> inputMethodInfos = imm.getEnabledInputMethodList();
            for (int i = 0, size = inputMethodInfos.size(); i < size; i++) {
                InputMethodInfo inputMethodInfo = inputMethodInfos.get(i);
                String id = inputMethodInfo.getId();
                String pkg = inputMethodInfo.getPackageName();
                if (id.equals(curId)) {
                    return pkg;
                }
            }
        } catch (Exception e) {
        }
        // Reached when no enabled IME matches, or when any lookup throws.
        return "";
    }

    /**
     * 获取当内存信息.
     *
     * @return 返回[freeMemory totalMemory],两个值均为0表示失败.
     */
    public static int[] getMemoryInfo() {
        int[] result = new int[]{0, 0};

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));

            int count = 0;
            String line = null;
            int totalMemory = 0;
            int freeMemory = 0;
            while ((line = reader.readLine()) != null) {
                if (line.contains("MemTotal")) {
                    totalMemory = NumberParser.parseInt(line, 0);
                    count++;
                } else if (line.contains("MemFree")) {
                    freeMemory += NumberParser.parseInt(line, 0);
                    count++;
                } else if (line.contains("Cached")) {
                    freeMemory += NumberParser.parseInt(line, 0);
                    count++;
                }

                if (count == 3) {
                    break;
                }
            }

            // Both values must be positive, or the result stays {0, 0}, the failure signal.
            if (freeMemory > 0 && totalMemory > 0) {
                result[0] = freeMemory;
                result[1] = totalMemory;
            }
        } catch (Exception e) {
        } finally {
            FileUtils2.closeQuietly(reader);
        }

        return result;
    }

}
