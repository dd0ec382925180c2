/*
 * Parcelable.Creator for ApplicationTrashData. createFromParcel and newArray forward to typed
 * helpers: one calls the Parcel constructor, the other allocates an ApplicationTrashData array of
 * the requested size, filled with nulls.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

final class ApplicationTrashDataCreator implements Parcelable.Creator {
    ApplicationTrashDataCreator() {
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

    public ApplicationTrashData fromParcel(Parcel source) {
        return new ApplicationTrashData(source);
    }

    public ApplicationTrashData[] newTrashArray(int size) {
        return new ApplicationTrashData[size];
    }
}
