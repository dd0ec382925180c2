/*
 * Sends a POST with a string body and returns the response body as a string. postRequest gets its
 * connection from openConnection, which goes through NetworkUtils so a mobile proxy may apply,
 * then sets the timeouts and method. After the encoded body is written, readResponse picks the
 * normal or error stream, unwraps gzip or deflate according to Content-Encoding, and reads
 * everything through StreamUtils. Instances come only from createDefault, and each request
 * disconnects its connection when done.
 */
package com.baidu.xsecurity.common.util.net;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.xsecurity.common.util.io.IoUtils;
import com.baidu.xsecurity.common.util.io.StreamUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Http客户端
 *
 */
public class HttpClient {
    private int connectTimeout;

    private int readTimeout;

    private boolean debugMode = false;

    private HttpClient(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        // 引用注入的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    public static HttpClient createDefault() {
        // Connect timeout is 2000 ms and read timeout is 3000 ms.
        return new HttpClient(2000, 3000);
    }

    public String postRequest(Context context, String url, String post, String charset,
            HashMap<String, String> header, boolean useErrStream) throws IOException {
        HttpURLConnection con = openConnection(context, url, true, charset, header);
        DataOutputStream ds = null;
        try {
            // The body is written before the response is read, and it is encoded with the given
            // charset name; an unknown name makes getBytes throw UnsupportedEncodingException,
            // which is an IOException.
            ds = new DataOutputStream(con.getOutputStream());
            ds.write(post.getBytes(charset));
            ds.flush();

            String response = readResponse(con, useErrStream);

            return response;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e.toString());
        } finally {
            IoUtils.close(ds);
            if (con != null) {
                con.disconnect();
            }
        }
    }

    private HttpURLConnection openConnection(Context context, String url, boolean isPost,
            String charSet, HashMap<String, String> header) throws IOException {
        HttpURLConnection con = NetworkUtils.openConnection(context, url);

        con.setConnectTimeout(connectTimeout);
        con.setReadTimeout(readTimeout);
        con.setDoInput(true);
        con.setUseCaches(false);
        con.setRequestProperty("Charset", charSet);

        if (isPost) {
            con.setDoOutput(true);
            con.setRequestMethod("POST");
        } else {
            con.setRequestMethod("GET");
        }

        return con;
    }

    private String readResponse(HttpURLConnection con, boolean useErrStream) throws IOException {
        String contentEncoding = con.getContentEncoding();

        InputStream in = null;

        try {
            // With useErrStream set, an IOException from getInputStream, which HttpURLConnection
            // raises for error statuses, falls back to the error stream so the server's error body
            // is still returned.
            if (useErrStream) {
                try {
                    in = con.getInputStream();
                } catch (IOException e) {
                    in = con.getErrorStream();
                }
            } else {
                in = con.getInputStream();
            }
        } catch (IllegalStateException e) {
        }

        if (in == null) {
            throw new IOException("HttpURLConnection.getInputStream() returned null");
        }

        if (contentEncoding != null && contentEncoding.contains("gzip")) {
            in = new GZIPInputStream(in);
        } else if (contentEncoding != null && contentEncoding.contains("deflate")) {
            in = new InflaterInputStream(in);
        }

        try {
            byte[] buf = StreamUtils.readAllBytes(in);
            String response = new String(buf);
            return response;
        } finally {
            IoUtils.close(in);
        }
    }

}
