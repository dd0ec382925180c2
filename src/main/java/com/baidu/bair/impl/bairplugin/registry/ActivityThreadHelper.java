package com.baidu.bair.impl.bairplugin.registry;

/**
 * The process's android.app.ActivityThread (a hidden class), or null.
 */
public class ActivityThreadHelper {
    public static Object currentActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
