package com.baidu.mobileguardian.modules.accelerate.apps;

import android.app.ActivityManager;
import android.content.Context;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessKillCallback;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.AccelerateController;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;

import java.util.Collections;

public class ProcessKiller {

    private Context context;
    private AccelerateController processHelper;

    private static ProcessKiller instance = null;

    private ProcessKiller(Context context) {
        this.context = context.getApplicationContext();
        processHelper = new AccelerateController(this.context);
    }

    /**
     * The context from the first call is kept, along with the AccelerateController built from it;
     * later contexts are ignored.
     */
    public static ProcessKiller getInstance(Context applicationContext){
        if (instance == null){
            synchronized (ProcessKiller.class){
                if (instance == null){
                    instance = new ProcessKiller(applicationContext);
                }
            }
        }
        return instance;
    }

    /**
     * Super acceleration force-stops the package; otherwise killBackgroundProcesses, which needs the
     * KILL_BACKGROUND_PROCESSES permission and ends only the package's background processes. A null name does nothing;
     * otherwise the callback, if any, gets the package once the kill is issued, even with no ActivityManager.
     */
    public void killProcess(final String pkgName, final ProcessKillCallback callback){
        if (pkgName == null){
            LogUtils2.logWarning("KillPackageUtils", "killPackage item is null");
            return;
        } else {
            LogUtils2.logWarning("KillPackageUtils", "kill pkgName = " + pkgName);
            ProcessItem item = new ProcessItem();
            item.packageName = pkgName;

            // With super acceleration on and the service running, the package is force-stopped
            // through its details page instead.
            if (SuperAccPrefs.isSuperAccEnabled(context)
                    && MGAccessibilityService.getAccessibilitySettingStatus(context) == 1) {
                processHelper.start(Collections.singletonList(pkgName), null);
                if (callback != null) {
                    callback.onKilled(item);
                }
                return;
            }
            ActivityManager am = SystemServiceUtils.getActivityManager(context);
            if (am != null) {
                am.killBackgroundProcesses(pkgName);
            }
            if (callback != null) {
                callback.onKilled(item);
            }
        }
    }
}
