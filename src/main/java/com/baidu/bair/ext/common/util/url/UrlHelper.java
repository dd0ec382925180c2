package com.baidu.bair.ext.common.util.url;

/**
 * Makes a URL string fit for java.net.URL: trimmed, with a scheme (http when none is given) and
 * without raw spaces.
 */
public class UrlHelper {

    public static String normalize(String url) {
        String result = url.trim();
        if (!result.contains("://")) {
            result = "http://" + result;
        }
        return result.replace(" ", "%20");
    }
}
