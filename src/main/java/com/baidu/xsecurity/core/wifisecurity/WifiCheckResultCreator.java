/*
 * Rebuilds WifiCheckResult objects from a Parcel and sizes arrays for them, serving as
 * WifiCheckResult.CREATOR. The raw Creator methods delegate to typed helpers, so createFromParcel
 * reads through the WifiCheckResult(Parcel) constructor.
 */
package com.baidu.xsecurity.core.wifisecurity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

final class WifiCheckResultCreator implements Parcelable.Creator {
    WifiCheckResultCreator() {
        Class<Hack> hackClass = Hack.class; // reference the Hack class
    }

    public WifiCheckResult readResult(Parcel in) {
        return new WifiCheckResult(in);
    }

    public WifiCheckResult[] newResultArray(int s) {
        return new WifiCheckResult[s];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return readResult(in);
    }

    @Override
    public Object[] newArray(int s) {
        return newResultArray(s);
    }
}
