/*
 * Raw Parcelable.Creator behind AppSoftInfoParcelable.CREATOR. Each interface method delegates to
 * a typed helper: createFromParcel builds a new instance from the parcel, and newArray allocates
 * an empty typed array.
 */
package com.baidu.bair.impl.svc;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

final class AppSoftInfoParcelableCreator implements Parcelable.Creator {

    AppSoftInfoParcelableCreator() {
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createAppSoftInfo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newAppSoftInfoArray(size);
    }

    public AppSoftInfoParcelable createAppSoftInfo(Parcel source) {
        return new AppSoftInfoParcelable(source);
    }

    /**
     * A size of zero yields an empty array, and a negative size throws NegativeArraySizeException.
     */
    public AppSoftInfoParcelable[] newAppSoftInfoArray(int size) {
        return new AppSoftInfoParcelable[size];
    }
}
