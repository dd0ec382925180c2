/*
 * Parcelable.Creator for AppTrashData. createFromParcel and newArray forward to typed helpers: one
 * calls the Parcel constructor, the other allocates an AppTrashData array of the given size,
 * filled with nulls.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

final class AppTrashDataCreator implements Parcelable.Creator {
    AppTrashDataCreator() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTrashArray(size);
    }

    public AppTrashData fromParcel(Parcel source) {
        return new AppTrashData(source);
    }

    public AppTrashData[] newTrashArray(int size) {
        return new AppTrashData[size];
    }
}
