/*
 * Checks on AppInfo2 access: whether an item is readable, whether external storage is unavailable,
 * and a boolean array of access results.
 */
package com.baidu.mobileguardian.engine.garbagecollector.helper;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;

public interface AccessChecker {

    boolean isReadable(AppInfo2 appInfo);

    boolean isExternalStorageUnavailable();

    boolean[] checkAccess(AppInfo2 appInfo, boolean write);
}
