/*
 * Publishes Wi-Fi security check results to scan-result listeners. enable registers its
 * WifiReceiver with subject 1 of ReceiverHub. When that subject delivers, the receiver asks
 * WifiSecurityChecker to check the connected router and passes this object as the callback, so
 * results return through onResult. Each result is wrapped as JSON with ssid and wifiCheckResult
 * and forwarded as EVENT_TYPE_WIFI_SCAN while the Wi-Fi scan switch is on.
 */
package com.baidu.mobileguardian.modules.realtimescan.listener;

import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.xsecurity.core.wifisecurity.RouterCheckCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于ReceiverHub实现的Wifi监听
 * 
 */
public class WifiListener extends ScanEventSource implements RouterCheckCallback {
    private static WifiListener instance = null;

    // 安全中心的wifi安全性监听,作为广播监听入口
    private WifiReceiver receiver = new WifiReceiver(this, null);

    private WifiListener() {
    }

    /**
     * 单例
     */
    public static WifiListener getInstance() {
        if (instance == null) {
            synchronized (WifiListener.class) {
                if (instance == null) {
                    instance = new WifiListener();
                }
            }
        }
        return instance;

    }

    /**
     * 开启对wifi变化的监听
     */
    public void enable() {
        // The same receiver object is registered here and unregistered in disable, so disable
        // undoes exactly this registration.
        ReceiverHub
                .getInstance(ApplicationUtils.getApplicationContext())
                .getSubject(1)
                .register(receiver);

    }

    public void disable() {
        ReceiverHub
                .getInstance(ApplicationUtils.getApplicationContext())
                .getSubject(1)
                .unregister(receiver);
    }

    @Override
    public void onResult(int result, String ssid) {
        LogUtils2.logDebug("WifiListener", "get wifi check result" + ssid
                + result);
        // The switch is checked when the result arrives, not when the check starts, so a check
        // begun while it was on is dropped if it is turned off meanwhile.
        if (AvSettings.isWifiScanSwitch(ApplicationUtils.getApplicationContext())) {
            // 需要构造一个返回结果
            JSONObject jsonWifiCheckResult = new JSONObject();
            try {
                jsonWifiCheckResult.put("ssid", ssid);
                // The integer result is stored as a number under wifiCheckResult, next to the ssid
                // string.
                jsonWifiCheckResult.put("wifiCheckResult", result);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            notifyResult(ScanResultListener.EVENT_TYPE_WIFI_SCAN,
                    jsonWifiCheckResult.toString());
        }
    }

}
