/*
 * Trash record that adds only a package name to the base fields. It can be written to a Parcel and
 * to JSON, but is read back only from a Parcel, through CREATOR and the protected constructor. Its
 * Parcel layout is the base block followed by one string.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationTrashData extends BaseTrashData implements Parcelable, TrashData {
    public static final Creator<ApplicationTrashData> CREATOR;

    static {
        CREATOR = new ApplicationTrashDataCreator();
    }

    private String pkgNameKey;
    public String pkgName;

    public ApplicationTrashData(int type, int subtype, long size, String showWording, String pkgName) {
        super(type, subtype, size, showWording);
        this.pkgNameKey = "pkgName";
        this.pkgName = pkgName;
        Class<Hack> hack = Hack.class;
    }

    /**
     * Reads pkgName after super(in) has consumed the base block, the same order in which
     * writeToParcel writes it.
     */
    protected ApplicationTrashData(Parcel in) {
        super(in);
        this.pkgNameKey = "pkgName";
        this.pkgName = in.readString();
        Class<Hack> hack = Hack.class;
    }

    public void toJson(JSONObject json) {
        super.toJson(json);

        try {
            // A null pkgName leaves the key out, because put with a null value removes the
            // mapping.
            json.put(this.pkgNameKey, this.pkgName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pkgName);
    }

    public int describeContents() {
        return 0;
    }
}
