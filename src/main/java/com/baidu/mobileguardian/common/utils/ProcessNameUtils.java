/*
 * Finds the current process's name from three sources, tried in order. It first matches the pid in
 * ActivityManager's running-process list, then asks ProcessInfoProvider, then reads
 * /proc/<pid>/cmdline. A later source is used only when the previous one gives null or an empty
 * string.
 */
package com.baidu.mobileguardian.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.process.util.ProcessInfoProvider;

import java.util.List;

/**
 * ProcessNameUtils.
 */
public class ProcessNameUtils {

    /**
     * 获取进程名.
     * <p/>
     * 优先使用pid获取进程名
     * 如果pid获取进程名失败,使用ProcessInfoProvider获取
     * 再次失败,读取/proc/pid/cmdline
     *
     * @param context 上下文
     *
     * @return 返回进程名
     */
    static String getProcessName(Context context) {
        String processName;
        int pid = android.os.Process.myPid();//获取当前进程id
        processName = getProcessNameByPid(context, pid);//通过pid获取进程名
        if (TextUtils.isEmpty(processName)) {
            processName = ProcessInfoProvider.getProcessName();//获取进程名
            if (TextUtils.isEmpty(processName)) {
                processName = readCmdlineName(pid);//通过id再次获取进程名
            }
        }
        return processName;
    }

    /**
     * 通过pid获取进程名.
     * @param context 上下文
     * @param pid 进程id
     * @return 返回该pid对应的进程名,找不到返回null
     */
    static String getProcessNameByPid(Context context, int pid) {
        String processName = null;
        ActivityManager activityManager = SystemServiceUtils.getActivityManager(context);
        List<ActivityManager.RunningAppProcessInfo> processes = SystemServiceUtils.getRunningAppProcesses(activityManager);//获取运行中进程的列表
        //遍历,根据pid寻找进程,如果有就返回
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            // If no entry has this pid the result stays null, which getProcessName treats as a
            // miss.
            if (processInfo.pid == pid) {
                processName = processInfo.processName;
                break;
            }
        }

        return processName;
    }

    /**
     * 读取cmdline内名字,如果读取失败返回null.
     * @param pid 进程id
     * @return 返回cmdline内的进程名
     */
    static String readCmdlineName(int pid) {
        String cmdline = FileUtils2.readFile("/proc/" + pid + "/cmdline");
        if (cmdline != null) {
            // String.trim removes each leading and trailing char at or below U+0020, including
            // NUL. NUL bytes at the end of the file's text are stripped, but ones between
            // arguments remain.
            cmdline = cmdline.trim();//去除首尾空白
        }
        return cmdline;
    }
}
