/*
 * Photo trash record carried through a Parcel as the base block followed by image id, list
 * position, photo path and thumbnail path. toJson is inherited, so its JSON holds only the four
 * base fields.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

/**
 * Trash for one photo, with its media row id, its paths and a list position.
 */
public class PhotoTrash extends BaseTrashData implements Parcelable {

    public String photoPath;
    public String thumbnailPath;
    public long imageId;
    /**
     * Stays -1 until a caller assigns it; the value-based constructor never sets it.
     */
    public int position;
    public static final Creator<PhotoTrash> CREATOR;

    static {
        CREATOR = new PhotoTrashCreator();
    }

    {
        // The instance initializer runs before each constructor body. The Parcel constructor then
        // overwrites position with the value read, and the value-based constructor leaves -1.
        this.position = -1;
    }

    public PhotoTrash(int type, int subtype, long size, String showWording, long imageId, String photoPath, String thumbnailPath) {
        super(type, subtype, size, showWording);
        this.imageId = imageId;
        this.photoPath = photoPath;
        this.thumbnailPath = thumbnailPath;
        Class<Hack> hack = Hack.class;
    }

    /**
     * Read order is imageId, position, photoPath, thumbnailPath, matching writeToParcel. The
     * position survives the parcel trip.
     */
    protected PhotoTrash(Parcel in) {
        super(in);
        this.imageId = in.readLong();
        this.position = in.readInt();
        this.photoPath = in.readString();
        this.thumbnailPath = in.readString();
        Class<Hack> hack = Hack.class;
    }

    /**
     * Same order as the Parcel constructor. For example, a fresh photo writes position -1 and
     * reads back -1.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.imageId);
        dest.writeInt(this.position);
        dest.writeString(this.photoPath);
        dest.writeString(this.thumbnailPath);
    }

    public int describeContents() {
        return 0;
    }
}
