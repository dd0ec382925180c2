package com.baidu.bair.impl.bairplugin.registry;

import java.io.File;

import dalvik.system.DexClassLoader;

/**
 * Loads an installed plugin apk once, so its dex is optimized at install time and not at the
 * first launch.
 */
public class PluginApkPreparer {
    static void prepare(String apkPath) {
        try {
            load(apkPath);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The plugin's own class loader over its apk, or null when the dex folder beside it can't be
     * made.
     */
    public static ClassLoader load(String apkPath) {
        File dexDir = new File(new File(apkPath).getParentFile(), "dex");
        if (!dexDir.exists() && !dexDir.mkdirs()) {
            return null;
        }
        return new DexClassLoader(apkPath, dexDir.getAbsolutePath(), null, PluginApkPreparer.class.getClassLoader());
    }
}
