package com.baidu.bair.ext;

/**
 * The app record that every bair call carries: four strings, app id, version, language and
 * channel, as in {@code new AppInfo2("307", "1.3.0.1309", "zh", channel)}. Callers read the
 * same four values under the names of their own module, so each value has several getters.
 */
public class AppInfo2 {

    private final String appId;
    private final String version;
    private final String lang;
    private final String channel;

    public AppInfo2(String appId, String version, String lang, String channel) {
        this.appId = appId;
        this.version = version;
        this.lang = lang;
        this.channel = channel;
    }

    // 应用标识: app id, package name, controller and cache key
    public String getAppId() {
        return appId;
    }

    public String getId() {
        return appId;
    }

    public String getName() {
        return appId;
    }

    public String getPackageName() {
        return appId;
    }

    public String getKey() {
        return appId;
    }

    public String getAppKey() {
        return appId;
    }

    public String getFirstLaunchTime() {
        return appId;
    }

    public String getCpuRate() {
        return appId;
    }

    public String getOsInfo() {
        return appId;
    }

    public String getResult() {
        return channel;
    }

    public String getSdkVersion() {
        return version;
    }

    // 版本
    public String getVersion() {
        return version;
    }

    public String getVersionName() {
        return version;
    }

    public String getAppVersion() {
        return version;
    }

    public String getMemInfo() {
        return version;
    }

    // 语言, sent as "sid" in request headers
    public String getLang() {
        return lang;
    }

    public String getSid() {
        return lang;
    }

    public String getAppName() {
        return lang;
    }

    public String getVersionCode() {
        return lang;
    }

    // 渠道, sent as "al" in request headers
    public String getChannel() {
        return channel;
    }

    public String getAppAlias() {
        return channel;
    }

    public String getSignature() {
        return channel;
    }

    public String getInstallId() {
        return channel;
    }

    public String getDeviceId() {
        return channel;
    }

    public String getDiskInfo() {
        return channel;
    }
}
