/*
 * Raw Parcelable.Creator behind RuntimeParcelable.CREATOR. createFromParcel and newArray delegate
 * to typed helpers that construct from the parcel or allocate an empty RuntimeParcelable array of
 * the given size.
 */
package com.baidu.bair.impl.svc;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

final class RuntimeParcelableCreator implements Parcelable.Creator {

    RuntimeParcelableCreator() {
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createRuntimeInfo(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newRuntimeInfoArray(size);
    }

    public RuntimeParcelable createRuntimeInfo(Parcel source) {
        // Uses the protected Parcel constructor, which takes its Context from the BairServiceImpl
        // singleton.
        return new RuntimeParcelable(source);
    }

    public RuntimeParcelable[] newRuntimeInfoArray(int size) {
        return new RuntimeParcelable[size];
    }
}
