/*
 * Reports the kind of the active network and Wi-Fi details, and opens HTTP connections. Every
 * query uses one ConnectivityManager cached in a static field, reads the active NetworkInfo and
 * maps its type to a small integer code. An exception while reading that info gives the "none or
 * unknown" answer instead of propagating. openConnection, which HttpClient calls, relies on
 * isMobileConnected and ProxyUtils to decide whether to route through an HTTP proxy.
 */
package com.baidu.xsecurity.common.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.baidu.xsecurity.common.util.log.LogUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

/**
 * 网络工具类
 *
 */
public class NetworkUtils {

    /**
     * Set lazily and never cleared, so the context passed first decides which service object is
     * reused; concurrent first calls may each do the lookup.
     */
    private static ConnectivityManager connectivityManager;

    private static ConnectivityManager getConnectivityManager(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    /**
     * <pre>
     *    -1 : 无网络 / 未知
     *     1 : wifi
     *     2 : 其他（含 mobile 2G）
     *     3 : mobile 3G
     *     5 : mobile 4G
     * </pre>
     */
    public static int getDetailedNetworkType(Context context) {
        // -1 remains the answer when there is no manager, no active network, or a type none of the
        // branches below accepts: MMS, or Bluetooth with subtype 0.
        int detailedNetworkType = -1;
        NetworkInfo networkInfo = null;
        ConnectivityManager connectivityManager = getConnectivityManager(context);

        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (Exception e) {

            }
            if (networkInfo != null) {
                int type = networkInfo.getType();
                int subType = networkInfo.getSubtype();
                if (type == ConnectivityManager.TYPE_WIFI
                        || type == ConnectivityManager.TYPE_WIMAX
                        || type == ConnectivityManager.TYPE_ETHERNET) {
                    detailedNetworkType = 1;
                } else if (type == ConnectivityManager.TYPE_MOBILE
                        || (type == ConnectivityManager.TYPE_BLUETOOTH && subType > 0)) {
                    switch (subType) {
                        // 3G network types
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            detailedNetworkType = 3;
                            break;
                        // 4G network types
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            detailedNetworkType = 5;
                            break;
                        // 其他 mobile 类型（含 2G）或无法确定
                        default:
                            detailedNetworkType = 2;
                            break;
                    }
                } else if (type != ConnectivityManager.TYPE_MOBILE_MMS
                        && type != ConnectivityManager.TYPE_BLUETOOTH) {
                    // 有 active info，但不知道是什么，都认为是 2
                    detailedNetworkType = 2;
                }
            }
        }

        // Any active type other than MMS and Bluetooth that the first two branches did not match
        // got 2.
        return detailedNetworkType;
    }

    // 下边的是简单网络信息的获取, 1 : wifi, 4 : mobile, -1 : unknown
    public static int getNetworkClass(Context context) {
        // Reads the same network info as getDetailedNetworkType but more coarsely: Wi-Fi, WiMAX
        // and Ethernet give 1; mobile and any other type except MMS and Bluetooth give 4; MMS,
        // Bluetooth or no active network give -1.
        int networkClass = -1;
        NetworkInfo networkInfo = null;
        ConnectivityManager connectivityManager = getConnectivityManager(context);

        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (Exception e) {

            }
            if (networkInfo != null) {
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI
                        || type == ConnectivityManager.TYPE_WIMAX
                        || type == ConnectivityManager.TYPE_ETHERNET) {
                    networkClass = 1;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    networkClass = 4;
                } else if (type != ConnectivityManager.TYPE_MOBILE_MMS
                        && type != ConnectivityManager.TYPE_BLUETOOTH) {
                    networkClass = 4;
                }
            }
        }

        return networkClass;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = null;
        boolean connected = false;

        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (Exception e) {

            }
            // An active network that is still connecting or is disconnecting returns false.
            if (networkInfo != null && networkInfo.isConnected()) {
                connected = true;
            }
        }

        return connected;
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo networkInfo = null;
        boolean mobileConnected = false;

        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (Exception e) {

            }
            // Only the type is checked, not connection state, so a mobile network that is still
            // connecting counts as mobile.
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mobileConnected = true;
                }
            } else {
                LogUtil.debug("NetworkUtils", "networkInfo ==null, No ActiveNetworkInfo");
            }
        }

        return mobileConnected;
    }

    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager)
                context.getSystemService(Context.WIFI_SERVICE);

        // The SSID is read only when getDetailedNetworkType returns 1, which covers WiMAX and
        // Ethernet as well as Wi-Fi. Any other type, a RuntimeException, or a null or empty SSID
        // returns "".
        int detailNetwork = NetworkUtils.getDetailedNetworkType(context);
        if (1 == detailNetwork) {
            WifiInfo info = null;
            try {
                info = wifiManager.getConnectionInfo();
            } catch (RuntimeException exp) {

            }
            if (info != null && !TextUtils.isEmpty(info.getSSID())) {
                return info.getSSID();
            }
        }

        return "";
    }

    public static String getWifiBssid(Context context) {
        WifiManager wifiManager = (WifiManager)
                context.getSystemService(Context.WIFI_SERVICE);

        // Applies the same type gate; the BSSID comes from the same WifiInfo, and "" is returned
        // when the type is not 1 or the SSID is empty.
        int detailNetwork = NetworkUtils.getDetailedNetworkType(context);
        if (1 == detailNetwork) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null && !TextUtils.isEmpty(info.getSSID())) {
                return info.getBSSID();
            }
        }

        return "";
    }

    /**
     * 创建URL连接
     */
    public static HttpURLConnection openConnection(Context context, String url) throws IOException {
        URL urlObj = new URL(url);
        if (TextUtils.isEmpty(urlObj.getHost())) {
            throw new MalformedURLException("Malformed URL: " + url);
        }


        // 代理设置
        String proxyHost = null;
        int proxyPort = -1;
        // The proxy is consulted only on a mobile network; otherwise both values stay unset and a
        // direct connection is opened.
        if (isMobileConnected(context)) {
            proxyHost = ProxyUtils.getProxyHost(context, url);
            proxyPort = ProxyUtils.getProxyPort(context, url);
        }

        if (proxyHost != null && proxyPort != -1) {
            try {
                // InetSocketAddress throws IllegalArgumentException for a port outside 0 to 65535;
                // that case is logged and falls through to a direct connection.
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
                HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection(proxy);
                return conn;
            } catch (IllegalArgumentException e) {
                LogUtil.warn("NetworkUtils", "Unexpected exception: ", e);
            }
        }

        return (HttpURLConnection) urlObj.openConnection();
    }


}
