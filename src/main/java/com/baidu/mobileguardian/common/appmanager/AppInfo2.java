package com.baidu.mobileguardian.common.appmanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * AppManager缓存的已安装应用. 名称和图标在第一次读取时加载.
 */
public class AppInfo2 extends com.baidu.mobileguardian.common.utils.AppInfo2 {
    private Context context;
    private ApplicationInfo applicationInfo;
    public String apkPath;
    private int uid = -1;
    /**
     * 应用所在存储已卸载(如SD卡拔出)时为false
     */
    public boolean available = true;
    private boolean fromCloud;

    public AppInfo2() {
    }

    public AppInfo2(Context context, PackageInfo packageInfo) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        setPackageInfo(packageInfo);
    }

    private void setPackageInfo(PackageInfo packageInfo) {
        this.packageName = packageInfo.packageName;
        this.versionName = packageInfo.versionName;
        this.versionCode = packageInfo.versionCode;
        this.firstInstallTime = packageInfo.firstInstallTime;
        this.applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo != null) {
            this.apkPath = applicationInfo.sourceDir;
            this.uid = applicationInfo.uid;
        }
        this.label = null;
        this.icon = null;
    }

    /**
     * 重新读取包信息(包状态改变后)
     */
    public void refresh() {
        if (context == null || packageName == null) {
            return;
        }
        try {
            setPackageInfo(context.getPackageManager().getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            try {
                setPackageInfo(context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES));
            } catch (PackageManager.NameNotFoundException e1) {
                available = false;
            }
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        if (label == null) {
            if (applicationInfo != null && context != null) {
                CharSequence cs = applicationInfo.loadLabel(context.getPackageManager());
                label = cs != null ? cs.toString() : packageName;
            } else {
                label = packageName;
            }
        }
        return label;
    }

    public String getAppName() {
        return getLabel();
    }

    public Drawable getIcon() {
        if (icon == null && context != null) {
            if (applicationInfo != null) {
                icon = applicationInfo.loadIcon(context.getPackageManager());
            }
            if (icon == null) {
                icon = AppManager.getInstance(context).getDefaultIcon();
            }
        }
        return icon;
    }

    public int getUid() {
        return uid;
    }

    public String getApkPath() {
        return apkPath;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public long getInstallTime() {
        return firstInstallTime;
    }

    public boolean isSystemApp() {
        return applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public boolean isEnabled() {
        return applicationInfo != null && applicationInfo.enabled;
    }

    /**
     * 是否在桌面上可见(有启动入口)
     */
    public boolean isVisible() {
        return context != null && packageName != null
                && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /**
     * 是否来自云端记录; 本机读取的应用为false
     */
    public boolean isFromCloud() {
        return fromCloud;
    }
}
