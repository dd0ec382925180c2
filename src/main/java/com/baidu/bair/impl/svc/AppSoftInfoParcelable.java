/*
 * Wraps an AppInfo2 so it can cross a Binder boundary as a Parcelable. writeToParcel flattens it
 * into four strings, and the static CREATOR rebuilds it through the Parcel constructor, which must
 * read the strings in the same order they were written.
 */
package com.baidu.bair.impl.svc;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

public class AppSoftInfoParcelable implements android.os.Parcelable {

    public static final Parcelable.Creator<AppSoftInfoParcelable> CREATOR = new AppSoftInfoParcelableCreator();

    private com.baidu.bair.ext.AppInfo2 softInfo;

    public AppSoftInfoParcelable(com.baidu.bair.ext.AppInfo2 appSoftInfo) {
        this.softInfo = appSoftInfo;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public com.baidu.bair.ext.AppInfo2 getSoftInfo() {
        return softInfo;
    }

    /**
     * Reads package name, version name, app name and signature in exactly the order writeToParcel
     * writes them. Reordering either side would swap fields on the receiving end.
     */
    protected AppSoftInfoParcelable(Parcel in) {
        String packageName = in.readString();
        String versionName = in.readString();
        String appName = in.readString();
        String signature = in.readString();
        this.softInfo = new com.baidu.bair.ext.AppInfo2(packageName, versionName, appName, signature);
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(softInfo.getPackageName());
        dest.writeString(softInfo.getVersionName());
        dest.writeString(softInfo.getAppName());
        dest.writeString(softInfo.getSignature());
    }
}
