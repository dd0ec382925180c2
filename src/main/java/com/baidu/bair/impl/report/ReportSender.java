/*
 * Uploads a crash report over HTTP. send packs the payload's body and header into one
 * length-prefixed byte block, combines it with a freshly built UsageReport JSON through
 * UsageReport.packPayload, and posts the result with 5 s connect and 8 s read timeouts. Only
 * IOException is wrapped in ReportException; other exceptions reach the caller unchanged.
 */
package com.baidu.bair.impl.report;

import android.content.Context;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.impl.crash.CrashReporter;
import com.baidu.bair.impl.crash.data.ReportPayload;
import com.baidu.bair.impl.device.UsageReport;
import com.baidu.bair.impl.crash.env.HttpConnection;
import com.baidu.bairInject.Hack;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

public class ReportSender implements ReportSender2 {
    public ReportSender() {
        // keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Big-endian encoding, with the most significant byte first: 258 (0x00000102) becomes {0, 0,
     * 1, 2}. The top byte needs no mask because >>> 24 leaves only 8 bits.
     */
    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        src[3] = (byte) (value & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[0] = (byte) (value >>> 24);
        return src;
    }

    @Override
    public void send(Context applicationContext, ReportPayload content) throws ReportException {
        try {
            // The setting bair.crash.url points the upload at another host (tests: this machine).
            final URL reportUrl = new URL(System.getProperty("bair.crash.url", "https://s.m.baidu.com/"));
            CrashReporter.LOG.debug(CrashReporter.TAG, "Connect to " + reportUrl.toString());
            final HttpConnection httpCon = new HttpConnection();
            final Map<String, String> headers = new TreeMap<String, String>();
            int CONNECTION_TIMEOUT_MILLIS = 5000;
            httpCon.setConnectTimeout(CONNECTION_TIMEOUT_MILLIS);
            int READ_TIMEOUT_MILLIS = 8000;
            httpCon.setReadTimeout(READ_TIMEOUT_MILLIS);
            headers.put("Content-Encoding", "gzip");
            httpCon.setHeaders(headers);

            // getBytes uses the platform default charset, so the recorded lengths are byte counts,
            // not character counts.
            byte[] bodyBytes = content.getBody().getBytes();
            byte[] headerBytes = content.getHeader().toString().getBytes();
            // The layout is a 4-byte body length, the body, a 4-byte header length, then the
            // header, and the 8 covers the two prefixes. Example: a 10-byte body and a 6-byte
            // header give 24 bytes, with the header length at offset 14 and the header at offset
            // 18.
            byte[] finalBytes = new byte[bodyBytes.length + headerBytes.length + 8];
            byte[] bodyLen = intToBytes(bodyBytes.length);
            int bigIndex = 0;
            System.arraycopy(bodyLen, 0, finalBytes, bigIndex, bodyLen.length);
            bigIndex += bodyLen.length;

            System.arraycopy(bodyBytes, 0, finalBytes, bigIndex, bodyBytes.length);
            bigIndex += bodyBytes.length;

            byte[] headerLen = intToBytes(headerBytes.length);
            System.arraycopy(headerLen, 0, finalBytes, bigIndex, headerLen.length);
            bigIndex += headerLen.length;

            System.arraycopy(headerBytes, 0, finalBytes, bigIndex, headerBytes.length);

            // The identity passed to UsageReport is fixed here and is not taken from the running
            // app.
            AppInfo2 appInfo2 = new AppInfo2("308", "1.1.0.673", "zh-cn", "1");
            UsageReport usageReport = new UsageReport("5");
            usageReport.buildReport(applicationContext, appInfo2, "crash tag");

            String payload = usageReport.toJsonString();
            byte[] orig = payload.getBytes();
            // Combines the JSON bytes with the framed crash data into the body that is posted.
            byte[] result = UsageReport.packPayload(orig, finalBytes);

            httpCon.post(reportUrl, result);
        } catch (IOException ex) {
            throw new ReportException("Error while sending report via Http", ex);
        }
    }
}
