/*
 * Checks that FloatWndPresenter uses to decide when to show the double-click tip and whether the
 * user is on the home screen. They cover how long this app has been installed, whether a launcher
 * is in front, and a stored flag recording that the tip was shown.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.presenter;

import android.util.Pair;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ActivityUtils;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.PackageUtils2;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;

import java.util.ArrayList;

public class FloatTipPolicy {
    public FloatTipPolicy() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public boolean isInstalledLongEnough() {
        AppManager manager = AppManager.getInstance(ApplicationUtils.getApplicationContext());
        AppInfo2 flashmanSnap = manager.getApp(ApplicationUtils.getApplicationContext().getPackageName());
        // Missing app info counts as not installed long enough.
        if(flashmanSnap == null) {
            LogUtils2.logDebug("FloatTipCtrlPolicy", "is install time enough faild to get app info snapshot");
            return false;
        } else {
            long installTime = flashmanSnap.getInstallTime();
            long currTime = System.currentTimeMillis();
            LogUtils2.logDebug("FloatTipCtrlPolicy", "is install time enough install time " + installTime / 1000 / 60 / 60 + "curr time ");
            // The app must have been installed more than 3600000 ms, one hour; exactly one hour
            // still returns false. For example, an install 90 minutes ago gives 5400000 > 3600000,
            // so the result is true.
            if(currTime - installTime > 3600000L) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOnDesktop() {
        ArrayList<String> launcherPkgList = PackageUtils2.getHomeLauncherPackages(ApplicationUtils.getApplicationContext().getApplicationContext());

        // Before Lollipop the top activity can be read, so its first element is matched against
        // each launcher package name. From Lollipop on the check is skipped and true is returned.
        if((android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)) {
            Pair topActivity = ActivityUtils.getTopActivity(SystemServiceUtils.getActivityManager(ApplicationUtils.getApplicationContext()), null);
            // A missing top activity, or a null element in the pair, counts as not on the desktop.
            if((topActivity == null)||(topActivity.second == null)||(topActivity.first == null)) {
                return false;
            }
            for(int i = 0; i < launcherPkgList.size(); i++) {
                if(launcherPkgList.get(i).equals(topActivity.first)) {
                    return true;
                }
            }
        }
        else {
            LogUtils2.logDebug("FloatTipCtrlPolicy", "may be os version invalid. can not check is on desktop. return true direct");
            return true;
        }
        return false;
    }

    public boolean isDoubleClickTipsShown() {
        // Defaults to false; FloatWndPresenter.markDoubleClickTipsShown sets it to true.
        return SharedPrefsManager.getInstance().getBoolean(ApplicationUtils.getApplicationContext(),
                "CkFloatWndCfg",
                "CkShowedDoubleClickTips", false);
    }
}
