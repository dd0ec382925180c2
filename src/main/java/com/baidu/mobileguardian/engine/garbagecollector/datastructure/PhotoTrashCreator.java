/*
 * Parcelable.Creator for PhotoTrash. createFromParcel and newArray forward to typed helpers: one
 * calls the Parcel constructor, the other allocates a PhotoTrash array of the requested size,
 * filled with nulls.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

final class PhotoTrashCreator implements Parcelable.Creator {
    PhotoTrashCreator() {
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

    public PhotoTrash fromParcel(Parcel source) {
        return new PhotoTrash(source);
    }

    public PhotoTrash[] newTrashArray(int size) {
        return new PhotoTrash[size];
    }
}
