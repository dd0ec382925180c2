/*
 * Parcelable.Creator for SimilarAppTrash. createFromParcel and newArray forward to typed helpers:
 * one calls the Parcel constructor, the other allocates a SimilarAppTrash array of the given size,
 * filled with nulls.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

final class SimilarAppTrashCreator implements Parcelable.Creator {
    SimilarAppTrashCreator() {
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

    public SimilarAppTrash fromParcel(Parcel source) {
        return new SimilarAppTrash(source);
    }

    public SimilarAppTrash[] newTrashArray(int size) {
        return new SimilarAppTrash[size];
    }
}
