package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for SimilarPhotoTrash. Both interface methods delegate to the typed helpers
 * below.
 */
final class SimilarPhotoTrashCreator implements Parcelable.Creator {
    SimilarPhotoTrashCreator() {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTrashArray(size);
    }

    public SimilarPhotoTrash fromParcel(Parcel source) {
        return new SimilarPhotoTrash(source);
    }

    public SimilarPhotoTrash[] newTrashArray(int size) {
        return new SimilarPhotoTrash[size];
    }
}
