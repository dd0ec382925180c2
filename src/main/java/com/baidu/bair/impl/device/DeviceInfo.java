/*
 * Static helpers that read device, locale, network, storage and time values from Build, Locale,
 * system services and the network interfaces, each returned as a string or boolean. UsageReport
 * calls them to fill its report fields. Several of them return null when a service or value is
 * missing, and UsageReport passes each result through ValueUtils.orDefault with "<error>" as the
 * default argument.
 */
package com.baidu.bair.impl.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.baidu.bair.ext.base.device.DeviceIdUtils;
import com.baidu.bair.impl.base.identity.IdentityUtils;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.monitors.NetworkUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Locale;

/**
 * 设备信息采集类. 采集网络相关、存储相关、系统相关等信息.
 * 
 */
public class DeviceInfo {
    /**
     * 获取设备ID
     * 
     * @param context
     */
    public static String getDeviceId(Context context) {
        return DeviceIdUtils.getDeviceId(context);
    }

    /**
     * 获取设备唯一id
     * 
     * @param context
     */
    public static String getUniqueId(Context context) {
        return IdentityUtils.getId(context);
    }

    /**
     * 获取系统版本信息
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * 获取手机型号信息
     */
    public static String getModel() {
        return Build.MODEL;
    }


    /**
     * 获取手机制造商信息
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取用户当前所属语言
     */
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }


    /**
     * 获取用户当前所在国家
     */
    public static String getCountry2() {
        return Locale.getDefault().getCountry();
    }


    /**
     * 获取设备Mac地址
     * 
     * @param context
     */
    public static String getMacAddress(Context context) {
        // Returns null when there is no Wi-Fi service or no connection info.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = (wifiManager == null) ? null : wifiManager.getConnectionInfo();
        return (wifiInfo == null) ? null : wifiInfo.getMacAddress();
    }


    /**
     * 获取设备第一个非回环的IPv4地址
     * 
     * @param context
     */
    public static String getIpAddress(Context context) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipStr = inetAddress.getHostAddress().toString();
                        if (ipStr.contains(".")) {
                            return ipStr;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }


    /**
     * 获取手机SIM卡运营商信息
     * 
     * @param context
     */
    public static String getSimOperator(Context context) {
        String network = null;
        // Stays null when there is no telephony service.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            network = tm.getSimOperatorName();
            network = network == null ? null : network;
        }
        return network;
    }

    /**
     * 获取设备屏幕尺寸
     */
    public static String getScreenSize(Context context) {
        // Width comes first. For example, a 1080 by 1920 pixel screen gives "1080,1920".
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        StringBuffer screenSize = new StringBuffer();
        screenSize.append(displayMetrics.widthPixels).append(",").append(displayMetrics.heightPixels);
        return new String(screenSize);
    }

    /**
     * 获取设备当前连接的网络类型
     */
    public static String getNetworkType(Context context) {
        // The numeric code from NetworkUtils is returned as text; what each value means is defined
        // there.
        return String.valueOf(NetworkUtils.getNetworkType(context));
    }

    /**
     * 获取设备当前时间，格式:yyyy/MM/dd HH:mm:ss
     */
    public static String getCurrentTime() {

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd\u00a0HH:mm:ss");
        return dateformat.format(System.currentTimeMillis());
    }


    /**
     * 返回是否插入外置存储
     */
    public static boolean isExternalStorageMounted() {
        try {
            // Only the exact MEDIA_MOUNTED state counts, so a read-only mount gives false; any
            // exception also gives false.
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            return false;
        }
    }
}
