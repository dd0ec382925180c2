/*
 * Posts a UTF-8 body to a URL extended with auth_ver=2, a millisecond-time nonce and optional
 * extra query text. It uses the default HttpClient with no extra headers and no fallback to the
 * error stream.
 */
package com.baidu.xsecurity.common.util.net;

import android.content.Context;

import java.io.IOException;

/**
 * Request工具类
 */
public class RequestUtils {

    public static String postSignedRequest(Context context, String url, String post, String hexStr) throws IOException {
        HttpClient client = HttpClient.createDefault();
        String signedUrl = buildSignedUrl(context, url, hexStr);

        String response = client.postRequest(context, signedUrl, post, "utf-8", null, false);

        return response;
    }

    public static String buildSignedUrl(Context context, String url, String hexStr) {
        long nonce = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(url);

        // 判断URL是否包含参数
        if (!url.contains("?")) {
            sb.append('?');
        } else {
            if (!url.endsWith("?")) {
                sb.append("&");
            }
        }

        sb.append("auth_ver=2");
        sb.append("&nonce=").append(nonce);

        // hexStr is appended after "&" exactly as given and is not encoded here, so it must
        // already be in query form.
        if (hexStr != null) {
            sb.append("&");
            sb.append(hexStr);
        }

        return sb.toString();
    }


}
