package com.baidu.mobileguardian.antispam.util;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Gets a hidden system service interface: ServiceManager.getService(name), then Stub.asInterface.
 */
public class ReflectionUtil {

    public static Object getServiceInterface(String stubClassName, String serviceName) {
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Method getService = serviceManager.getMethod("getService", String.class);
            IBinder binder = (IBinder) getService.invoke(null, serviceName);
            if (binder == null) {
                return null;
            }
            Class<?> stub = Class.forName(stubClassName);
            Method asInterface = stub.getMethod("asInterface", IBinder.class);
            return asInterface.invoke(null, binder);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object getServiceObject(String stubClassName, String serviceName) {
        return getServiceInterface(stubClassName, serviceName);
    }
}
