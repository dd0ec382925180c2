/*
 * Common trash record of type, subtype, size and display wording. Subclasses extend its Parcel and
 * JSON forms by calling the base first. The Parcel layout is type (int), subtype (int), size
 * (long), then showWording (string); subclasses write their fields after this block and read them
 * after super(in). JSON uses the keys type, subtype, size and showwording.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseTrashData implements Parcelable, TrashData {

    public static final Creator<BaseTrashData> CREATOR;
    public static final TrashDataType<BaseTrashData> typeToken;
    public int type;
    public int subtype;
    public long size;
    public String showWording;
    private String typeKey;
    private String subtypeKey;
    private String sizeKey;
    private String showWordingKey;

    static {
        CREATOR = new BaseTrashDataCreator();
        typeToken = new BaseTrashDataType();
    }

    public BaseTrashData(int type, int subtype, long size, String showWording) {
        this.typeKey = "type";
        this.subtypeKey = "subtype";
        this.sizeKey = "size";
        this.showWordingKey = "showwording";
        this.type = type;
        this.subtype = subtype;
        this.size = size;
        this.showWording = showWording;
        Class<Hack> hack = Hack.class;
    }

    protected BaseTrashData(Parcel in) {
        this.typeKey = "type";
        this.subtypeKey = "subtype";
        this.sizeKey = "size";
        this.showWordingKey = "showwording";
        this.type = in.readInt();
        this.subtype = in.readInt();
        this.size = in.readLong();
        this.showWording = in.readString();
        Class<Hack> hack = Hack.class;
    }

    /**
     * Reads the four keys in order. A missing or non-numeric value throws, the exception is
     * printed, and that field and every later one keep their defaults. For example, a missing
     * subtype leaves subtype 0, size 0 and showWording null.
     */
    public BaseTrashData(JSONObject json) {
        this.typeKey = "type";
        this.subtypeKey = "subtype";
        this.sizeKey = "size";
        this.showWordingKey = "showwording";

        try {
            this.type = json.getInt(this.typeKey);
            this.subtype = json.getInt(this.subtypeKey);
            this.size = json.getLong(this.sizeKey);
            this.showWording = json.getString(this.showWordingKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Class<Hack> hack = Hack.class;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.subtype);
        dest.writeLong(this.size);
        dest.writeString(this.showWording);
    }

    /**
     * Compares only the four base fields; subclasses do not override this, so two subclass objects
     * with equal base fields compare equal.
     */
    public boolean equals(Object o) {
        boolean flag = false;
        if (o != null) {
            if (this == o) {
                flag = true;
            } else {
                BaseTrashData data = (BaseTrashData) o;
                if (data.type == this.type &&
                        data.subtype == this.subtype &&
                        data.size == this.size) {
                    // Strings compare by content, and two null wordings count as equal.
                    return data.showWording == null ? this.showWording == null : data.showWording.equals(this.showWording);
                }
            }
        }

        return flag;
    }

    /**
     * The value is the same for every instance, so objects that are equal always share a hash
     * code.
     */
    public int hashCode() {
        return 42;
    }

    public void toJson(JSONObject json) {
        try {
            json.put(this.typeKey, this.type);
            json.put(this.subtypeKey, this.subtype);
            json.put(this.sizeKey, this.size);
            // A null showWording removes the key. Reading that JSON back then fails at
            // showwording, and showWording stays null.
            json.put(this.showWordingKey, this.showWording);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
