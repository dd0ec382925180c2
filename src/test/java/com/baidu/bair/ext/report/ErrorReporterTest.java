package com.baidu.bair.ext.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.FileObserver;

import com.baidu.bair.ext.crash.CrashCallback;
import com.baidu.bair.impl.crash.CrashReporter;
import com.baidu.bair.impl.crash.ReportDirectory;
import com.baidu.bair.impl.crash.hook.AnrHook;
import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {
    /** surefire's setting (this machine), put back after each test */
    private final String crashUrl = System.getProperty("bair.crash.url");

    private Thread.UncaughtExceptionHandler previousHandler;
    private Application app;
    private StandInServer standIn;

    @Before
    public void setUp() throws Exception {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Field instance = ErrorReporter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        ErrorReporter.getInstance().init(app);
        ErrorReporter.getInstance().setAppInfo("307", "1.3.0.1309", "1000");
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        if (standIn != null) {
            standIn.stop();
        }
        System.setProperty("bair.crash.url", crashUrl);
    }

    private void pointAtClosedPort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        System.setProperty("bair.crash.url", "http://127.0.0.1:" + port + "/");
    }

    private String[] waitForReports(int count) throws InterruptedException {
        String[] files = new ReportDirectory(app).listReports();
        for (int i = 0; i < 100 && files.length != count; i++) {
            Thread.sleep(50);
            files = new ReportDirectory(app).listReports();
        }
        return files;
    }

    /** A caught exception becomes a crash file, is posted as a packed frame with the app's and bair's records, and deleted when sent. */
    @Test
    public void caughtExceptionIsSentWithCallbackDataAndDeleted() throws Exception {
        standIn = StandInServer.start();
        standIn.pointAt(app);
        ErrorReporter.getInstance().registerCallback(new CrashCallback() {
            @Override
            public void onPreBuildErrorReport(String errorID, Map<String, String> values) {
                values.put("LogCache", "last lines of " + errorID);
            }
        });
        AppStartSupport.start(); // the bair framework puts its own record beside the app's
        Map<String, String> extra = new HashMap<String, String>();
        ErrorReporter.getInstance().report(new IllegalStateException("config broken"), extra);

        List<String> crashes = BairCoreSupport.reports(standIn, "crash");
        for (int i = 0; i < 200 && crashes.isEmpty(); i++) {
            Thread.sleep(50);
            crashes = BairCoreSupport.reports(standIn, "crash");
        }
        String frame = crashes.get(0);
        assertTrue(frame.contains("config broken"));
        assertTrue(frame.contains("last lines of JVMException"));
        assertTrue(frame.contains("\"appid\":\"307\""));
        assertTrue(frame.contains("\"bair\":{\"appid\":\"308\""));
        assertEquals(0, waitForReports(0).length);
    }

    /** Over three reports of one stack a day are not built; unsent files stay for a later try. */
    @Test
    public void sameStackIsKeptAtMostThreeTimesADay() throws Exception {
        pointAtClosedPort();
        for (int i = 0; i < 4; i++) {
            ErrorReporter.getInstance().report(new RuntimeException("disk full " + i), null);
            // one report name per millisecond; lets each failed upload finish before the next file
            Thread.sleep(200);
        }
        Thread.sleep(500);
        String[] files = new ReportDirectory(app).listReports();
        assertEquals(3, files.length);
        for (String name : files) {
            assertTrue(name.startsWith("JVMException-"));
            new File(ReportDirectory.of(app), name).delete();
        }
    }

    /** A trace written to the ANR directory makes an ANR report of the main thread. */
    @Test
    public void anrTraceBecomesAnrReport() throws Exception {
        pointAtClosedPort();
        Field reporter = ErrorReporter.class.getDeclaredField("reporter");
        reporter.setAccessible(true);
        AnrHook hook = new AnrHook((CrashReporter) reporter.get(ErrorReporter.getInstance()));
        hook.stopWatching();
        hook.onEvent(FileObserver.CLOSE_WRITE, "traces.txt");
        String[] files = waitForReports(1);
        assertEquals(1, files.length);
        assertTrue(files[0].startsWith("ANR-"));
        new File(ReportDirectory.of(app), files[0]).delete();
    }
}
