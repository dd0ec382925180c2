/*
 * Trash record for one app's data. It adds package name, app name, delete effect, invalid days, a
 * clean suggestion and a path to the base fields, and carries them through a Parcel or a
 * JSONObject. The Parcel constructor reads its fields in the exact order writeToParcel writes
 * them, after the base class has read its own. The JSON constructor and toJson use the same key
 * strings, so toJson output can be read back. CREATOR rebuilds instances from a Parcel, and
 * typeToken is one shared type marker.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

import org.json.JSONException;
import org.json.JSONObject;

public class AppTrashData extends BaseTrashData implements Parcelable, TrashData {

    public static final Creator<AppTrashData> CREATOR;
    public static final TrashDataType<AppTrashData> typeToken;
    public int cleanSuggest;
    public String appName;
    public String path;
    public String pkgName;
    public String deleteEffect;
    public int invalidDays;
    /**
     * JSON key names, set in every constructor. toJson and the JSON constructor must use the same
     * strings, or a round trip loses those fields.
     */
    private String pkgNameKey;
    private String appNameKey;
    private String deleteEffectKey;
    private String invalidDaysKey;
    private String cleanSuggestKey;
    private String pathKey;

    static {
        CREATOR = new AppTrashDataCreator();
        typeToken = new AppTrashDataType();
    }

    /**
     * Builds the record from explicit values; the key strings are set here so that a later toJson
     * call has them.
     */
    public AppTrashData(int type, int subtype, long size, String showWording, String pkgName, String appName, String deleteEffect, int invalidDays, int cleanSuggest, String path) {
        super(type, subtype, size, showWording);
        this.pkgNameKey = "pkgName";
        this.appNameKey = "appName";
        this.deleteEffectKey = "deleteEffect";
        this.invalidDaysKey = "invalidDays";
        this.cleanSuggestKey = "cleanSuggest";
        this.pathKey = "path";
        this.pkgName = pkgName;
        this.appName = appName;
        this.deleteEffect = deleteEffect;
        this.invalidDays = invalidDays;
        this.cleanSuggest = cleanSuggest;
        this.path = path;
        Class<Hack> hack = Hack.class;
    }

    /**
     * Reads pkgName, appName, deleteEffect, invalidDays, cleanSuggest and path in that order after
     * super(in) has read the base block. Any change here must be mirrored in writeToParcel,
     * because Parcel reads go by position, not by name.
     */
    protected AppTrashData(Parcel in) {
        super(in);
        this.pkgNameKey = "pkgName";
        this.appNameKey = "appName";
        this.deleteEffectKey = "deleteEffect";
        this.invalidDaysKey = "invalidDays";
        this.cleanSuggestKey = "cleanSuggest";
        this.pathKey = "path";
        this.pkgName = in.readString();
        this.appName = in.readString();
        this.deleteEffect = in.readString();
        this.invalidDays = in.readInt();
        this.cleanSuggest = in.readInt();
        this.path = in.readString();
        Class<Hack> hack = Hack.class;
    }

    public AppTrashData(JSONObject json) {
        // The base class parses type, subtype, size and showwording first. Its JSONException is
        // printed there, so a bad base field does not stop the app fields below from being read.
        super(json);
        this.pkgNameKey = "pkgName";
        this.appNameKey = "appName";
        this.deleteEffectKey = "deleteEffect";
        this.invalidDaysKey = "invalidDays";
        this.cleanSuggestKey = "cleanSuggest";
        this.pathKey = "path";

        // Fields are read one by one. A missing text key reads as null. If a number key is
        // missing, reading stops there, and every later field stays null or 0.
        try {
            this.pkgName = json.optString(this.pkgNameKey, null);
            this.appName = json.optString(this.appNameKey, null);
            this.deleteEffect = json.optString(this.deleteEffectKey, null);
            this.invalidDays = json.getInt(this.invalidDaysKey);
            this.cleanSuggest = json.getInt(this.cleanSuggestKey);
            this.path = json.optString(this.pathKey, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Class<Hack> hack = Hack.class;
    }

    /**
     * Returns 0 because the flattened form holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields go first, then pkgName through path. This matches the Parcel constructor, which
     * calls super(in) before reading the app fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pkgName);
        dest.writeString(this.appName);
        dest.writeString(this.deleteEffect);
        dest.writeInt(this.invalidDays);
        dest.writeInt(this.cleanSuggest);
        dest.writeString(this.path);
    }

    public void toJson(JSONObject json) {
        super.toJson(json);

        try {
            // JSONObject.put with a null value removes the key. A null pkgName, appName,
            // deleteEffect or path is therefore simply absent, and optString reads it back as
            // null.
            json.put(this.pkgNameKey, this.pkgName);
            json.put(this.appNameKey, this.appName);
            json.put(this.deleteEffectKey, this.deleteEffect);
            // Both ints are always written, so JSON from toJson always has the two keys that the
            // JSON constructor reads with getInt.
            json.put(this.invalidDaysKey, this.invalidDays);
            json.put(this.cleanSuggestKey, this.cleanSuggest);
            json.put(this.pathKey, this.path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
