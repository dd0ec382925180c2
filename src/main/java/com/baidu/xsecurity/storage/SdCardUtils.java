package com.baidu.xsecurity.storage;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 可写存储路径
 */
public class SdCardUtils {

    /**
     * Returns the mounted primary external storage and the secondary roots named by
     * SECONDARY_STORAGE, keeping only existing folders that can be written. Empty when none is.
     */
    public static List<String> listWritableStorage() {
        List<String> paths = new ArrayList<String>();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            addIfWritable(paths, Environment.getExternalStorageDirectory());
        }
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (!TextUtils.isEmpty(secondary)) {
            for (String path : secondary.split(File.pathSeparator)) {
                addIfWritable(paths, new File(path));
            }
        }
        return paths;
    }

    private static void addIfWritable(List<String> paths, File dir) {
        if (dir != null && dir.isDirectory() && dir.canWrite()
                && !paths.contains(dir.getAbsolutePath())) {
            paths.add(dir.getAbsolutePath());
        }
    }
}
