package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.content.Context;

import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

/**
 * Posts a trust change of a risk to a background thread (TrustPackageTask / TrustRiskTask), which
 * records it and broadcasts AV_TRUST_CHANGE.
 */
public class ScanNotifications {

    /**
     * @param pkgNameOrPath 包名（类型1、2）或文件路径（类型3）
     * @param trusted true 信任，false 取消信任
     */
    public static void postScanNotification(Context context, String pkgNameOrPath, int type, boolean trusted) {
        ThreadPools.getInstance().postBkg(new TrustPackageTask(context, pkgNameOrPath, type, trusted));
    }

    public static void postRiskNotification(Context context, Risk risk, boolean trusted) {
        ThreadPools.getInstance().postBkg(new TrustRiskTask(risk, context, trusted));
    }
}
