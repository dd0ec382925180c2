/*
 * Background thread that uploads every pending report file: it lists the report directory, loads
 * each file through CrashReportStore, sends it with ReportSender and deletes it after a successful
 * send. CrashReporter starts it after writing a report, or when files are already waiting, and
 * joins it for uncaught exceptions. Each run works on the file list taken at its start.
 */
package com.baidu.bair.impl.crash;

import android.content.Context;

import com.baidu.bair.impl.crash.data.ReportPayload;
import com.baidu.bair.impl.report.ReportException;
import com.baidu.bair.impl.report.ReportSender;
import com.baidu.bair.impl.report.ReportSender2;
import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class ReportSenderWorker extends Thread {
    private final Context context;

    public ReportSenderWorker(Context context) {
        this.context = context;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        sendReports(context);
    }

    private void sendReports(Context context) {
        CrashReporter.LOG.debug(CrashReporter.TAG, "#checkAndSendReports - start");

        ReportDirectory crashReportDirectory = new ReportDirectory(context);
        // Names are compared as plain strings; because CrashReporter names start with the type and
        // hash before the millisecond time, only files that share a type and hash come out in time
        // order.
        String[] reportFiles = crashReportDirectory.listReports();

        // Order files by ascending creation date, so we can send oldest reports
        // first
        Arrays.sort(reportFiles);

        // After a success the file is deleted and the loop continues; a ReportException keeps the
        // file for a later run and moves on; a RuntimeException or IOException deletes the file
        // and ends this run, leaving the remaining files for the next worker.
        for (String reportFileName : reportFiles) {
            CrashReporter.LOG.debug(CrashReporter.TAG, "Sending file " + reportFileName);
            try {
                CrashReportStore crashReportStore = new CrashReportStore(context);
                ReportPayload data = crashReportStore.loadReport(reportFileName);

                sendReport(data);
                deleteReportFile(context, reportFileName);
            } catch (RuntimeException e) {
                CrashReporter.LOG.errorWithThrowable(CrashReporter.TAG, "Failed to send crash reports for " + reportFileName, e);
                // Just delete the file after an error
                deleteReportFile(context, reportFileName);
                break;
            } catch (IOException e) {
                CrashReporter.LOG.errorWithThrowable(CrashReporter.TAG, "Failed to load crash report for " + reportFileName, e);
                // Just delete a misformatted file after an error
                deleteReportFile(context, reportFileName);
                break;
            } catch (ReportException e) {
                CrashReporter.LOG.errorWithThrowable(CrashReporter.TAG, "Failed to send crash report for " + reportFileName, e);
            }
        }

        CrashReporter.LOG.debug(CrashReporter.TAG, "#checkAndSendReports - finish");
    }

    /**
     * Send a report.
     * 
     * @throws ReportException
     */
    private void sendReport(ReportPayload report) throws ReportException {
        // A new ReportSender is created for each report; a failure is logged here and rethrown, so
        // sendReports keeps the file.
        ReportSender2 sender = new ReportSender();
        try {
            CrashReporter.LOG.debug(CrashReporter.TAG, "Sending report using " + sender.getClass().getName());
            sender.send(this.context, report);
            CrashReporter.LOG.debug(CrashReporter.TAG, "Sent report using " + sender.getClass().getName());
        } catch (ReportException e) {
            CrashReporter.LOG.warn(CrashReporter.TAG, "Report send failed using " + sender.getClass().getName());
            throw e;
        }
    }

    /**
     * The name is resolved against the same directory used for loading; anything that is not a
     * regular file is skipped, and a failed delete is only logged, so that file is picked up again
     * on the next run.
     */
    private void deleteReportFile(Context context, String fileName) {
        File report = new File(ReportDirectory.of(context), fileName);
        if (report.isFile()) {
            final boolean deleteOk = report.delete();
            if (!deleteOk) {
                CrashReporter.LOG.warn(CrashReporter.TAG, "Could not delete error report : " + fileName);
            }
        }
    }
}
