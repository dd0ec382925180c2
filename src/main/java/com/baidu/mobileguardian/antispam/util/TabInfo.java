/*
 * Holds one tab's id, title, title resource, selected and enabled flags and fragment class, and
 * creates the fragment on the first getFragment call. A Parcel carries only the id, title, title
 * resource and enabled flag, in that order. A tab read back from a Parcel therefore has a null
 * fragmentClass; its getFragment hits a caught exception and returns null.
 */
package com.baidu.mobileguardian.antispam.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

/**
 * Information collection used to record a tab.
 */
public class TabInfo implements Parcelable{
    private int tabId;
    private String title = null;
    private int titleRes;
    public boolean selected = false;
    public Fragment fragment = null;
    public boolean enabled = false;
    public Class fragmentClass = null;

    public static final Creator<TabInfo> CREATOR = new TabInfoCreator();

    public int getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Lazily creates the fragment through the no-argument constructor of the fragment class.
     */
    public Fragment getFragment() {
        if(fragment == null){
            try{
                // Needs a public no-argument constructor. On failure the stack trace is printed
                // and fragment stays null, so the next call tries again.
                fragment = (Fragment)fragmentClass.getConstructor().newInstance();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return fragment;
    }

    public TabInfo(int tabId, String title, int titleRes, Class clazz){
        this.title = title;
        this.tabId = tabId;
        this.titleRes = titleRes;
        this.fragmentClass = clazz;
    }

    public TabInfo(Parcel in) {
        // Fields are read in the exact order writeToParcel writes them; changing either side alone
        // shifts every later value.
        this.tabId = in.readInt();
        this.title = in.readString();
        this.titleRes = in.readInt();
        // The flag is carried as an int, 1 for true and 0 for false.
        this.enabled = in.readInt() == 1 ? true: false;
    }

    public TabInfo(int tabId, String title, Class clazz){
        // A title resource of 0 stands for none given.
        this(tabId, title, 0, clazz);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tabId);
        dest.writeString(title);
        dest.writeInt(titleRes);
        dest.writeInt(enabled? 1: 0);
    }
}
