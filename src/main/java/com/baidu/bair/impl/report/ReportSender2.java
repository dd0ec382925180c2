package com.baidu.bair.impl.report;

import android.content.Context;

import com.baidu.bair.impl.crash.data.ReportPayload;

/**
 * Uploads one crash report.
 */
public interface ReportSender2 {
    void send(Context context, ReportPayload report) throws ReportException;
}
