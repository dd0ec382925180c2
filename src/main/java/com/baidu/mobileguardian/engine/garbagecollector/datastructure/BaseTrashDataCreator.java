/*
 * Parcelable.Creator for BaseTrashData. createFromParcel and newArray forward to typed helpers:
 * one calls the Parcel constructor, the other allocates a BaseTrashData array of the given size,
 * filled with nulls.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

final class BaseTrashDataCreator implements Parcelable.Creator {
    BaseTrashDataCreator() {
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

    public BaseTrashData fromParcel(Parcel source) {
        return new BaseTrashData(source);
    }

    public BaseTrashData[] newTrashArray(int size) {
        return new BaseTrashData[size];
    }
}
