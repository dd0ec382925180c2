package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

/**
 * One installed app as the junk scanners see it: the app-cache, movable-app and uninstall scans
 * read it, and TrashManager judges it by its flags.
 */
public class AppInfo2 {
    public String packageName;
    public String appName;
    public String filePath;
    /** 系统应用 (FLAG_SYSTEM) */
    public boolean accessible;
    /** 已安装在外部存储 */
    public boolean protectedApp;
    /** 启用硬件加速 */
    public boolean inUse;
    public boolean systemApp;
    public boolean checked;
    public long size;

    public AppInfo2(String packageName, String appName, String filePath, boolean accessible,
                    boolean protectedApp, boolean inUse, boolean systemApp, long size) {
        this.packageName = packageName;
        this.appName = appName;
        this.filePath = filePath;
        this.accessible = accessible;
        this.protectedApp = protectedApp;
        this.inUse = inUse;
        this.systemApp = systemApp;
        this.size = size;
    }
}
