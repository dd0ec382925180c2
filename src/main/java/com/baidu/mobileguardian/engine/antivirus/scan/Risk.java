/*
 * Holds one antivirus finding and carries it across processes as a Parcelable. One constructor
 * builds it from a scan SDK AppInfo, optionally looking the package up in the app database and
 * collecting threat flags. Another builds a status-128 record from a package name and source tag.
 * status drives the rest of the module: -1 means unset, isRisky treats -1, 1 and 2 as not risky,
 * and AVManager persists only status 4 and above.
 */
package com.baidu.mobileguardian.engine.antivirus.scan;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;
import com.baidu.security.scansdk.model.AppInfo;
import com.baidu.security.scansdk.model.ThreatDes;

import java.io.File;

public class Risk implements Parcelable {

    public int status = -1;
    public int riskFlags;
    public boolean userTrusted = false;
    public boolean ignored = false;
    public boolean visible = true;
    public boolean fromCloud = false;
    public boolean fromDatabase = false;
    public String appName = "";
    public String packageKey;
    public String apkPath;
    public String[] malwareNames;
    public String sourceTag;
    public boolean manual = false;
    public long timestamp = 0;
    public AppInfo appInfo;

    public static final Parcelable.Creator<Risk> CREATOR = new RiskCreator();

    public Risk() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * {@link Risk#fromDatabase} indicates the risk item was found in the
     * database
     */
    public Risk(Context context, AppInfo appInfo, boolean needLookUp, boolean manual, String pkgName) {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
        // Set before the null check, so a null appInfo yields a record with only manual set and
        // status still -1.
        this.manual = manual;
        if (appInfo == null) {
            return;
        }
        if (appInfo.malwareNames != null) {
            int len = appInfo.malwareNames.size();
            this.malwareNames = new String[len];
            for (int i = 0; i < len; ++i) {
                this.malwareNames[i] = appInfo.malwareNames.get(i);
            }

        }
        this.packageKey = pkgName;
        this.fromDatabase = false;
        this.apkPath = appInfo.apkPath;
        // The display name starts as the APK file name and is replaced if a database lookup finds
        // the package.
        this.appName = new File(this.apkPath).getName();

        if (needLookUp) {
            // The lookup goes by packageKey, so it does nothing when pkgName is empty.
            loadDbRecord(context, this.apkPath);
        }
        this.appInfo = appInfo;
        fillNameFromDb(context);
        applyThreats(appInfo);
    }

    private void applyThreats(AppInfo appinfo) {
        if (null == appinfo) {
            return;
        }
        // Each threat's risk types are OR-ed into one flag set; status becomes 32 even when there
        // are no threats.
        if (appinfo.malwareList != null && !appinfo.malwareList.isEmpty()) {
            int threatCount = appinfo.malwareList.size();
            for (int j = 0; j < threatCount; j++) {
                ThreatDes threat = appinfo.malwareList.get(j);
                if (null != threat.risk) {
                    riskFlags |= AvUtils.riskTypesToFlags(threat.risk);
                }
            }
        }
        status = 32;
    }

    private void fillNameFromDb(Context context) {
        // Acts only when the name is still empty, for example when the database gave an empty
        // name; database records re-read it by package, others use the file name.
        if (TextUtils.isEmpty(this.appName)) {
            if (this.fromDatabase) {
                AppManager appDb = AppManager.getInstance(context.getApplicationContext());
                AppInfo2 dbInfo = appDb.getApp(this.packageKey);
                if (dbInfo != null) {
                    this.appName = dbInfo.getAppName();
                }
            } else {
                this.appName = new File(this.apkPath).getName();
            }
        }
    }

    /**
     * hit database, fetch package name, name and cloud flag
     */
    private void loadDbRecord(Context context, String apkFilePath) {
        if (!TextUtils.isEmpty(this.packageKey)) {
            AppManager appDb = AppManager.getInstance(context);
            AppInfo2 dbInfo = appDb.getApp(this.packageKey);
            if (dbInfo != null) {
                // A hit replaces packageKey with the database's package name and marks the record
                // as database-backed, which changes how AVManager matches and stores it.
                this.packageKey = dbInfo.getPackageName();
                this.appName = dbInfo.getAppName();
                this.fromCloud = dbInfo.isFromCloud();
                this.fromDatabase = true;
            }
        }
    }

    public Risk(Context context, String pkgName, String name) {
        AppManager db = AppManager.getInstance(context);
        AppInfo2 dbInfo = db.getApp(pkgName);
        // When the package is unknown, packageKey and apkPath stay null and fromDatabase stays
        // false, but status 128 and flags 256 are set regardless.
        if (dbInfo != null) {
            this.packageKey = dbInfo.getPackageName();
            this.appName = dbInfo.getAppName();
            this.fromCloud = dbInfo.isFromCloud();
            this.fromDatabase = true;
            this.apkPath = dbInfo.getApkPath();
        }
        this.sourceTag = name;
        this.status = 128;
        this.riskFlags = 256;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public void setUserTrusted(boolean b) {
        this.userTrusted = b;
    }

    public boolean isTrusted() {
        // Ignored risks, such as ones dropped from the scan cache, count as trusted too.
        return this.userTrusted || this.ignored;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that must be read back the same way; manual and appInfo
        // are not written.
        dest.writeInt(this.status);
        dest.writeInt(this.userTrusted ? 1 : 0);
        dest.writeInt(this.ignored ? 1 : 0);
        dest.writeInt(this.visible ? 1 : 0);
        dest.writeInt(this.fromCloud ? 1 : 0);
        dest.writeString(this.packageKey);
        dest.writeString(this.apkPath);
        dest.writeString(this.sourceTag);
        dest.writeInt(this.fromDatabase ? 1 : 0);
        dest.writeString(this.appName);
        dest.writeInt(this.riskFlags);
        dest.writeLong(this.timestamp);

        // The count goes ahead of the array. A null or empty array writes only the count 0.
        if (this.malwareNames == null || this.malwareNames.length == 0) {
            dest.writeInt(0);
        } else {
            dest.writeInt(this.malwareNames.length);
            // writeStringArray writes its own length before the strings, so a non-empty array is
            // preceded by its count twice.
            dest.writeStringArray(this.malwareNames);
        }
    }

    public boolean isManual() {
        return this.manual;
    }

    // 是否是一个有风险的记录
    public boolean isRisky() {
        // Any other status, including 0 and 3, counts as risky.
        if (status == 1 || status == 2 || status == -1) {
            return false;
        }
        return true;
    }
}
