/*
 * Turns uncaught JVM exceptions, caught exceptions passed in by callers and ANR stack traces into
 * report payloads, writes each one as a ".baircrash" file and starts a ReportSenderWorker thread
 * to upload the pending files. init must run first: it binds the Application, prepares the custom
 * data store and constructs the three hooks with this reporter. Each report path records its stack
 * hash in ErrorReportCounter and stops building reports once that hash has been seen more than
 * three times on the same day. Uncaught exceptions are sent synchronously and then end the
 * process; the other kinds are sent in the background.
 */
package com.baidu.bair.impl.crash;

import android.app.Application;
import android.os.Debug;

import com.baidu.bair.ext.crash.CrashCallback;
import com.baidu.bair.ext.crash.CrashFilter;
import com.baidu.bair.ext.common.util.app.AppIdentity;
import com.baidu.bair.impl.crash.data.CustomDataStore;
import com.baidu.bair.impl.crash.data.ReportPayload;
import com.baidu.bair.impl.env.StackHasher;
import com.baidu.bair.impl.crash.hook.AnrHook;
import com.baidu.bair.impl.crash.hook.JvmExceptionHook;
import com.baidu.bair.impl.crash.hook.ThreadExceptionHook;
import com.baidu.bair.impl.logging.LogcatLogger;
import com.baidu.bair.impl.logging.Logger;
import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CrashReporter {

    /**
     * Public and non-final, so the logger can be swapped for every class that logs through
     * CrashReporter.LOG.
     */
    public static Logger LOG = new LogcatLogger();
    public static final String TAG = CrashReporter.class.getSimpleName();

    /**
     * Null until init; it also serves as the "already initialised" flag, and reportJvmException
     * returns early while it is null.
     */
    private Application application;

    private final CustomDataStore dataCollector = new CustomDataStore();
    private final List<CrashCallback> callbacks = new ArrayList<CrashCallback>();
    private final List<CrashFilter> reportFilters = new ArrayList<CrashFilter>();

    private boolean dumpHprof = false;

    public CrashReporter() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * Only the first call takes effect, and later calls, even with a different Application, are
     * ignored, so the hooks are created once; synchronized keeps two concurrent first calls from
     * both installing hooks.
     */
    public synchronized void init(Application application) {
        if (this.application == null) {
            this.application = application;
            this.dataCollector.init(application, new GregorianCalendar(), AppIdentity.of(application));
            new ThreadExceptionHook(this);
            new JvmExceptionHook(this);
            new AnrHook(this);
        }
    }

    public synchronized void onUncaughtException(Thread t, Throwable e) {
        CrashReporter.LOG.debugWithThrowable(CrashReporter.TAG, "UncaughtJVMException " + e.getClass().getSimpleName()
                + " for " + application.getPackageName() + "caught.", e);

        boolean shouldReport = true;
        // A filter that throws is logged and treated as allowing the report, so one failing filter
        // does not block reporting.
        for (CrashFilter reportFilter : reportFilters) {
            try {
                if (!reportFilter.shouldReport(t, e)) {
                    shouldReport = false;
                    CrashReporter.LOG.debug(TAG, "Report Filter don't allow to report.");
                    // fatalExit kills the process, so the break and the return below are reached
                    // only if the kill does not end execution at once.
                    fatalExit(e);
                    break;
                }
            } catch (Exception e2) {
                CrashReporter.LOG.error(TAG, "Report Filter exception:" + e2);
                e2.printStackTrace();
            }
        }
        if (!shouldReport) {
            return;
        }
        // recordReport returns how often this stack hash has been recorded today, counting this
        // call: the third identical crash of a day gives 3 and is reported, while the fourth gives
        // 4 and only exits.
        int count = ErrorReportCounter.getInstance(application).recordReport(StackHasher.hash(e));
        if (count > 3) {
            CrashReporter.LOG.debug(TAG, "Report ignore.");
            fatalExit(e);
        } else {
            CrashReporter.LOG.debug(TAG, "Building report...");
            Map<String, String> customData = new TreeMap<String, String>();
            // Callbacks run before the report is built and may add entries to customData, which
            // then become the report's extras.
            notifyCallbacks("JVMUncaughtException", customData);
            ReportData report = new ReportData();
            report.setType("JVMUncaughtException");
            report.setFields(ReportInfoProvider.uncaughtFields());
            report.setThread(t);
            report.setThrowable(e);
            report.setExtras(customData);
            // This is a crash from the uncaught handler, we need to send
            // it immediately.
            report.enableSendImmediately();
            // For this report sendReport joins the sender thread and then calls fatalExit, so the
            // log line after it normally never runs; with hprof dumping on, no worker starts and
            // the call returns.
            sendReport(report);
            CrashReporter.LOG.debug(TAG, "Report sent.");
        }
    }

    /**
     * Entry point for exceptions handed in by callers; unlike the uncaught path it applies no
     * filters and never ends the process.
     */
    public synchronized void reportJvmException(Throwable e, Map<String, String> extra) {
        if (application == null) {
            return;
        }
        CrashReporter.LOG.debugWithThrowable(CrashReporter.TAG, "JVMException " + e.getClass().getSimpleName() + " for "
                + application.getPackageName() + "received.", e);

        int count = ErrorReportCounter.getInstance(application).recordReport(StackHasher.hash(e));
        if (count > 3) {
            CrashReporter.LOG.debug(TAG, "Report ignore.");
            // No new file is written here; if the report directory already holds pending files, a
            // sender thread is started for them.
            checkReportOnStart();
        } else {
            CrashReporter.LOG.debug(TAG, "Building report...");
            // A caller-supplied map is used as is, so callbacks write their entries into the
            // caller's own map.
            Map<String, String> customData = extra == null ? new TreeMap<String, String>() : extra;
            notifyCallbacks("JVMException", customData);
            ReportData report = new ReportData();
            report.setType("JVMException");
            report.setFields(ReportInfoProvider.jvmFields());
            report.setThrowable(e);
            report.setExtras(customData);
            sendReport(report);
            CrashReporter.LOG.debug(TAG, "Report sent.");
        }
    }

    /**
     * The stack trace array is hashed for the daily count and stored on the report, because an ANR
     * has no Throwable to carry it.
     */
    public synchronized void reportAnr(StackTraceElement[] strackTrace) {
        CrashReporter.LOG.debug(CrashReporter.TAG, "ANR for " + application.getPackageName() + "caught.");

        int count = ErrorReportCounter.getInstance(application).recordReport(StackHasher.hash(strackTrace));
        if (count > 3) {
            CrashReporter.LOG.debug(TAG, "Report ignore.");
            checkReportOnStart();
        } else {
            CrashReporter.LOG.debug(TAG, "Building report...");
            Map<String, String> customData = new TreeMap<String, String>();
            notifyCallbacks("ANR", customData);
            ReportData report = new ReportData();
            report.setType("ANR");
            report.setFields(ReportInfoProvider.anrFields());
            report.setStackTrace(strackTrace);
            report.setExtras(customData);
            sendReport(report);
            CrashReporter.LOG.debug(TAG, "Report sent.");
        }
    }

    /**
     * Values are kept in the data store and reach later reports through toPayload in sendReport.
     */
    public void putCustomData(String type, String key, String value) {
        this.dataCollector.put(type, key, value);
    }

    public void addCallback(CrashCallback callback) {
        this.callbacks.add(callback);
    }

    /**
     * When true, an out-of-memory crash also gets a heap dump next to its report, and this class
     * starts no sender thread.
     */
    public void setDumpHprof(boolean dumpHprof) {
        this.dumpHprof = dumpHprof;
    }

    /**
     * Builds the payload, names the file, optionally dumps the heap, writes the ".baircrash" file
     * and, unless hprof dumping is on, starts the sender; for sendImmediately reports it waits for
     * the upload and then ends the process.
     */
    private void sendReport(ReportData report) {
        CrashReporter.LOG.debug(TAG, "Create report data...");
        final ReportPayload data = this.dataCollector.toPayload(report);
        String reportFileName = buildReportName(report, data);

        // The dump happens only when it is enabled, a Throwable exists (ANR reports have none) and
        // an OutOfMemoryError appears somewhere in the cause chain.
        if (this.dumpHprof && report.throwable != null && isOutOfMemory(report.throwable)) {
            try {
                CrashReporter.LOG.debug(TAG, "Dump hprof report data...");
                // The dump shares the report's base name, for example
                // "JVMUncaughtException-<hash>-<millis>.bairhprof" beside the matching
                // ".baircrash" file; a failure is logged and the report is still written.
                Debug.dumpHprofData(ReportDirectory.of(this.application) + "/" + reportFileName + ".bairhprof");
            } catch (Exception e) {
                CrashReporter.LOG.debug(TAG, "Dump hprof report data failed.");
            }
        }

        // The file is written before any sending, so the worker, which lists files on disk, finds
        // this report.
        writeReportFile(reportFileName + ".baircrash", data);

        if (!this.dumpHprof) {
            CrashReporter.LOG.debug(TAG, "About to start ReportSenderWorker");
            ReportSenderWorker worker = startSenderWorker();
            if (report.sendImmediately) {
                // Wait for the sender thread to finish before exiting.
                try {
                    // join blocks the crashing thread until the worker has tried every pending
                    // file, so the upload is attempted before fatalExit; an interrupt cuts the
                    // wait short, but the exit still follows.
                    worker.join();
                } catch (InterruptedException e1) {
                    CrashReporter.LOG.debug(TAG, "ReportSenderWorker Failed");
                }
                fatalExit(report.throwable);
            }
        }
    }

    /**
     * Joins the type, the stack hash if there is one, and the current time in milliseconds with
     * dashes: an ANR with hash h at time t gives "ANR-h-t", and a report with neither throwable
     * nor stack trace gives "type-t".
     */
    private String buildReportName(ReportData report, final ReportPayload data) {
        long time = new GregorianCalendar().getTimeInMillis();
        String reportFileName = report.type + "-";
        if (report.throwable != null) {
            reportFileName += StackHasher.hash(report.throwable) + "-";
        } else if (report.stackTrace != null) {
            reportFileName += StackHasher.hash(report.stackTrace) + "-";
        }
        reportFileName += time;
        return reportFileName;
    }

    /**
     * Failures are only logged, so a report that cannot be written is lost while crash handling
     * carries on.
     */
    private void writeReportFile(String reportFileName, final ReportPayload data) {
        try {
            CrashReporter.LOG.debug(CrashReporter.TAG, "Writing crash report file " + reportFileName + ".");
            CrashReportStore crashReportStore = new CrashReportStore(application);
            crashReportStore.saveReport(data, reportFileName);
        } catch (Exception e) {
            CrashReporter.LOG.debugWithThrowable(CrashReporter.TAG, "An error occurred while writing the report file...",
                    e);
        }
    }

    /**
     * The started thread is returned so the uncaught path can join it.
     */
    private ReportSenderWorker startSenderWorker() {
        // Send reports on a background thread via the worker.
        ReportSenderWorker worker = new ReportSenderWorker(application);
        worker.start();
        return worker;
    }

    /**
     * Logs, then kills this app's own process; System.exit(10) runs only if killProcess returns
     * before the process is gone.
     */
    private void fatalExit(Throwable e) {
        CrashReporter.LOG.debugWithThrowable(CrashReporter.TAG, application.getPackageName() + " fatal error : "
                + e.getMessage(), e);
        CrashReporter.LOG.debug(CrashReporter.TAG, "End application");
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    /**
     * Starts a sender only when hprof dumping is off and the report directory already holds files;
     * nothing waits for that thread.
     */
    private void checkReportOnStart() {
        if (!this.dumpHprof) {
            ReportDirectory crashReportDirectory = new ReportDirectory(this.application);
            String[] reportFiles = crashReportDirectory.listReports();
            if (reportFiles != null && reportFiles.length > 0) {
                CrashReporter.LOG.debug(CrashReporter.TAG, "About to start ReportSenderWorker from #checkReportOnApplicationStart");
                startSenderWorker();
            }
        }
    }

    /**
     * Callbacks run in the order they were added, and an exception from one propagates out of the
     * calling report method, so that report is not built.
     */
    private void notifyCallbacks(String type, Map<String, String> extra) {
        for (CrashCallback callback : this.callbacks) {
            callback.onPreBuildErrorReport(type, extra);
        }
    }

    /**
     * Matches by exact class name, so subclasses of OutOfMemoryError do not count, and it walks
     * the causes recursively: a RuntimeException caused by an OutOfMemoryError returns true.
     */
    private boolean isOutOfMemory(Throwable throwable) {
        if ("java.lang.OutOfMemoryError".equals(throwable.getClass().getName())) {
            return true;
        } else {
            Throwable cause = throwable.getCause();
            if (cause == null) {
                return false;
            } else {
                return isOutOfMemory(cause);
            }
        }
    }
}
