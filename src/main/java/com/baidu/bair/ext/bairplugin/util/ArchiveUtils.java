package com.baidu.bair.ext.bairplugin.util;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File helpers for installing plugin apks: copy, native library extraction, recursive delete.
 */
public class ArchiveUtils {

    public static boolean copyFile(String src, String dst) {
        try {
            File dstFile = new File(dst);
            File parent = dstFile.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            InputStream in = new FileInputStream(src);
            try {
                copy(in, dstFile);
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unpacks lib/&lt;abi&gt;/*.so of the device's preferred abi into dir.
     *
     * @return the library file names, or null when the apk can't be read
     */
    public static Set<String> extractLibraries(String apkPath, File dir) {
        String abi = Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0
                ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
        String prefix = "lib/" + abi + "/";
        Set<String> libs = new HashSet<String>();
        try {
            ZipFile zip = new ZipFile(apkPath);
            try {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    String name = entry.getName();
                    if (entry.isDirectory() || !name.startsWith(prefix) || !name.endsWith(".so")) {
                        continue;
                    }
                    String lib = name.substring(prefix.length());
                    if (lib.contains("/")) {
                        continue;
                    }
                    if (!dir.exists() && !dir.mkdirs()) {
                        return null;
                    }
                    InputStream in = zip.getInputStream(entry);
                    try {
                        copy(in, new File(dir, lib));
                    } finally {
                        in.close();
                    }
                    libs.add(lib);
                }
            } finally {
                zip.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return libs;
    }

    public static boolean copyLibrary(File dir, String lib, String destDir) {
        return copyFile(new File(dir, lib).getPath(), new File(destDir, lib).getPath());
    }

    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static void copy(InputStream in, File dst) throws IOException {
        OutputStream out = new FileOutputStream(dst);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
        }
    }
}
