/*
 * Mutable holder for one report's inputs, filled through chained setters by CrashReporter and read
 * back through its public fields to build the payload and the file name. A report carries either a
 * throwable, for exceptions, or a raw stack trace, for ANRs; sendImmediately is set only on the
 * uncaught-exception path.
 */
package com.baidu.bair.impl.crash;

import com.baidu.bairInject.Hack;

import java.util.List;
import java.util.Map;

public final class ReportData {
    public String type;
    public List<ReportField> fields;
    public boolean sendImmediately;
    public Thread thread;
    public Throwable throwable;
    public StackTraceElement[] stackTrace;
    public Map<String, String> extras;

    public ReportData() {
        // Reports default to background sending; only enableSendImmediately turns this on, and no
        // method turns it back off.
        sendImmediately = false;
        Class<Hack> hack = Hack.class;
    }

    public ReportData setType(String type) {
        this.type = type;
        return this;
    }

    public ReportData setFields(List<ReportField> fields) {
        this.fields = fields;
        return this;
    }

    public ReportData enableSendImmediately() {
        this.sendImmediately = true;
        return this;
    }

    public ReportData setThread(Thread thread) {
        this.thread = thread;
        return this;
    }

    public ReportData setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public ReportData setStackTrace(StackTraceElement[] stackTrace) {
        this.stackTrace = stackTrace;
        return this;
    }

    public ReportData setExtras(Map<String, String> extras) {
        this.extras = extras;
        return this;
    }
}
