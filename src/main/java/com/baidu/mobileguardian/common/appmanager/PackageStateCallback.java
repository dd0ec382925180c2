/*
 * Hooks AppManager calls synchronously, while holding its cache lock: onPackageRemoved on removal,
 * and onPackageUpdated followed by onPackageDataChanged on replacement.
 */
package com.baidu.mobileguardian.common.appmanager;

public interface PackageStateCallback {
    /**
     * @return 缓存数据，没有数据则返回默认值
     */
    public long getPackageValue(String pkgName, long defaultValue);
    public void onPackageUpdated(String pkgName);
    public void onPackageProgress(String pkgName, long value, long total);
    public void onPackageDataChanged(String pkgName);
    public void onPackageRemoved(String pkgName);
}
