/*
 * Stores and reloads crash report payloads as files in the directory given by
 * ReportDirectory.of(context). saveReport writes the payload's JSON text under the given name, and
 * loadReport reads that file back and hands the text to ReportPayload.parse. CrashReporter saves
 * under a ".baircrash" name, and ReportSenderWorker loads by the names it lists from that
 * directory.
 */
package com.baidu.bair.impl.crash;

import android.content.Context;

import com.baidu.bair.impl.crash.data.ReportPayload;
import com.baidu.bairInject.Hack;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReportStore {

    private final Context context;

    public CrashReportStore(Context context) {
        this.context = context;
        Class<Hack> hack = Hack.class;
    }

    public ReportPayload loadReport(String reportFileName) throws IOException {
        File reportFile = new File(ReportDirectory.of(context), reportFileName);
        // If the named file does not exist, opening it throws FileNotFoundException, which is an
        // IOException; ReportSenderWorker treats that as a load failure and deletes the name.
        BufferedReader reader = new BufferedReader(new FileReader(reportFile));
        StringBuffer sb = new StringBuffer();
        try {
            String line = null;
            String newline = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append(newline);
            }
        } finally {
            reader.close();
        }
        ReportPayload report = ReportPayload.parse(sb.toString());
        return report;
    }

    public void saveReport(ReportPayload report, String reportFileName) throws IOException {
        File reportFile = new File(ReportDirectory.of(context), reportFileName);
        // FileWriter truncates any existing file with the same name, so saving twice under one
        // name keeps only the latest payload; the writer is closed in finally even when printing
        // fails.
        PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(reportFile)));
        try {
            writer.print(report.toJson().toString());
            writer.flush();
        } finally {
            writer.close();
        }
    }
}
