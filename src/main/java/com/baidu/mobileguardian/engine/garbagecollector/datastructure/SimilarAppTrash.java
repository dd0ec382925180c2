/*
 * Trash record for apps grouped under one app name, holding their package names. Its only
 * constructor reads a Parcel, and writeToParcel writes the base block, then appName, then the
 * list.
 */
package com.baidu.mobileguardian.engine.garbagecollector.datastructure;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.List;

public class SimilarAppTrash extends BaseTrashData implements Parcelable {
    public static final Creator<SimilarAppTrash> CREATOR;

    static {
        CREATOR = new SimilarAppTrashCreator();
    }

    public List<String> packageNames;
    public String appName;

    protected SimilarAppTrash(Parcel in) {
        super(in);
        this.packageNames = new ArrayList<>();
        this.appName = in.readString();
        // readArrayList returns a new list built from what writeList stored; it replaces the empty
        // list assigned above.
        this.packageNames = in.readArrayList(List.class.getClassLoader());
        Class<Hack> hack = Hack.class;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.appName);
        // The list goes after appName, the order in which the Parcel constructor reads them.
        dest.writeList(this.packageNames);
    }

    public int describeContents() {
        return 0;
    }
}
