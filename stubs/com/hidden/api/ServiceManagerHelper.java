/*
 * Stand-in for the outside library com.hidden.api (calls into hidden platform APIs). It reaches
 * the hidden android.os.ServiceManager by reflection; null when the platform refuses.
 */
package com.hidden.api;

import android.os.IBinder;

public class ServiceManagerHelper {

    public static IBinder getService(String name) {
        try {
            Class<?> sm = Class.forName("android.os.ServiceManager");
            return (IBinder) sm.getMethod("getService", String.class).invoke(null, name);
        } catch (Throwable e) {
            return null;
        }
    }
}
