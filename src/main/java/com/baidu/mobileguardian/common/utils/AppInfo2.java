/*
 * Plain data record for one app: package name, label, icon, version name and code, and first
 * install time, filled in by the package lookup helpers.
 */
package com.baidu.mobileguardian.common.utils;

import android.graphics.drawable.Drawable;

import com.baidu.bairInject.Hack;

public class AppInfo2 {
    public String packageName;
    public String label;
    public Drawable icon;
    public String versionName;
    public int versionCode;
    public long firstInstallTime;

    public AppInfo2() {
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
