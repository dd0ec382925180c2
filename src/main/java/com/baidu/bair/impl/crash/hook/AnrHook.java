package com.baidu.bair.impl.crash.hook;

import android.os.FileObserver;
import android.os.Looper;

import com.baidu.bair.impl.crash.CrashReporter;

/**
 * Watches the system's ANR trace directory. When a trace file is written while this process is
 * alive, the main thread's stack is reported as an ANR.
 */
public class AnrHook extends FileObserver {

    private final CrashReporter reporter;

    public AnrHook(CrashReporter reporter) {
        super("/data/anr/", FileObserver.CLOSE_WRITE);
        this.reporter = reporter;
        startWatching();
    }

    @Override
    public void onEvent(int event, String path) {
        if (path != null && path.contains("trace")) {
            reporter.reportAnr(Looper.getMainLooper().getThread().getStackTrace());
        }
    }
}
