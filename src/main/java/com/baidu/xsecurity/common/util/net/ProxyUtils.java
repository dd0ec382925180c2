/*
 * Looks up the system HTTP proxy host and port for a URL, choosing the method by API level. Before
 * 16 it uses the context-based android.net.Proxy getters, from 17 the default getters, and on 16
 * exactly a reflective call to Proxy.getProxy that is resolved once in the static block. Host and
 * port are fetched separately, so on 16 the reflective call runs twice per connection. When no
 * proxy is set, the host is null and the port is -1.
 */
package com.baidu.xsecurity.common.util.net;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;

/**
 * 代理工具类
 */
public class ProxyUtils {

    /**
     * Stays null when the platform has no public getProxy(Context, String), in which case API 16
     * reports no proxy.
     */
    private static Method getProxyMethod;

    static {
        Method method;
        try {
            method = Proxy.class.getMethod(
                    "getProxy", new Class[]{Context.class, String.class});
        } catch (NoSuchMethodException e) {
            method = null;
        }
        getProxyMethod = method;
    }

    /**
     * 获得 代理 Host.
     *
     * @param context context
     * @param url     url
     * @return Proxy Host
     */
    public static String getProxyHost(Context context, String url) {
        String host = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            host = Proxy.getHost(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            host = Proxy.getDefaultHost();
        } else if (getProxyMethod != null) {
            try {
                java.net.Proxy proxy = (java.net.Proxy) getProxyMethod.invoke(null, context, url);
                // NO_PROXY is compared by identity; a direct result, or a reflective failure,
                // leaves host as null.
                if (proxy != null && proxy != java.net.Proxy.NO_PROXY) {
                    host = ((InetSocketAddress) proxy.address()).getHostName();
                }
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }
        }

        return host;
    }

    /**
     * 获得 代理host 对应的 Port.
     *
     * @param context context
     * @param url     url
     * @return Proxy Port
     */
    public static int getProxyPort(Context context, String url) {
        int port = -1;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            port = Proxy.getPort(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            port = Proxy.getDefaultPort();
        } else if (getProxyMethod != null) {
            try {
                java.net.Proxy proxy = (java.net.Proxy) getProxyMethod.invoke(null, context, url);
                if (proxy != null && proxy != java.net.Proxy.NO_PROXY) {
                    port = ((InetSocketAddress) proxy.address()).getPort();
                }
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }
        }

        return port;
    }

}
