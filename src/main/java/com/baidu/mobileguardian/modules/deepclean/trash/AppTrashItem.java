package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.uninstall.UninstallPackageListenerBase;
import com.baidu.mobileguardian.common.utils.AppInfo2;
import com.baidu.mobileguardian.common.utils.CacheCleaner;
import com.baidu.mobileguardian.common.utils.PackageUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashData;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application trash.
 *
 * 以包为单位的垃圾项
 */
public class AppTrashItem extends BaseTrashItem
        implements TrashData {

    /** Application name 应用名称 */
    private String appName;
    /** Application version 应用版本号 */
    private String appVersion;
    /** Application package name 应用包路径 */
    private String packageName;
    /** Application icon 应用图标 */
    private Drawable appIcon;
    /** Whether the application has been installed 应用是否安装 */
    private boolean isInstalled;
    /** It is time of application installation 应用安装时间 */
    private String installedDate;
    private boolean loaded = false;
    /** Uninstall the application status listener 应用卸载状态监听 */
    private UninstallPackageListenerBase listener;

    /** Catch name in the json */
    private String nameKey = "applicationNameKey";
    /** The package name of the json catch */
    private String pkgNameKey = "applicationPkgNameKey";
    /** The installation time of json catches */
    private String installedTimeKey = "applicationInstalledTimeKey";

    /**
     * Constructors
     *
     * @param packageName The name of the package.
     * @param size The application cache size.
     * @param defaultDesp The default description of the application.
     * @param context The context the application will operate in.
     */
    public AppTrashItem(String packageName, long size, String defaultDesp, Context context) {
        // App trash starts unselected.
        super(size, false);
        this.listener = new AppInfoListener(this);
        this.packageName = packageName;
        loadAppInfo(defaultDesp, context);
    }

    /**
     * Constructors
     *
     * @param buffer The json the data is read from.
     * @param context The context the application will operate in.
     */
    public AppTrashItem(JSONObject buffer, Context context) {
        // If any key is missing, the remaining reads stop and loadAppInfo is skipped, leaving the
        // name null.
        super(buffer, false);
        this.listener = new AppInfoListener(this);
        try {
            this.packageName = buffer.getString(this.pkgNameKey);
            this.installedDate = buffer.getString(this.installedTimeKey);
            // loadAppInfo overwrites the installedDate just read with either the live install date
            // or the placeholder.
            loadAppInfo(buffer.getString(this.nameKey), context);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get an installation time.
     *
     * @return The installation time.
     */
    public String getInstalledDate() {
        return this.installedDate;
    }

    /**
     * whether or not an application has been installed
     *
     * @return whether or not not.
     */
    public boolean isInstalled() {
        return this.isInstalled;
    }

    /**
     * get package name
     *
     * @return package name
     */
    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Get the icon of an application.
     *
     * @return The icon of an application.
     */
    public Drawable getAppIcon() {
        return this.appIcon;
    }

    /**
     * Get the icon resource id.
     *
     * @return The icon resource id.
     */
    public int getIconResId() {
        return R.drawable.dc_icon_app;
    }

    //读取垃圾项信息
    private void loadAppInfo(String defaultDesp, Context context) {
        //获取已安装应用信息
        AppInfo2 mAppInfo = PackageUtils2.getInstalledAppInfo(context, this.packageName);
        // Live package info wins over stored data whenever the package is installed.
        if (mAppInfo != null) {
            this.appIcon = mAppInfo.icon; //获取应用ICON
            this.appVersion = context.getString(R.string.app_info_version, mAppInfo.versionName); //获取应用版本号
            this.appName = mAppInfo.label; //获取应用的名字
            this.isInstalled = true;

            // A fixed locale keeps the yyyy/MM/dd digits the same whatever the device language.
            // firstInstallTime is read as milliseconds.
            SimpleDateFormat formatTime = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
            this.installedDate = formatTime.format(mAppInfo.firstInstallTime);

        } else {
            // Not installed: the caller's description stands in for the label.
            this.appIcon = null; // 应用ICON
            this.appVersion = context.getString(R.string.app_info_version, "无"); // 应用版本号
            this.appName = defaultDesp; // 应用的名字
            this.isInstalled = false; // 未安装
            // Placeholder date used for apps that are not installed.
            this.installedDate = "0000/00/00"; // 安装日期
        }
    }

    /**
     * Refresh the value of size.
     *
     * @param context The context the refresh will operate in.
     */
    public void refreshSize(Context context) {
        // The size drops to 0 once the package is no longer installed.
        this.size = PackageUtils2.getInstalledAppInfo(context, this.packageName) != null ? CacheCleaner.getCacheSize(context, getPackageName()) : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return this.appName;
    }

    /**
     * Get the summary text.
     *
     * @return The summary text.
     */
    public String getSummary() {
        return "";
    }

    /**
     * Get the version text.
     *
     * @return The version text.
     */
    public String getVersionText() {
        return this.appVersion;
    }

    /**
     * Save the data to json.
     *
     * @param buffer The place to which data will be saved.
     */
    @Override
    public void saveToJson(JSONObject buffer) {
        super.saveToJson(buffer);
        try {
            // These keys must match the ones read by the JSON constructor.
            buffer.put(this.nameKey, this.appName);
            buffer.put(this.pkgNameKey, this.packageName);
            buffer.put(this.installedTimeKey, this.installedDate);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
