package com.baidu.bair.ext.common.cache;

import android.content.Context;

import com.baidu.bair.impl.util.storage.FileUtils2;

import java.io.File;

/**
 * Empties bair's cache directory (&lt;cache dir&gt;/bair).
 */
public class CacheCleaner {

    public static void clean(Context context) {
        File dir = new File(FileUtils2.getCacheDirectory(context), "bair");
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
