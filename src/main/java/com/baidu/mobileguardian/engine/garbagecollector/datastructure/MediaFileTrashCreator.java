/*
 * Parcelable.Creator for MediaFileTrash. createFromParcel and newArray forward to typed helpers:
 * one calls the Parcel constructor, the other allocates a MediaFileTrash array of the given size,
 * filled with nulls.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

final class MediaFileTrashCreator implements Parcelable.Creator {
    MediaFileTrashCreator() {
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

    public MediaFileTrash fromParcel(Parcel source) {
        return new MediaFileTrash(source);
    }

    public MediaFileTrash[] newTrashArray(int size) {
        return new MediaFileTrash[size];
    }
}
