/*
 * Watches which component is in the foreground and asks the accessibility side to close its window
 * when the user moves to another app or activity. One lazily created instance is shared. start
 * posts a delayed task, and each refresh reads the foreground and posts the next task, so checks
 * repeat on the UI executor about every 80 ms until stop. The first component seen outside the
 * com.baidu.mobileguardian prefix becomes the baseline, and the close-window broadcast is sent on
 * every check while the foreground differs from it in package or class.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class AppRunningDetector {
    private final static String logTag = AppRunningDetector.class.getSimpleName();
    /**
     * Created on the first getInstance call and reused afterwards; later contexts passed in are
     * ignored.
     */
    private static AppRunningDetector instance = null;
    /**
     * started prevents start from posting a second loop, and stopped makes refresh end the loop.
     */
    public boolean started = false;
    public boolean stopped = false;
    private Context context = null;

    private String prePackageName = "";
    private String curPackageName = "";
    private String preClassName = "";
    private String curClassName = "";

    private ActivityManager activityManager = null;

    private AppRunningDetector(Context ctx) {
        LogUtils2.logVerbose(logTag, "The AppRunningDetect 构造函数");
        this.context = ctx.getApplicationContext();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static AppRunningDetector getInstance(Context ctx) {
        if (instance == null) {
            instance = new AppRunningDetector(ctx);
        }
        return instance;
    }

    public void start() {
        // stopped is cleared first so a restart resumes checking; the baseline is reset only when
        // no loop is marked as started.
        stopped = false;

        if (!started) {
            prePackageName = "";
            preClassName = "";
            ThreadPools.getInstance().postUi(new DelayedDetectTask(this));
            started = true;
        }
    }

    public void refresh() {
        // When stopped, no new task is posted, which ends the chain of delayed tasks.
        if (!stopped) {
            detectForeground();
            ThreadPools.getInstance().postUi(new DelayedCheckTask(this));
        }
    }

    public void stop() {
        if (started) {
            stopped = true;
            started = false;
        }
    }

    private void detectForeground() {
        // If the manager could not be obtained in the constructor, it is requested again here, and
        // the check is skipped while it is still missing.
        if (activityManager == null) {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return;
            }
        }

        ComponentName component = RunningComponentUtils.getForegroundComponent(activityManager,
                context);
        if (component == null) {
            LogUtils2.logVerbose(logTag, "Can not get the current running component.");
            return;
        } else {
            curClassName = component.getClassName();
            curPackageName = component.getPackageName();

            if (curClassName == null) {
                LogUtils2.logVerbose(logTag, "not curClassName.");
                return;
            } else {
                LogUtils2.logVerbose(logTag, "curClassName = " + curClassName);
            }
            if (curPackageName == null) {
                LogUtils2.logVerbose(logTag, "not packagename.");
                return;
            } else {
                LogUtils2.logVerbose(logTag, "curPackageName = " + curPackageName);
            }

            // Components from this app's own package prefix are ignored, so its windows neither
            // set the baseline nor trigger a close.
            if (curPackageName.startsWith("com.baidu.mobileguardian")){
                LogUtils2.logVerbose(logTag, "The current running component's packagename starts with com.baidu.privacy");
            } else {
                // An empty baseline means this is the first foreign component since start; it is
                // stored and no broadcast is sent.
                if (prePackageName.equals("")) {
                    prePackageName = curPackageName;
                    preClassName = curClassName;
                } else if (!prePackageName.equals(curPackageName) || !preClassName.equals(curClassName)) {
                    LogUtils2.logDebug(logTag, String.format("switch to prePackageName: %s, preClassName: %s",
                                            prePackageName, preClassName));
                    BroadcastUtils.sendInternal(context, new Intent("action.acc.accessibility.close.window"));
                }
            }
        }
    }

    /**
     * Only 0 (start), 1 (refresh) and 2 (stop) are valid, and anything else throws; both delayed
     * tasks send 1.
     */
    final void handleMessage(int what, Object obj) {

        switch (what) {
        case 0:
            start();
            break;
        case 1:
            refresh();
            break;
        case 2:
            stop();
            break;
        default:
            throw new IllegalArgumentException(logTag + " _handleMsg(int msg, Object obj) MSG----" + what);
        }
    }
}
