/*
 * Receives ReceiverHub events for WifiListener and starts a router security check when the device
 * is connected over Wi-Fi. It holds the listener only through a WeakReference, so the receiver
 * does not keep it alive and does nothing once it has been collected. The connected SSID is read,
 * screened by isValidSsid, and then passed to WifiSecurityChecker.checkRouter with the listener as
 * callback.
 */
package com.baidu.mobileguardian.modules.realtimescan.listener;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemUtils2;
import com.baidu.xsecurity.core.wifisecurity.WifiSecurityChecker;
import com.baidu.xsecurity.core.wifisecurity.WifiUtils;

import java.lang.ref.WeakReference;

class WifiReceiver implements ReceiverListener {

    private WeakReference<WifiListener> wifiListenerRef;

    /**
     * The ReceiverToken argument is ignored; it only marks this as the package-visible
     * constructor, and WifiListener passes null.
     */
    WifiReceiver(WifiListener wifiListener, ReceiverToken dummy) {
        this(wifiListener);
    }

    private WifiReceiver(WifiListener wifiListener) {
        this.wifiListenerRef = new WeakReference<WifiListener>(wifiListener);
    }

    /**
     * 判断SSID的值是否有意义
     * 
     * @param ssid 输入的ssid
     */
    public boolean isValidSsid(String ssid) {
        boolean result = true;
        
        // Only exact matches are rejected: the system placeholder for an unknown SSID and the bare
        // hex prefixes. An SSID such as "0x1A" passes, and a null ssid throws at equals.
        String[] invalidSsids = { "<unknown ssid>", "0x", "0X" };

        for (int i = 0; i < invalidSsids.length; ++i) {
            if (ssid.equals(invalidSsids[i])) {
                result = false;
                break;
            }
        }

        return result;
    }

    @Override
    public void doReceive(Context context, Intent intent) {
        // Events that arrive while the device is disconnected or on a non-Wi-Fi network are
        // ignored.
        if (SystemUtils2.isNetworkConnected(context)
                && SystemUtils2.getNetworkType(context) == ConnectivityManager.TYPE_WIFI) {
            // 当前设备连接到wifi
            WifiListener wifiListener = wifiListenerRef.get();

            // A null here means WifiListener has been garbage-collected, so the event is dropped.
            if (null != wifiListener) {
                // 扫描该SSID的安全性信息
                String ssid = WifiUtils.getConnectedSsid(ApplicationUtils
                        .getApplicationContext());

                LogUtils2.logDebug("WifiListener", "get and wifi event ssid is " + ssid);
                if (isValidSsid(ssid)) {
                    WifiSecurityChecker.getInstance(
                            ApplicationUtils.getApplicationContext())
                            .checkRouter(ssid, wifiListener);
                }else{
                    LogUtils2.logDebug("WifiListener", "got an invalid ssid " + ssid);
                }

            }
        }
    }
}
