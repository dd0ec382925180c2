package com.baidu.bair.ext;

import android.content.Context;
import android.os.Build;

import com.baidu.bair.impl.util.process.ProcessUtils;

/**
 * Runtime settings and state handed to the bair framework together with the app record: the
 * application context, log switches, report mode and the device state that travels to the remote
 * process (RuntimeParcelable).
 */
public class AppContextProvider {

    private Context context;

    // log settings: enabled, level, logger bits (1 file, 2 logcat)
    private boolean logEnabled = true;
    private int logLevel = android.util.Log.DEBUG;
    private int fileLogLevel = android.util.Log.INFO;
    private int reportMode = 2;
    private boolean debugMode = false;
    private boolean autoUpload = true;
    private boolean featureEnabled = true;
    private boolean modeEnabled = true;

    // device state
    private boolean screenOn = true;
    private int networkType;
    private int batteryLevel;
    private boolean charging;
    private boolean wifiEnabled;
    private boolean foreground;

    public AppContextProvider(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return context;
    }

    public Context getContext() {
        return context;
    }

    /** 当前进程名 */
    public String getName() {
        return ProcessUtils.getCurrentProcessName(context);
    }

    public String getBuildInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setEnabled(Boolean enabled) {
        this.logEnabled = enabled.booleanValue();
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setFileLogLevel(int fileLogLevel) {
        this.fileLogLevel = fileLogLevel;
    }

    /** 日志输出方式: bit 1 file, bit 2 logcat */
    public int getLoggerFlags() {
        return reportMode;
    }

    public int getLogType() {
        return reportMode;
    }

    public int getReportMode() {
        return reportMode;
    }

    public void setReportMode(int reportMode) {
        this.reportMode = reportMode;
    }

    public void setMode(int mode) {
        this.reportMode = mode;
    }

    public boolean isInternalMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setDebug(boolean debug) {
        this.debugMode = debug;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public boolean isEnabled() {
        return featureEnabled;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public boolean isSelfProtected() {
        return modeEnabled;
    }

    public void setModeEnabled(boolean modeEnabled) {
        this.modeEnabled = modeEnabled;
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    public void setScreenOn(boolean screenOn) {
        this.screenOn = screenOn;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    public void setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }
}
