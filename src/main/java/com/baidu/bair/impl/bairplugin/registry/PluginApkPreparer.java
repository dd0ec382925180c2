package com.baidu.bair.impl.bairplugin.registry;

import java.io.File;

import dalvik.system.DexClassLoader;

/**
 * Loads an installed plugin apk once, so its dex is optimized at install time and not at the
 * first launch.
 */
class PluginApkPreparer {
    static void prepare(String apkPath) {
        File dexDir = new File(new File(apkPath).getParentFile(), "dex");
        if (!dexDir.exists() && !dexDir.mkdirs()) {
            return;
        }
        try {
            new DexClassLoader(apkPath, dexDir.getAbsolutePath(), null, PluginApkPreparer.class.getClassLoader());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
