package com.baidu.mobileguardian.modules.garbagecollector.util;

import android.content.Context;

import com.baidu.mobileguardian.common.cloudcontrol.CloudControlManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;

/**
 * 垃圾清理的云控字段，取云控第 5 组；没有或不是整数时用默认值。
 */
public class GarbageCloudControl {

    private static final String TAG = "GarbageCloudControl";

    /**
     * 扫描/清理状态记录的有效时长，单位毫秒；云控值单位为分钟，默认 5 分钟。
     */
    public static long getScanStateRecordInterval(Context context) {
        long time = 300000L;
        String value = CloudControlManager.getInstance(context).getCloudValueByKey(5, "garbage_state_record_strategy");
        if (value != null) {
            try {
                time = Long.parseLong(value) * 60 * 1000;
            } catch (NumberFormatException ex) {
                LogUtils2.logDebug(TAG, "get garbage state record strategy fail");
            }
        }
        return time;
    }

    /**
     * 背景变色的垃圾大小阈值，单位字节；云控值单位为 MB，默认 100MB。
     */
    public static long getBgChangeThreshold(Context context) {
        long size = 100L * 1024 * 1024;
        String value = CloudControlManager.getInstance(context).getCloudValueByKey(5, "garbage_bg_change_threshold");
        if (value != null) {
            try {
                size = Long.parseLong(value) * 1024 * 1024;
            } catch (NumberFormatException ex) {
                LogUtils2.logDebug(TAG, "get garbage bg change threshold fail");
            }
        }
        return size;
    }
}
