/*
 * Static helpers for the current Wi-Fi connection. They format an IPv4 integer, post a signed
 * record of the connected BSSID, classify the connection's encryption from scan results, and probe
 * for a captive portal by fetching a test page. isOpenWifi relies on getEncryptionType, which
 * finds the SSID through getConnectedSsid and maps the matching scan entry through
 * parseEncryption. The portal probe reads only a short prefix of the page through toBytes.
 */
package com.baidu.xsecurity.core.wifisecurity;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.baidu.xsecurity.common.util.io.IoUtils;
import com.baidu.xsecurity.common.util.net.NetworkUtils;
import com.baidu.xsecurity.common.util.net.RequestUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONObject;

public class WifiUtils {
    
    /**
     * Takes the lowest byte as the first octet, so 0x0100A8C0 gives 192.168.0.1. Masking after
     * each shift keeps a negative int from producing negative octets.
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }
    
    /**
     * Posts a JSON body holding the connected BSSID and the current time in milliseconds, signed
     * over a check string built from the body. Returns true once the post returns without throwing
     * and false on any exception; the thread's traffic tag is cleared in finally on both paths.
     */
    public static boolean recordCheck(Context context, String url) {
        JSONObject list = new JSONObject();
        try{
            TrafficStatsHelper.setStatsTag(5123);
            list = new JSONObject();
            list.put("bssid", NetworkUtils.getWifiBssid(context));
            long createTime = System.currentTimeMillis();
            list.put("createTime", createTime);
            String checkJson = list.toString();
            RequestUtils.postSignedRequest(context, url, list.toString(), buildCheckStr(checkJson));
            return true;
        }catch(Exception ex) {
            return false;
        } finally {
            TrafficStatsHelper.clearStatsTag();
        }
    }
    
    /**
     * Keeps at most 50 characters after the checkStr= prefix, so an 80-character JSON text yields
     * a 59-character result.
     */
    private static String buildCheckStr(String checkStr) {
        StringBuilder sb = new StringBuilder("checkStr=");
        if(checkStr.length() > 50) {
            checkStr = checkStr.substring(0, 50);
        }
        
        sb.append(checkStr);
        return sb.toString();
    }
    
    /**
     * getEncryptionType returns 4 only when the matched scan entry shows no WEP or WPA marker, so
     * this is true only for a connected network whose entry lists none.
     */
    public static boolean isOpenWifi(Context context) {
        if(!NetworkUtils.isConnected(context)) {
            return false;
        } else {
            int securityType = getEncryptionType(context);
            return securityType == 4;
        }
    }
    
    /**
     * Later checks overwrite earlier ones: WEP gives 1, WPA- gives 2, WPA2- alone gives 3, WPA-
     * with WPA2- gives 4, and no marker leaves 0. For [WPA-PSK-CCMP][WPA2-PSK-CCMP] the WPA- check
     * sets 2 and the WPA2- check turns it into 4; WPA2- does not contain WPA-, so a WPA2-only
     * entry stays at 3.
     */
    private static int parseEncryption(String capabilities) {
        int securityType = 0;
        if(capabilities.indexOf("WEP") != -1) {
            securityType = 1;
        }
        
        if(capabilities.indexOf("WPA-") != -1) {
            securityType = 2;
        }
        
        if(capabilities.indexOf("WPA2-") != -1) {
            securityType = securityType == 2 ?
                    4 : 3;
        }

        return securityType;
    }
    
    /**
     * Returns the SSID only when the detailed network type is 1 and the connection info has a
     * non-empty SSID. Otherwise it returns an empty string, including when getConnectionInfo
     * throws a RuntimeException.
     */
    public static String getConnectedSsid(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        if(1 == NetworkUtils.getDetailedNetworkType(context)) {
            WifiInfo wifiInfo = null;
            try {
                wifiInfo = wifiManager.getConnectionInfo();
            } catch (RuntimeException ex) {
    
            }
            
            if(wifiInfo == null || TextUtils.isEmpty(wifiInfo.getSSID())) {
                return "";
            } else {
                return wifiInfo.getSSID();
            }
        } else {
            return "";
        }
    }
    
    /**
     * The default of 3 is kept when the SSID is empty, the scan list is unavailable or no scan
     * entry matches.
     */
    public static int getEncryptionType(Context context) {
        int securityType = 3;
        String ssid;
        if(1 == NetworkUtils.getDetailedNetworkType(context)) {
            ssid = getConnectedSsid(context);
            if(!TextUtils.isEmpty(ssid)) {
                WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                List list = null;
                // A SecurityException leaves the list null, so the result stays 3; a
                // NullPointerException returns 1 at once.
                try {
                    list = wifiManager.getScanResults();
                } catch (SecurityException se) {

                } catch (NullPointerException ne) {
                    return 1;
                }
                if(list != null) {
                    Iterator iterator = list.iterator();
                    
                    while(iterator.hasNext()) {
                        ScanResult scanResult = (ScanResult)iterator.next();
                        // WifiInfo may report the SSID wrapped in double quotes, so both the
                        // quoted and the bare scan SSID are compared; the first match decides the
                        // result.
                        if(ssid.equals("\"" + scanResult.SSID + "\"") || ssid.equals(scanResult.SSID)) {
                            // Any encryption marker, of whatever kind, gives 3; only an entry with
                            // no marker gives 4.
                            int encryption = parseEncryption(scanResult.capabilities);
                            if(encryption == 0) {
                                return 4;
                            }
                            
                            return 3;
                        }
                    }
                }
            }
        } else {
            // Off that network type, network class 4 maps to 2 and any other class to 1.
            securityType = 4 == NetworkUtils.getNetworkClass(context) ? 2 : 1;
        }
        
        return securityType;
    }

    /**
     * Runs the probe against a fixed default test page.
     */
    public static String detectCaptivePortal() throws IOException {
        return detectCaptivePortal("http://dl.cdn.example/portal/test.html");
    }

    /**
     * The same probe against the given test page.
     */
    public static String detectCaptivePortal(String probeUrl) throws IOException {
        // Returns null when no portal is seen or the thread is interrupted, and the final URL when
        // it ends on another host. It returns a fixed fallback address when the page lacks the
        // marker text.
        InputStream in = null;
        HttpURLConnection sur = null;
        try {
            int attempts = 0;
            URL url = null;
            String page = "";

            // Connects at most twice, sleeping 500 ms after the first failure. The second failure
            // rethrows its exception; an interrupt during the sleep is caught and ends in the
            // final null return.
            do {
                try {
                    url = new URL(probeUrl);

                    sur = (HttpURLConnection)url.openConnection();
                    sur.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:32.0) Gecko/20100101 Firefox/32.0");
                    sur.setReadTimeout(3000);
                    sur.setConnectTimeout(3000);
                    sur.setRequestMethod("GET");
                    sur.setDefaultUseCaches(false);
                    sur.setDoInput(true);
                    sur.setRequestProperty("Pragma", "no-cache");
                    sur.setRequestProperty("Cache-Control", "no-cache");
                    sur.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
                    sur.connect();
                    break;
                } catch (Exception connectError) {
                    if(sur != null) {
                        sur.disconnect();
                        sur = null;
                    }

                    ++attempts;
                    if(attempts == 2) {
                        throw connectError;
                    }

                    Thread.sleep(500L);
                }
            } while (!Thread.currentThread().isInterrupted());

            // An interrupt flag that is still set after a successful connect also yields null.
            if(Thread.currentThread().isInterrupted()) {
                return null;
            } else {
                String encoding = sur.getContentEncoding();
                // When getURL reports a host other than the requested one, that URL is returned as
                // the portal address.
                if(!url.getHost().equals(sur.getURL().getHost())) {
                    page = sur.getURL().toString();
                    return page;
                } else {
                    try {
                        in = sur.getInputStream();
                    } catch (IllegalStateException ignored) {
                    }

                    if(in == null) {
                        throw new IOException("HttpURLConnection.getInputStream() returned null");
                    } else {
                        // The body is unwrapped by its Content-Encoding, gzip checked before
                        // deflate, before the marker is searched.
                        if(encoding != null && encoding.contains("gzip")) {
                            in = new GZIPInputStream(in);
                        } else if(encoding != null && encoding.contains("deflate")) {
                            in = new InflaterInputStream(in);
                        }

                        // toBytes stops once it holds at least the marker's length, so the marker
                        // is found only within those first bytes.
                        byte[] bytes = toBytes(in, "WIFIFREEKEY_TEST_REDIRECTOR_PAG".length());
                        if(bytes != null) {
                            page = new String(bytes, "utf-8");
                            return page != null && page.contains("WIFIFREEKEY_TEST_REDIRECTOR_PAG")?null:"http://www.baidu.com";
                        } else {
                            return "http://www.baidu.com";
                        }
                    }
                }
            }
        } catch (InterruptedException interrupted) {
        } finally {
            // The stream and the connection are released on every path, thrown errors included.
            if(in != null) {
                IoUtils.closeQuietly(in);
            }

            if(sur != null) {
                sur.disconnect();
            }

        }

        return null;
    }
    
    /**
     * Reads in 128-byte chunks until end of stream or until at least limit bytes are held. With
     * limit 40, a first read of 128 bytes returns all 128; fewer than limit come back only at end
     * of stream.
     */
    private static byte[] toBytes(InputStream in, int limit) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(128);
        byte[] bytes = new byte[128];

        // read until end of stream or at least limit bytes
        while(true) {
            int l = in.read(bytes, 0, bytes.length);
            if(l == -1) {
                break;
            }

            out.write(bytes, 0, l);
            if(out.size() >= limit) {
                break;
            }
        }

        byte[] res = out.toByteArray();
        out.close();
        return res;
    }
}
