/*
 * Rebuilds Risk objects from a Parcel for the Parcelable machinery: createFromParcel reads one
 * Risk field by field, and newArray makes a typed Risk array.
 */
package com.baidu.mobileguardian.engine.antivirus.scan;

import android.os.Parcel;
import android.os.Parcelable;

final class RiskCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readRisk(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createRiskArray(size);
    }

    /**
     * Read a risk item from the parcel object.
     * 
     * @param source
     * @return The restored Risk item.
     */
    public Risk readRisk(Parcel source) {
        Risk out = new Risk();

        // A Parcel is read in sequence, so this order must match the order the values were
        // written; booleans are stored as ints, with 1 meaning true.
        out.status = source.readInt();
        out.userTrusted = source.readInt() == 1;
        out.ignored = source.readInt() == 1;
        out.visible = source.readInt() == 1;
        out.fromCloud = source.readInt() == 1;

        out.packageKey = source.readString();
        out.apkPath = source.readString();
        out.sourceTag = source.readString();
        out.fromDatabase = source.readInt() == 1;
        out.appName = source.readString();
        out.riskFlags = source.readInt();
        out.timestamp = source.readLong();

        // Length prefix for malwareNames: 0 or less skips the read and leaves the field as the
        // Risk constructor set it, while a positive size allocates the array that readStringArray
        // fills.
        int size = source.readInt();
        if (size > 0) {
            out.malwareNames = new String[size];
            source.readStringArray(out.malwareNames);
        }
        return out;
    }

    /**
     * Create a new array of Risk items.
     * 
     * @param size
     */
    public Risk[] createRiskArray(int size) {
        return new Risk[size];
    }
}
