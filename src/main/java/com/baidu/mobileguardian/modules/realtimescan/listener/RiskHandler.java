/*
 * Carries out user actions on detected risks and reports their outcomes to a single RiskListener.
 * It opens URLs with a chosen component, uninstalls apps, deletes files and opens Wi-Fi settings,
 * then calls onRisk with fixed rule and type codes. Later outcomes come from the listeners it
 * registers: AppManager uninstall events through onChanged, and SD-card deletions through
 * onFileRemoved. These must be switched on with startUninstallListen and startFileListen. An
 * uninstall records pendingPackage and schedules an UninstallTimeout, which reports failure only
 * if no uninstall event for that package has cleared the field first.
 */
package com.baidu.mobileguardian.modules.realtimescan.listener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.baidu.mobileguardian.common.appmanager.AppChangeListener;
import com.baidu.mobileguardian.common.appmanager.AppEvent;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.appmanager.PackageEvent;
import com.baidu.mobileguardian.common.uninstall.UninstallPackageListenerBase;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.AppUninstaller;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.IntentResolver;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.accelerate.apps.PackageUninstaller;
import com.baidu.xsecurity.core.sdcarddetect.FileChangeListener;

import java.io.File;

/**
 * 风险处理 为界面层提供风险处理API入口
 * 
 */
public class RiskHandler extends UninstallPackageListenerBase implements AppChangeListener, FileChangeListener {

    /**
     * The receiver of all onRisk calls; while it is null, reports are skipped, and setListener
     * replaces any previous one.
     */
    RiskListener listener = null;
    /**
     * 等待卸载完成的包名,为始终没有得卸载结果做超时处理
     */
    String pendingPackage = "";

    public RiskHandler() {
    }

    /**
     * 开启APP卸载的监听
     */
    public void startUninstallListen() {
        LogUtils2.logDebug("RiskHandler", "start uninstall listen");
        AppManager.getInstance(ApplicationUtils.getApplicationContext())
                .addListener(this);
    }

    /**
     * 开启删除文件的监听
     */
    public void startFileListen() {
        LogUtils2.logDebug("RiskHandler", "start dele file listen");

        com.baidu.xsecurity.core.sdcarddetect.SdCardObserverManager
                .getInstance().init();
        com.baidu.xsecurity.core.sdcarddetect.SdCardObserverManager
                .getInstance().addListener(this);
    }

    /**
     * 设置监听
     */
    public void setListener(RiskListener listener) {
        LogUtils2.logDebug("RiskHandler", "reg listener");
        this.listener = listener;
    }

    /**
     * 用指定组件打开url
     */
    public boolean launchViewIntent(String pkgName, String url, ComponentName cn) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(url));
        // This flag is required because the activity is started from the application context
        // rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        ApplicationUtils.getApplicationContext().startActivity(intent);

        // Reports rule 1, type 2, success as soon as the activity has been asked to start; the
        // method returns true in every case that completes.
        if (null != listener) {
            listener.onRisk(1, pkgName,
                    2, true);
        }
        return true;
    }

    /**
     * 卸载一个app
     */
    public boolean uninstallApp(String pkgName) {

        // 尝试超级模式卸载
        boolean result = PackageUninstaller.getInstance(
                ApplicationUtils.getApplicationContext()).uninstall(pkgName,
                this);

        // When PackageUninstaller returns false, the standard system uninstall is tried instead.
        // Either way, the real outcome arrives later through onChanged or the timeout, which is
        // why true is returned at once.
        if (!result) {
            LogUtils2.logDebug("RiskHandler",
                    "super mode uninstall failed. try sys standard api");
            // 尝试普通方式卸载
            AppUninstaller.tryUninstallPackage(
                    ApplicationUtils.getApplicationContext(), pkgName, true);
        }

        // Only one package is tracked. A second uninstall within ten seconds overwrites it, so the
        // first timeout then reports against the second package, and the second timeout finds the
        // field already empty.
        pendingPackage = pkgName;

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; the timeout runs on that thread 10000 ms later.
        Handler timeOut = new Handler();
        // 开启十秒超时
        timeOut.postDelayed(new UninstallTimeout(this), 10000);

        return true;
    }

    /**
     * 删除文件
     */
    public boolean deleteFile(String path) {
        LogUtils2.logDebug("RiskHandler", "try dele file " + path);

        FileUtils2.deleteFile(new File(path));

        if (null != listener) {
        }
        return true;
    }

    /**
     * 打开wifi设置并通知
     */
    public boolean openWifiSettingsAndNotify(String pkgName, Context ctx) {
        startWifiSettings(ctx);

        // Reports rule 2, type 4, success right after startWifiSettings returns, including when it
        // found no activity to open.
        if (null != listener) {
            listener.onRisk(2, pkgName,
                    4, true);
        }
        return true;
    }

    @Override
    public void onChanged(AppEvent event) {
        LogUtils2.logDebug("RiskHandler",
                String.format("package change info %s", event.toString()));

        // 3: 卸载事件
        if (event.type != 3) {
            LogUtils2.logDebug("RiskHandler", "not uninstall event");
        } else {
            // Every uninstall event is reported as rule 4, type 3, success, not only the one for
            // the pending package.
            PackageEvent pe = (PackageEvent) event;
            if (null != listener) {
                LogUtils2.logDebug("RiskHandler", "tell presenter app uninstalled");
                // 告诉控制器更新UI
                listener.onRisk(4, pe.pkgName, 3, true);
            } else {
                LogUtils2.logDebug("RiskHandler", "no listener to tell");
            }

            // Clearing the field on a name match makes the pending UninstallTimeout skip its
            // failure report.
            if (pe.pkgName.equals(this.pendingPackage)) {
                pendingPackage = "";
            }

        }

    }

    /**
     * 打开wifi设置
     */
    private void startWifiSettings(Context ctx) {
        Intent intent = null;
        // API levels above 10 use the public Wi-Fi settings action; older ones target the settings
        // app's wireless screen by explicit component.
        if (Build.VERSION.SDK_INT > 10) {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        } else {
            intent = new Intent();
            ComponentName cn = new ComponentName("com.android.settings",
                    "com.android.settings.WirelessSettings");
            intent.setComponent(cn);
            intent.setAction(Intent.ACTION_VIEW);
        }
        // The intent is started only if some activity resolves it; otherwise the attempt is just
        // logged.
        if (IntentResolver.isIntentResolvable(ApplicationUtils
                .getApplicationContext(), intent)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                ApplicationUtils.getApplicationContext().startActivity(intent);
            } catch (IllegalArgumentException e) {

            }
        } else {
            // 打开网络设置失败
            LogUtils2.logInfo("RiskHandler", "openWifiSetting no activity");
        }
    }

    @Override
    public void onFileAdded(String s) {

    }

    @Override
    public void onFileRemoved(String s) {
        LogUtils2.logDebug("RiskHandler", "on del file " + s);
        // Every observed file removal is reported as rule 3, type 1, success, whether or not
        // deleteFile asked for it.
        if (null != listener) {
            LogUtils2.logDebug("RiskHandler", "tell presenter file deleted");
            // 告诉控制器更新UI
            listener.onRisk(3, s,
                    1, true);
        }

    }

    @Override
    public void onPackageUninstalled(String pkgName, boolean success) {
        // Only logs, and the success flag is not read; the UI learns the outcome from onChanged or
        // UninstallTimeout.
        LogUtils2.logDebug("RiskHandler", "super mode uninstall app succ. just log. do nothing.");
        if(null == listener) {
            LogUtils2.logDebug("RiskHandler", "super mode uninstall null listener");

        }
    }

}
