package com.baidu.mobileguardian.modules.realtimescan.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Looper;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.QueryProvider;
import com.baidu.mobileguardian.common.utils.InternalBroadcastManager;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;
import com.baidu.xsecurity.core.sdcarddetect.PathFileObserver;
import com.baidu.xsecurity.core.sdcarddetect.SDCardFileObserverService;
import com.baidu.xsecurity.core.sdcarddetect.SdCardMonitor;
import com.baidu.xsecurity.core.sdcarddetect.SdCardObserverManager;
import com.baidu.xsecurity.core.wifisecurity.WifiSecurityChecker;
import com.baidu.xsecurity.core.wifisecurity.WifiUtils;
import com.baidu.xsecurity.core.wifisecurity.routerconfig.RouterConfigChecker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.ScanServices;
import standin.StandInServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The three monitors that the xsecurity engines feed: Wi-Fi router check, new APKs in the download
 * folder, and visited urls.
 */
@RunWith(RobolectricTestRunner.class)
public class RealtimeMonitorsTest {
    private Application app;
    private StandInServer server;
    private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
    private final ScanResultListener collector = new ScanResultListener() {
        @Override
        public void onResult(int eventType, String result) {
            events.add(eventType + ":" + result);
        }
    };

    @Before
    public void setUp() throws Exception {
        // the app start of every process (MobileGuardianApp)
        app = AppStartSupport.start();
        // singletons that keep the context of an earlier test
        LoopbackCloud.newProcess(InternalBroadcastManager.class, SdCardObserverManager.class,
                SdCardMonitor.class, WifiSecurityChecker.class);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** A Wi-Fi whose probe page comes back as sent is safe (-1); one whose page is rewritten (a login portal) needs login (320), the codes RiskDialog reads. */
    @Test
    public void wifiPortalIsReported() throws Exception {
        server = StandInServer.start();
        ScanServices.pointAt(server, app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        WifiListener.getInstance().addListener(collector);

        new WifiReceiver(WifiListener.getInstance(), null).doReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(-1, new JSONObject(next(ScanResultListener.EVENT_TYPE_WIFI_SCAN)).getInt("wifiCheckResult"));

        // a portal answers the probe with its own page (here the stand-in's feedback FAQ page)
        app.getSharedPreferences(RouterConfigChecker.SERVER_PREFS, Context.MODE_PRIVATE).edit()
                .putString(RouterConfigChecker.KEY_PORTAL_PROBE_URL, server.url("/ufosdk/hotpage")).commit();
        new WifiReceiver(WifiListener.getInstance(), null).doReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(320, new JSONObject(next(ScanResultListener.EVENT_TYPE_WIFI_SCAN)).getInt("wifiCheckResult"));
        WifiListener.getInstance().removeListener(collector);
    }

    /** An APK finished in <storage>/Download reaches the file listeners through the observer service, once. */
    @Test
    public void newDownloadedApkIsReported() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        FileListener.getInstance().addListener(collector);
        FileListener.getInstance().enable();
        assertEquals(SDCardFileObserverService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // what the presenter does after the first risky download
        new RiskHandler().startFileListen();

        SDCardFileObserverService service = Robolectric.buildService(SDCardFileObserverService.class).create().get();
        File apk = new File(download, "new.apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(1);
        out.close();
        new PathFileObserver(download.getAbsolutePath(), service).onEvent(FileObserver.CLOSE_WRITE, "new.apk");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ScanResultListener.EVENT_TYPE_DL + ":" + apk.getAbsolutePath(), events.poll(5, TimeUnit.SECONDS));
        assertNull(events.poll(1, TimeUnit.SECONDS));
        FileListener.getInstance().disable();
    }

    /** A url the browser just visited is checked by the server: a good one comes back safe (1), a bad one's risky verdict reaches the listeners. */
    @Test
    public void riskyUrlIsReported() throws Exception {
        server = StandInServer.start();
        ScanServices.pointAt(server, app);
        Robolectric.setupContentProvider(History.class, "browser");
        UrlListener.getInstance().addListener(collector);
        UrlListener.getInstance().enable();

        History.url = "http://good.test/page";
        app.getContentResolver().notifyChange(Uri.parse("content://browser/bookmarks"), null);
        assertEquals(1, new JSONObject(next(ScanResultListener.EVENT_TYPE_URL_SCAN)).getInt("result"));
        History.url = "http://bad.test/page";
        app.getContentResolver().notifyChange(Uri.parse("content://browser/bookmarks"), null);

        JSONObject result = new JSONObject(next(ScanResultListener.EVENT_TYPE_URL_SCAN));
        assertEquals(4, result.getInt("result"));
        assertEquals("http://bad.test/page", result.getString("url"));
        UrlListener.getInstance().disable();
        UrlListener.getInstance().removeListener(collector);
    }

    /** The Wi-Fi check record posted to the server names the network it was taken on. */
    @Test
    public void recordCheckPostsBssid() throws Exception {
        // a plain socket: the record's check string goes into the query unencoded
        final ServerSocket http = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        final BlockingQueue<String> posts = new LinkedBlockingQueue<String>();
        new Thread() {
            @Override
            public void run() {
                try {
                    Socket socket = http.accept();
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));
                    int length = 0;
                    for (String line; !(line = in.readLine()).isEmpty();) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    char[] body = new char[length];
                    for (int n = 0; n < length; n += in.read(body, n, length - n)) {
                    }
                    posts.add(new String(body));
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
                    socket.close();
                } catch (IOException e) {
                    posts.add(e.toString());
                }
            }
        }.start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        assertTrue(WifiUtils.recordCheck(app, "http://127.0.0.1:" + http.getLocalPort() + "/record"));
        assertEquals("00:11:22:33:44:55", new JSONObject(posts.poll(10, TimeUnit.SECONDS)).getString("bssid"));
        http.close();
    }

    private String next(int type) throws InterruptedException {
        String event = events.poll(10, TimeUnit.SECONDS);
        assertTrue(event != null && event.startsWith(type + ":"));
        return event.substring(event.indexOf(':') + 1);
    }

    /** Browser history with one visited url. */
    public static class History extends QueryProvider {
        static String url;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] { "url" });
            cursor.addRow(new Object[] { url });
            return cursor;
        }
    }
}
