package com.baidu.bair.impl.crash.env;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One HTTP POST with timeouts and headers. A status other than 2xx is an IOException.
 */
public class HttpConnection {

    private int connectTimeout = 3000;
    private int readTimeout = 3000;
    private Map<String, String> headers;

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void post(URL url, byte[] content) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            conn.setFixedLengthStreamingMode(content.length);
            OutputStream out = conn.getOutputStream();
            out.write(content);
            out.close();
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("Host returned error code " + code);
            }
            InputStream in = conn.getInputStream();
            byte[] buffer = new byte[1024];
            while (in.read(buffer) != -1) {
                // drain the response
            }
            in.close();
        } finally {
            conn.disconnect();
        }
    }
}
