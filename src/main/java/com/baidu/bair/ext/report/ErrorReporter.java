package com.baidu.bair.ext.report;

import android.app.Application;

import com.baidu.bair.ext.crash.CrashCallback;
import com.baidu.bair.impl.crash.CrashReporter;

import java.util.Map;

/**
 * Public facade of the crash reporter: installs the hooks, carries the app's id, version and
 * channel into every report, and reports caught exceptions.
 */
public class ErrorReporter {

    private static ErrorReporter instance;

    private final CrashReporter reporter = new CrashReporter();

    public static synchronized ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public void init(Application application) {
        reporter.init(application);
    }

    public void attach(Application application) {
        init(application);
    }

    /** Debug mode keeps reports on the device and dumps the heap on OutOfMemoryError. */
    public void setDebugMode(boolean debugMode) {
        reporter.setDumpHprof(debugMode);
    }

    public void setAppInfo(String appId, String version, String channel) {
        reporter.putCustomData("app", "appid", appId);
        reporter.putCustomData("app", "version", version);
        reporter.putCustomData("app", "channel", channel);
    }

    /** bair's own record, kept beside the app's. */
    public void setup(String appId, String version, String channel) {
        reporter.putCustomData("bair", "appid", appId);
        reporter.putCustomData("bair", "version", version);
        reporter.putCustomData("bair", "channel", channel);
    }

    public void report(Throwable e, Map<String, String> extra) {
        reporter.reportJvmException(e, extra);
    }

    public void registerCallback(CrashCallback callback) {
        reporter.addCallback(callback);
    }
}
