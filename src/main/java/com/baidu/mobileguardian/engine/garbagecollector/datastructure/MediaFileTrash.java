/*
 * Trash record for one media file. It adds package name, path and last-modified time to the base
 * fields and carries them through a Parcel and into JSON. The Parcel holds pkgName, path and
 * lastModified after the base block. The JSON keys are pkgName, path and lastModify. No
 * constructor reads JSON, so the record comes back only from a Parcel.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaFileTrash extends BaseTrashData {
    public static final Parcelable.Creator<MediaFileTrash> CREATOR;
    public static final TrashDataType<MediaFileTrash> typeToken;

    static {
        CREATOR = new MediaFileTrashCreator();
        typeToken = new MediaFileTrashType();
    }

    private String pkgNameKey;
    private String lastModifyKey;
    public String pkgName;
    public long lastModified;
    private String pathKey;
    public String path;

    public MediaFileTrash(int type, int subtype, long size, String showWording, String path, String pkgName, long lastModify) {
        super(type, subtype, size, showWording);
        this.pkgNameKey = "pkgName";
        this.lastModifyKey = "lastModify";
        this.pathKey = "path";
        this.pkgName = pkgName;
        this.path = path;
        this.lastModified = lastModify;
        Class<Hack> hack = Hack.class;
    }

    /**
     * The read order pkgName, path, lastModified must match writeToParcel. Swapping the two string
     * reads would exchange their values silently rather than fail.
     */
    protected MediaFileTrash(Parcel in) {
        super(in);
        this.pkgNameKey = "pkgName";
        this.lastModifyKey = "lastModify";
        this.pathKey = "path";
        this.pkgName = in.readString();
        this.path = in.readString();
        this.lastModified = in.readLong();
        Class<Hack> hack = Hack.class;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The base block comes first, so MediaFileTrash data in a Parcel begins exactly like a
     * BaseTrashData.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pkgName);
        dest.writeString(this.path);
        dest.writeLong(this.lastModified);
    }

    public void toJson(JSONObject json) {
        super.toJson(json);

        try {
            json.put(this.pkgNameKey, this.pkgName);
            json.put(this.pathKey, this.path);
            // lastModified is stored as a long under the key lastModify. A null pkgName or path
            // drops its key.
            json.put(this.lastModifyKey, this.lastModified);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
