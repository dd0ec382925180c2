package com.baidu.mobileguardian.common.binder;

import android.os.IBinder;

/**
 * 取系统服务的binder: 通过隐藏的ServiceManager反射取得, 反射不可用时 isAvailable 为false.
 */
public class BinderProvider {
    private static java.lang.reflect.Method sGetService;
    private static boolean sResolved;

    private static synchronized java.lang.reflect.Method getMethod() {
        if (!sResolved) {
            sResolved = true;
            try {
                sGetService = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
            } catch (Throwable e) {
                sGetService = null;
            }
        }
        return sGetService;
    }

    public static boolean isAvailable() {
        return getMethod() != null;
    }

    public static IBinder getService(String name) {
        java.lang.reflect.Method m = getMethod();
        if (m == null) {
            return null;
        }
        try {
            return (IBinder) m.invoke(null, name);
        } catch (Throwable e) {
            return null;
        }
    }
}
