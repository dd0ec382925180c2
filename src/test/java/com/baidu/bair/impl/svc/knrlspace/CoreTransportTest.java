package com.baidu.bair.impl.svc.knrlspace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.cloudcontrol.CloudControlResponse;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigCallback;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigEntry;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigListener;
import com.baidu.bair.ext.svc.media.process.JobCallback;
import com.baidu.bair.ext.svc.media.process.JobHandler;
import com.baidu.bair.ext.svc.storage.StorageProvider;
import com.baidu.bair.ext.svc.update.job.VerUpdateInfo;
import com.baidu.bair.impl.svc.config.ConfigManager;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.bair.ext.svc.config.DownloadCallback;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.config.UpDownloadApi;
import com.baidu.bair.ext.svc.rpc.RpcListener;
import com.baidu.bair.impl.svc.bpc.cache.CacheEntry;
import com.baidu.bair.impl.svc.bpc.cache.CacheStore;
import com.baidu.bair.impl.svc.cache.BpcManager;
import com.baidu.bair.impl.svc.cache.BpcRequest;
import com.baidu.bair.impl.svc.cache.CacheManager;
import com.baidu.bair.impl.svc.core.ServerConfig;
import com.baidu.bair.impl.svc.knrlspace.dispatch.DownloadService;
import com.baidu.bair.impl.svc.knrlspace.dispatch.TaskManager2;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import standin.StandInServer;

/**
 * The core's transport as the remote process runs it (the tests share the process-wide core, so
 * they run in a fixed order): an RPC through the in-process channel, a download task, an RPC
 * cancel, cloud control, the app's self-update, which all go over it to the stand-in server, the
 * replay of requests queued on disk and the download manager's pause, resume and remove.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CoreTransportTest {
    private static final byte[] CONTENT = "download manager payload".getBytes();
    private StandInServer standIn;
    /** A file server that tells fileArrived and answers only once fileHold is released. */
    private HttpServer server;
    private volatile CountDownLatch fileArrived;
    private volatile CountDownLatch fileHold;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file.bin", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (fileHold != null) {
                    fileArrived.countDown();
                    try {
                        fileHold.await(30, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                exchange.sendResponseHeaders(200, CONTENT.length);
                OutputStream out = exchange.getResponseBody();
                out.write(CONTENT);
                out.close();
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        standIn = StandInServer.start();
        standIn.pointAt(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppStartSupport.stopBair();
        BairCoreSupport.resetCore();
        AppContextProvider provider = new AppContextProvider(app);
        provider.setReportMode(1); // the core runs in this process, as in the remote service
        AppInfo2 settings = new AppInfo2("307", "1.3.0.1309", "zh", "1000");
        BairFacade.getInstance().installWithRetry(settings, provider, 1);
        // as the core's first request does (the download test makes none before its task)
        BpcManager.getInstance().initialize(app, settings, provider);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        if (fileHold != null) {
            fileHold.countDown();
        }
        // as when the core's last client goes: its stores are cleared and the report thread ends
        AtomicInteger clients = (AtomicInteger) field(CacheManager.class, "refCount").get(CacheManager.getInstance());
        while (clients.get() > 0) {
            CacheManager.getInstance().unregister();
        }
        Thread worker = (Thread) field(CacheManager.class, "worker").get(CacheManager.getInstance());
        worker.interrupt();
        try {
            worker.join(10000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        BairFacade.getInstance().shutdown();
        server.stop(0);
        standIn.stop();
    }

    /** An RPC goes to the server from the server config and its unpacked answer reaches the caller. */
    @Test
    public void a_rpcAnswerReachesCaller() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final int[] code = { -1 };
        final byte[][] data = new byte[1][];
        // the card server's export list (the data's cards.json)
        String id = BairFacade.getInstance().getCache().withAppInfo(null).send("997", "{\"cid\":\"0\"}".getBytes(), 4094,
                new RpcListener() {
                    @Override
                    public void onResult(String tag, int status, byte[] answer) {
                        code[0] = status;
                        data[0] = answer;
                        done.countDown();
                    }
                }, 30000);
        assertNotNull(id);
        assertTrue("no answer", done.await(30, TimeUnit.SECONDS));
        assertEquals(0, code[0]);
        assertEquals("{\"e\":101,\"r\":[\"1\"]}", new String(data[0]));
    }

    /** A task added to the core's download service is fetched to its path and reported done. */
    @Test
    public void b_addedTaskIsDownloadedAndReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = new DownloadService();
        service.init(app);
        final CountDownLatch done = new CountDownLatch(1);
        final ReportData[] result = new ReportData[1];
        File target = new File(app.getFilesDir(), "file.bin");
        String key = service.addTask(standIn.url("/files/module.dat"), target.getPath(), downloadConfig(), new DownloadCallback() {
                    @Override
                    public void onSuccess(ReportData data) {
                        result[0] = data;
                        done.countDown();
                    }

                    @Override
                    public void onFailed(ReportData data) {
                        done.countDown();
                    }
                });
        assertNotNull(key);
        assertTrue("no result", done.await(30, TimeUnit.SECONDS));
        assertNotNull("reported as failed", result[0]);
        assertEquals(5, result[0].getType());
        assertArrayEquals(Files.readAllBytes(standIn.data("module.dat").toPath()), Files.readAllBytes(target.toPath()));
        service.release();
    }

    /** An RPC cancelled while the server still holds it ends with the cancel status, not an answer. */
    @Test
    public void c_cancelledRpcEndsAsCancelled() throws Exception {
        ServerSocket holding = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")); // takes, never answers
        holding.setSoTimeout(30000);
        RuntimeEnvironment.getApplication().getSharedPreferences(ServerConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("rpc_url", "http://127.0.0.1:" + holding.getLocalPort() + "/rpc").commit();
        final CountDownLatch done = new CountDownLatch(1);
        final int[] code = { -1 };
        StorageProvider rpc = BairFacade.getInstance().getCache().withAppInfo(null);
        String id = rpc.send("997", "query".getBytes(), 4094, new RpcListener() {
            @Override
            public void onResult(String tag, int status, byte[] answer) {
                code[0] = status;
                done.countDown();
            }
        }, 30000);
        holding.accept(); // the request is on its way
        assertTrue(rpc.cancel(id));
        assertFalse(rpc.cancel(id)); // a request is cancelled once
        assertTrue("no result", done.await(30, TimeUnit.SECONDS));
        assertEquals(4, code[0]);
        holding.close();
    }

    /**
     * Cloud control asks the RPC server for the app's keys of each command id; the keys of a newer
     * version reach the callback and its task id is kept in the local key-value store for the next
     * request, where the client holds the server's version nothing new comes.
     */
    @Test
    public void d_cloudControlKeysComeOverRpcAndAreKept() throws Exception {
        final BlockingQueue<List<CloudControlResponse>> heard = new LinkedBlockingQueue<List<CloudControlResponse>>();
        List<ConfigEntry> keys = new ArrayList<ConfigEntry>();
        keys.add(new ConfigEntry(4, 0, null)); // the data's cloudcontrol.json: command 4 at version 1
        keys.add(new ConfigEntry(5, 2, null)); // command 5 at version 2, as the client holds it
        ConfigListener controller = BairFacade.getInstance().getLauncher().getCloudController(null);
        assertTrue(controller.checkCloudControl(keys, 5000, 600000, 4094, new ConfigCallback() {
            @Override
            public Boolean onCloudControlResult(List<CloudControlResponse> responses) {
                heard.add(responses);
                return false; // no further checks
            }
        }));

        List<CloudControlResponse> responses = heard.poll(30, TimeUnit.SECONDS);
        assertNotNull("no answer", responses);
        CloudControlResponse newer = responses.get(0).type == 4 ? responses.get(0) : responses.get(1);
        CloudControlResponse same = responses.get(0).type == 5 ? responses.get(0) : responses.get(1);
        assertEquals(1, newer.version);
        assertEquals("3", newer.items.get("wifiHistoryTime").value);
        assertEquals(1L, ConfigManager.getInstance().getLong("CloudControl_307_4", 0L));
        assertEquals(0, same.status);
        assertNull(same.items);
    }

    static class UpdateListener implements JobCallback {
        final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();

        public void onStart() {}
        public void onStop() {}
        public void onPause() {}
        public void onResume() {}
        public void onProgress(long written, long toBeWritten, long bytesPerSecond) {}
        public void onInfoReceived(VerUpdateInfo info) { events.add(info); }
        public void onSuccess(String filePath) { events.add(filePath); }
        public void onFailure(int errorCode, String errorReason) { events.add(errorReason); }
        public void onError(int errorCode, String errorReason) { events.add(errorReason); }
    }

    /**
     * App self-update: the check answer names the data's newer version and its package, which is
     * downloaded with the md5 of the answer; a package not signed like the app is refused, and where
     * the check is off (a debuggable build) the package goes to the system installer. A version not
     * above the client's is not offered.
     */
    @Test
    public void e_selfUpdateIsCheckedDownloadedVerifiedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UpdateListener listener = new UpdateListener();
        JobHandler updater = BairFacade.getInstance().getNetworkState().createUpdater(null, listener);
        assertTrue(updater.check(1, "", 0));
        VerUpdateInfo info = (VerUpdateInfo) listener.events.poll(30, TimeUnit.SECONDS);
        assertTrue(info.isNeedUpdate());
        assertEquals("1.4.0", info.getVersion()); // the data's version.json; the client is 1.3.0.1309
        assertEquals(standIn.url("/files/update.apk"), info.getDownloadUrl());

        File apk = new File(app.getFilesDir(), "update.apk");
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(updater.download(info.getDownloadUrl(), apk.getPath(), 4094));
        assertEquals("signature not matches", listener.events.poll(30, TimeUnit.SECONDS));

        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(updater.download(info.getDownloadUrl(), apk.getPath(), 4094));
        assertEquals(apk.getPath(), listener.events.poll(30, TimeUnit.SECONDS));
        assertEquals(info.getMd5(), Base64Util.md5(apk.getPath()));
        assertTrue(updater.install(apk.getPath(), 0));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk.getPath(), install.getData().getPath());

        File data = Files.createTempDirectory("data").toFile();
        Files.write(new File(data, "version.json").toPath(), "{\"v\":\"1.3.0.1309\"}".getBytes());
        StandInServer same = new StandInServer(data, data);
        same.pointAt(app);
        assertTrue(updater.check(1, "", 0));
        assertFalse(((VerUpdateInfo) listener.events.poll(30, TimeUnit.SECONDS)).isNeedUpdate());
        same.stop();
    }

    /**
     * A stat record that a client queued on disk (as StatReporter builds it and RequestTask stores
     * it while the core does not answer) is replayed once that client is gone, and leaves the queue
     * when the core has taken it.
     */
    @Test
    public void f_requestQueuedOnDiskIsReplayed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Parcel stat = Parcel.obtain();
        stat.writeInt(1);
        stat.writeInt(10);
        stat.writeString("307");
        stat.writeString("1.3.0.1309");
        stat.writeString("zh");
        stat.writeString("1000");
        stat.writeString("{\"924\":[{\"1\":\"queued\"}]}");
        stat.setDataPosition(0);
        BpcRequest request = new BpcRequest();
        request.setData(stat);
        request.setType(2);
        request.setPriority(2);
        Parcel queued = Parcel.obtain();
        request.writeToParcel(queued, 0);
        CacheEntry entry = new CacheEntry();
        entry.tag = request.getId();
        entry.ext = "gone-client";
        entry.data = queued.marshall();
        CacheStore disk = new CacheStore(app);
        disk.insert(entry);

        CacheManager.getInstance().addPendingKey("gone-client"); // as when that client's binder dies
        for (int i = 0; i < 100 && disk.findByTag(entry.tag) != null; i++) {
            Thread.sleep(100);
        }
        assertNull("not replayed", disk.findByTag(entry.tag));
    }

    private static ReportConfig downloadConfig() {
        ReportConfig config = new ReportConfig();
        config.setLogType(4094);
        config.setLogLevel(1);
        config.setInternalMode(true);
        return config;
    }

    /**
     * A running download is paused, then resumed to its end; another one is removed while it runs,
     * and one that waits for its start is removed before it.
     */
    @Test
    public void g_downloadIsPausedResumedAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = new DownloadService();
        service.init(app);
        final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
        DownloadCallback listener = new DownloadCallback() {
            @Override
            public void onPause(ReportData data) {
                events.add("pause");
            }

            @Override
            public void onSuccess(ReportData data) {
                events.add("success");
            }

            @Override
            public void onFailed(ReportData data) {
                events.add("failed");
            }

            @Override
            public void onCancel(ReportData data) {
                events.add("cancel");
            }
        };
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin";
        File target = new File(app.getFilesDir(), "paused.bin");

        fileArrived = new CountDownLatch(1);
        fileHold = new CountDownLatch(1);
        String key = service.addTask(url, target.getPath(), downloadConfig(), listener);
        assertTrue("not started", fileArrived.await(30, TimeUnit.SECONDS));
        assertTrue(service.pause(key));
        assertEquals("pause", events.poll(30, TimeUnit.SECONDS));
        assertEquals(2, service.getTaskInfo(key).getType());
        fileHold.countDown();
        Thread.sleep(2000); // resumed later, as a user does, once the stopped transfer has ended
        assertTrue(service.resume(key, listener));
        assertEquals("success", events.poll(30, TimeUnit.SECONDS));
        assertEquals(CONTENT.length, target.length());

        fileArrived = new CountDownLatch(1);
        fileHold = new CountDownLatch(1);
        String other = service.addTask(url + "?removed", new File(app.getFilesDir(), "removed.bin").getPath(),
                downloadConfig(), listener);
        assertTrue("not started", fileArrived.await(30, TimeUnit.SECONDS));
        assertTrue(service.cancel(other));
        assertEquals("cancel", events.poll(30, TimeUnit.SECONDS));

        ReportConfig later = downloadConfig();
        later.setMaxCacheSize(60000); // starts in a minute
        String waiting = service.addTask(url + "?waiting", new File(app.getFilesDir(), "waiting.bin").getPath(), later,
                listener);
        assertTrue(service.cancel(waiting));
        assertEquals("cancel", events.poll(30, TimeUnit.SECONDS));
        service.release();
    }

    /**
     * Through the app's download client, tasks whose expire time is 0 (no limit) are fetched: one
     * is paused, another removed.
     */
    @Test
    public void h_clientPausesAndRemovesTaskWithoutExpiry() throws Exception {
        final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
        DownloadCallback listener = new DownloadCallback() {
            @Override
            public void onPause(ReportData data) {
                events.add("pause");
            }

            @Override
            public void onCancel(ReportData data) {
                events.add("cancel");
            }
        };
        ReportConfig config = downloadConfig();
        config.setExpireTime(0);
        fileArrived = new CountDownLatch(1);
        fileHold = new CountDownLatch(1);
        UpDownloadApi client = BairFacade.getInstance().getStorage();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin?";
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        String key = client.addTask(url + "paused", new File(dir, "client.bin").getPath(), config, listener);
        assertTrue("not started", fileArrived.await(30, TimeUnit.SECONDS));
        assertTrue(client.pause(key));
        assertEquals("pause", events.poll(30, TimeUnit.SECONDS));

        fileHold.countDown();
        fileArrived = new CountDownLatch(1);
        fileHold = new CountDownLatch(1);
        config = downloadConfig(); // a task of its own id
        config.setExpireTime(0);
        key = client.addTask(url + "removed", new File(dir, "removed2.bin").getPath(), config, listener);
        assertTrue("not started", fileArrived.await(30, TimeUnit.SECONDS));
        assertTrue(client.cancel(key));
        assertEquals("cancel", events.poll(30, TimeUnit.SECONDS));
    }

    /** The download service, released and started again, still fetches a task and reports it. */
    @Test
    public void i_downloadServiceWorksAfterRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = new DownloadService();
        service.init(app);
        service.release();
        // the released dispatcher has ended before the service starts again
        ((Thread) field(TaskManager2.class, "thread").get(TaskManager2.getInstance(app))).join(10000);
        service.init(app);
        final CountDownLatch done = new CountDownLatch(1);
        File target = new File(app.getFilesDir(), "again.bin");
        service.addTask(standIn.url("/files/module.dat"), target.getPath(), downloadConfig(), new DownloadCallback() {
                    @Override
                    public void onSuccess(ReportData data) {
                        done.countDown();
                    }
                });
        assertTrue("no result", done.await(30, TimeUnit.SECONDS));
        assertArrayEquals(Files.readAllBytes(standIn.data("module.dat").toPath()), Files.readAllBytes(target.toPath()));
        service.release();
    }
}
