/*
 * Extends a photo trash entry with a group number and carries it through an Android Parcel: the
 * parent's fields are written first and the group id last, and the Parcel constructor reads them
 * back in that same order.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

public class SimilarPhotoTrash extends PhotoTrash implements Parcelable {
    public int groupId;

    public SimilarPhotoTrash(int type, int subtype, long size, String showWording, long imageId, String photoPath, String thumbnailPath, int groupId) {
        super(type, subtype, size, showWording, imageId, photoPath, thumbnailPath);
        this.groupId = groupId;
    }

    protected SimilarPhotoTrash(Parcel in) {
        super(in);
        // Must come after super(in), because the group id is the last value writeToParcel puts in
        // the parcel.
        groupId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimilarPhotoTrash> CREATOR = new SimilarPhotoTrashCreator();
}
