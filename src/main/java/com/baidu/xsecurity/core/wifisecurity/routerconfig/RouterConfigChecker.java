package com.baidu.xsecurity.core.wifisecurity.routerconfig;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.baidu.xsecurity.common.util.net.NetworkUtils;
import com.baidu.xsecurity.core.wifisecurity.WifiCheckResult;
import com.baidu.xsecurity.core.wifisecurity.WifiUtils;

import java.io.IOException;

/**
 * 检查当前连接的WiFi网络。
 */
public class RouterConfigChecker {
    /**
     * Keys of WifiCheckResult.routerResults, the codes RiskDialog reads: 256 unencrypted, 320
     * login needed.
     */
    public static final int ITEM_OPEN_WIFI = 256;
    public static final int ITEM_PORTAL = 320;

    /**
     * The portal probe page is a setting: key "portal_probe_url" in the preferences file
     * "xsecurity_server". Without it no probe is made.
     */
    public static final String SERVER_PREFS = "xsecurity_server";
    public static final String KEY_PORTAL_PROBE_URL = "portal_probe_url";

    private Context context;

    public RouterConfigChecker(Context context) {
        this.context = context;
    }

    /**
     * Off Wi-Fi the result stays unchecked. A probe that cannot connect leaves it unchecked with
     * the error message. Otherwise it holds the open Wi-Fi and the portal (login page) items.
     */
    public WifiCheckResult check() throws RemoteException {
        WifiCheckResult result = new WifiCheckResult();
        result.timestamp = System.currentTimeMillis();
        if (NetworkUtils.getDetailedNetworkType(context) != 1) {
            return result;
        }

        boolean portal = false;
        String probeUrl = context.getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE)
                .getString(KEY_PORTAL_PROBE_URL, null);
        if (!TextUtils.isEmpty(probeUrl)) {
            try {
                portal = WifiUtils.detectCaptivePortal(probeUrl) != null;
            } catch (IOException e) {
                result.failed = true;
                result.errorMessage = e.toString();
                return result;
            }
        }

        putItem(result, ITEM_OPEN_WIFI, WifiUtils.isOpenWifi(context));
        putItem(result, ITEM_PORTAL, portal);
        result.checked = true;
        return result;
    }

    private static void putItem(WifiCheckResult result, int type, boolean hasIssue) {
        result.routerResults.put(type, new RouterItemCheckResult(hasIssue, false));
        if (hasIssue) {
            result.hasRouterIssue = true;
        }
    }
}
