package com.baidu.mobileguardian.engine.antivirus.scan;

import android.os.Environment;

import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.FileFilter;

/**
 * APK File filter
 */
public class ApkFileFilter implements FileFilter {

    /**
     * Computed once, when the class loads, from the external storage path, with a trailing slash.
     */
    private static String appDirPath = Environment.getExternalStorageDirectory().getPath() + "/"
            + "MobileGuardian" + "/";

    public ApkFileFilter() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public boolean accept(File pathname) {
        if (pathname == null)
            return false;
        if (appDirPath.equals(pathname.getAbsolutePath())) {
            return false;
        }
        // Every directory passes, so a caller walking the tree can descend into it. Other files
        // pass only with a lowercase ".apk" ending.
        if (pathname.isDirectory()) {
            return true;
        }
        if (pathname.getAbsolutePath().endsWith(".apk")) {
            return true;
        }
        return false;
    }

}
