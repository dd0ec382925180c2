/*
 * Finds the current process's name by matching its pid against the ActivityManager's list of
 * running app processes.
 */
package com.baidu.bair.impl.util.process;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtils {

    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName(Context context) {
        int pid = getMyPid();
        return getProcessNameByPid(context, pid);
    }

    /**
     * 根据进程id获取进程名
     */
    public static String getProcessNameByPid(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                // The literal string "null" is returned both when a matching entry has no name and
                // when no entry matches, so callers must compare against that text, not a null
                // reference.
                return process.processName == null ? "null" : process.processName;
            }
        }
        return "null";
    }

    /**
     * 获取当前进程id
     */
    public static int getMyPid() {
        return android.os.Process.myPid();
    }

}
