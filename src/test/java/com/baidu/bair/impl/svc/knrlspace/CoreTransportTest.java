package com.baidu.bair.impl.svc.knrlspace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.bair.ext.svc.config.DownloadCallback;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.rpc.RpcListener;
import com.baidu.bair.impl.report.device.codec.PayloadCodec;
import com.baidu.bair.impl.svc.cache.BpcManager;
import com.baidu.bair.impl.svc.cache.CacheManager;
import com.baidu.bair.impl.svc.core.ServerConfig;
import com.baidu.bair.impl.svc.knrlspace.dispatch.DownloadService;
import com.baidu.bair.impl.svc.knrlspace.dispatch.TaskManager2;
import com.baidu.bair.impl.svc.userknrl.SvcFramework;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The core's transport as the remote process runs it (both tests share the process-wide core, so
 * they run in a fixed order): an RPC through the in-process channel, then a download task.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CoreTransportTest {
    private static final byte[] ANSWER = "{\"r\":{\"e\":0}}".getBytes();
    private static final byte[] CONTENT = "download manager payload".getBytes();
    private HttpServer server;
    private volatile int requestLength;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rpc", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                int n = 0;
                while (in.read() != -1) {
                    n++;
                }
                requestLength = n;
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(zipped);
                gzip.write(ANSWER);
                gzip.close();
                byte[] body = PayloadCodec.encode(zipped.toByteArray());
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.createContext("/file.bin", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, CONTENT.length);
                OutputStream out = exchange.getResponseBody();
                out.write(CONTENT);
                out.close();
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(ServerConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("rpc_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/rpc").commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppStartSupport.stopBair();
        resetCore();
        AppContextProvider provider = new AppContextProvider(app);
        provider.setReportMode(1); // the core runs in this process, as in the remote service
        AppInfo2 settings = new AppInfo2("307", "1.3.0.1309", "zh", "1000");
        BairFacade.getInstance().installWithRetry(settings, provider, 1);
        // as the core's first request does (the download test makes none before its task)
        BpcManager.getInstance().initialize(app, settings, provider);
    }

    /**
     * The core's parts are process singletons set up once, with the application (and database) of
     * the first test that reached them; stop their threads and set them up anew for this test.
     */
    private static void resetCore() throws ReflectiveOperationException {
        ((Thread) field(CacheManager.class, "worker").get(CacheManager.getInstance())).interrupt();
        field(CacheManager.class, "instance").set(null, null);
        field(BpcManager.class, "instance").set(null, null);
        ((Thread) field(TaskManager2.class, "thread").get(TaskManager2.getInstance(null))).interrupt();
        field(TaskManager2.class, "instance").set(null, null);
        field(SvcFramework.class, "initCount").set(AppEnvironment.getInstance(), 0);
        ((List<?>) field(SvcFramework.class, "services").get(AppEnvironment.getInstance())).clear();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @After
    public void tearDown() {
        BairFacade.getInstance().shutdown();
        server.stop(0);
    }

    /** An RPC goes to the server from the server config and its unpacked answer reaches the caller. */
    @Test
    public void a_rpcAnswerReachesCaller() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final int[] code = { -1 };
        final byte[][] data = new byte[1][];
        String id = BairFacade.getInstance().getCache().withAppInfo(null).send("997", "query".getBytes(), 4094,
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
        assertArrayEquals(ANSWER, data[0]);
        assertTrue(requestLength > 0);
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
        ReportConfig config = new ReportConfig();
        config.setLogType(4094);
        config.setLogLevel(1);
        config.setInternalMode(true);

        String key = service.addTask("http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin",
                target.getPath(), config, new DownloadCallback() {
                    @Override
                    public void onSuccess(ReportData data) {
                        result[0] = data;
                        done.countDown();
                    }

                    @Override
                    public void onFailed(ReportData data) {
                        result[0] = data;
                        done.countDown();
                    }
                });
        assertNotNull(key);
        assertTrue("no result", done.await(30, TimeUnit.SECONDS));
        assertEquals(5, result[0].getType());
        byte[] saved = new byte[CONTENT.length];
        FileInputStream in = new FileInputStream(target);
        assertEquals(CONTENT.length, in.read(saved));
        in.close();
        assertArrayEquals(CONTENT, saved);
        service.release();
    }
}
