package com.baidu.xsecurity.core.wifisecurity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;
import com.baidu.xsecurity.core.wifisecurity.routerconfig.RouterItemCheckResult;

import java.util.HashMap;
import java.util.Map;

/**
 * WiFi检测结果。
 */
public class WifiCheckResult implements Parcelable {
    /**
     * 是否检测完成。
     */
    public boolean checked = false;

    /**
     * WiFi设置错误信息。
     */
    public String errorMessage = null;

    /**
     * WiFi网络环境是否有问题。
     */
    public boolean failed = false;

    /**
     * 是否发现路由器配置问题。
     */
    public boolean hasRouterIssue = false;

    /**
     * 路由器配置检查结果。
     */
    public Map<Integer, RouterItemCheckResult> routerResults;

    /**
     * 检测时间。
     */
    public long timestamp;

    @SuppressLint("UseSparseArrays")
    public WifiCheckResult() {
        routerResults =
            new HashMap<Integer, RouterItemCheckResult>();
        Class<Hack> hackClass = Hack.class; // reference the Hack class
    }

    /**
     * Must read in the order writeToParcel writes: flag array, timestamp, then map. errorMessage
     * is not parceled, so a copy read from a parcel has it null.
     */
    WifiCheckResult(Parcel in) {
        boolean[] flags = new boolean[3];
        in.readBooleanArray(flags);

        checked = flags[0];
        failed = flags[1];
        hasRouterIssue = flags[2];

        timestamp = in.readLong();
        routerResults =
            in.readHashMap(getClass().getClassLoader());
        Class<Hack> hackClass = Hack.class; // reference the Hack class
    }

    /**
     * An unchecked result gives 320 if it has an error message, else 128. A checked result with no
     * router issue gives -1. Otherwise it returns the first key with an issue that is not
     * ignored, in HashMap iteration order, or -1 if there is none.
     */
    public int findFirstIssueId() {
        if (!checked) {
            if (errorMessage != null)
                return 320;
            else
                return 128;
        }

        if (hasRouterIssue) {
            for (int type : routerResults.keySet()) {
                RouterItemCheckResult result = routerResults.get(type);
                if (result.hasIssue && !result.ignored)
                    return type;
            }
            return -1;
        } else {
            return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array length must stay 3 to match the reading constructor.
        boolean[] _flags = { checked, failed, hasRouterIssue };
        dest.writeBooleanArray(_flags);

        dest.writeLong(timestamp);
        dest.writeMap(routerResults);
    }

    public static final Parcelable.Creator<WifiCheckResult> CREATOR =
        new WifiCheckResultCreator();
}
