package com.baidu.bair.impl.svc.userknrl.data.report.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 上报数据的 HTTP POST
 */
public class HttpSender {

    /**
     * POSTs data (already packed by UsageReport) to url.
     *
     * @return true when the server answers 200; false for a null url, a network error or any
     *         other answer
     */
    public static boolean post(String url, byte[] data) throws IOException {
        if (url == null || data == null) {
            return false;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("Content-Encoding", "gzip");
            conn.setFixedLengthStreamingMode(data.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (IOException e) {
            // A failed connection is a failed send: the caller keeps the data and tries again.
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
