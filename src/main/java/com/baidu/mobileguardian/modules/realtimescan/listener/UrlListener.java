/*
 * Connects the UrlSecurity library to scan-result listeners. Creating the single instance sets the
 * client id to the device id; enable installs this object as the verdict callback and starts
 * checking, and disable stops it. Each verdict is packed into a JSON object holding result, url
 * and uri. It is forwarded as EVENT_TYPE_URL_SCAN only while the URL-scan switch is on.
 */
package com.baidu.mobileguardian.modules.realtimescan.listener;

import android.net.Uri;

import com.baidu.bair.ext.base.device.DeviceIdUtils;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.xsecurity.core.urlsecurity.ResultCallback;
import com.baidu.xsecurity.core.urlsecurity.UrlSecurity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Url实时扫描的监听
 * 
 */
public class UrlListener extends ScanEventSource implements ResultCallback {

    private static UrlListener instance = null;

    public static UrlListener getInstance() {
        if (instance == null) {
            synchronized (UrlListener.class) {
                if (instance == null) {
                    instance = new UrlListener();
                }
            }
        }
        return instance;

    }

    /**
     * Private, so getInstance is the only way in; the client id is set once, when the instance is
     * first created and before any enable.
     */
    private UrlListener() {
        // 设置设备号
        UrlSecurity.setClientId(ApplicationUtils.getApplicationContext(),
                DeviceIdUtils
                        .getDeviceId(ApplicationUtils.getApplicationContext()));
    }

    /**
     * 开启url监听
     */
    public void enable() {
        // 设置Url安全检测的结果回调
        UrlSecurity.setListener(ApplicationUtils.getApplicationContext(), this);
        // 启动Url安全检测
        UrlSecurity.start(ApplicationUtils.getApplicationContext());
    }

    /**
     * 停止
     */
    public void disable() {
        // The result listeners inherited from ScanEventSource stay registered after stopping.
        UrlSecurity.stop(ApplicationUtils.getApplicationContext());
    }

    @Override
    public void onVerdict(Uri uri, String url, byte result) {
        final String logTag = "UrlListener";

        LogUtils2.logDebug(logTag, "get url event " + url + " result " + result);
        LogUtils2.logDebug(logTag, "get uri " + uri);

        // The switch is checked per verdict, so switching it off drops results without stopping
        // the library.
        if (AvSettings.isUrlScanSwitch(ApplicationUtils.getApplicationContext())) {
            JSONObject scanResult = new JSONObject();
            try {
                // The byte verdict is stored as a number; uri is put as an object and ends up as
                // its string form in the JSON text.
                scanResult.put("result", result);
                scanResult.put("url", url);
                scanResult.put("uri", uri);
            } catch (JSONException e) {
                // If a put fails, the partly filled object is still sent below.
                e.printStackTrace();
            }

            notifyResult(ScanResultListener.EVENT_TYPE_URL_SCAN,
                    scanResult.toString());
        }
    }

}
