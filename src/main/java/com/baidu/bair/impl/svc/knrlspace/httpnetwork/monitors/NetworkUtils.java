/*
 * Classifies the device's active network into an integer code. isNetworkConnected checks that an
 * active network exists and is CONNECTED. getNetworkType then switches on the connection type. For
 * mobile links, and Bluetooth links with a subtype, it passes the radio subtype and APN to
 * resolveMobileType, which picks a base code for each subtype group, and resolveApnType replaces
 * that base with another code when the uppercased APN is one of its listed names. NetStatusMonitor
 * compares these codes to detect changes.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.monitors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;

public class NetworkUtils {

    /**
     * check whether connection is connected valid
     *
     * @param context
     * @return true, if connection is connected
     */
    public static boolean isNetworkConnected(Context context) {
        // Stays false for a null context, a missing ConnectivityManager, no active network, or any
        // state other than CONNECTED, such as CONNECTING.
        boolean isNetConnected = false;

        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

                if (activeNetInfo != null) {
                    if (activeNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                        isNetConnected = true;
                    }
                }
            }
        }

        return isNetConnected;
    }

    /**
     * Returns a flag value for the active network; 1 when there is no usable connection.
     */
    public static int getNetworkType(Context context) {
        // 1 is the result for no connection, a vanished NetworkInfo, an MMS link, and Bluetooth
        // without a subtype.
        int netType = 1;

        if (isNetworkConnected(context)) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The active network is fetched again after the connectivity check and can disappear
            // in between; that case is logged and the result stays 1.
            NetworkInfo netInfo = cm.getActiveNetworkInfo();

            if (netInfo != null) {
                int type = netInfo.getType();
                int subType = netInfo.getSubtype();

                switch (type) {
                    case ConnectivityManager.TYPE_MOBILE:
                        netType = resolveMobileType(subType, netInfo.getExtraInfo());
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                    case ConnectivityManager.TYPE_WIMAX:
                    case ConnectivityManager.TYPE_ETHERNET:
                        netType = 2;
                        break;
                    case ConnectivityManager.TYPE_MOBILE_MMS:
                        netType = 1;
                        break;
                    case ConnectivityManager.TYPE_BLUETOOTH:
                        // Bluetooth that reports a positive subtype is classified like a mobile
                        // link; a subtype of 0 or less gives 1.
                        netType = subType > 0 ? resolveMobileType(subType, netInfo.getExtraInfo()) : 1;
                        break;
                    default:
                        // any other connection type
                        netType = 12;
                }
            } else {
                HttpNetworkLog.info("netinfo is null");
            }
        }

        return netType;
    }

    private static int resolveMobileType(int subType, String apn) {
        int netType = 1;
        // A null APN skips classification entirely, so a mobile link without extra info reports 1
        // whatever its subtype.
        if (apn != null) {
            // Uppercasing makes the match case-insensitive, so an APN of "cmnet" matches the name
            // "CMNET".
            String uAPN = apn.toUpperCase();
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    netType = resolveApnType(12, uAPN);
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    netType = resolveApnType(48, uAPN);
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE: // LTE
                    // Example: LTE with APN "cmnet" gives resolveApnType(192, "CMNET"), which
                    // returns 64; with APN "internet" no name matches and 192 is returned
                    // unchanged.
                    netType = resolveApnType(192, uAPN);
                    break;
                default:
                    /** Unknown 全部按 2G */
                    netType = resolveApnType(12, uAPN);
                    break;
            }
        }
        return netType;
    }

    /**
     * Expects a non-null, already uppercased APN. The first name group maps the bases 12, 48 and
     * 192 to 8, 32 and 128, and the second group maps them to 4, 16 and 64. Any other APN, or any
     * other base, returns the base unchanged.
     */
    private static int resolveApnType(int type, String apn) {
        if (apn.equals("CMWAP") || apn.equals("UNIWAP") || apn.equals("3GWAP") || apn.equals("CTWAP")) {
            switch (type) {
                case 12:
                    return 8;
                case 48:
                    return 32;
                case 192:
                    return 128;
                default:
                    break;
            }
        } else if (apn.equals("CMNET") || apn.equals("UNINET") || apn.equals("3GNET") || apn.equals("CTNET")) {
            switch (type) {
                case 12:
                    return 4;
                case 48:
                    return 16;
                case 192:
                    return 64;
                default:
                    break;
            }
        }

        return type;
    }
}
