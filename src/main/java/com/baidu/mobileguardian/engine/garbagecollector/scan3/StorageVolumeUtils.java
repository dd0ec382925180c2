/*
 * Lists storage volume root paths by calling StorageManager's getVolumePaths through reflection,
 * keeping only paths that exist and report a nonzero total size. If anything throws, the primary
 * external storage directory is appended to whatever was collected so far.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan3;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StorageVolumeUtils {

    public static String[] getStoragePaths(Context context){
        List<String> paths = new ArrayList<String>();
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method method = StorageManager.class.getDeclaredMethod("getVolumePaths");
            method.setAccessible(true);
            Object result = method.invoke(storageManager);
            // A null or non-array result gives an empty array rather than the fallback, because no
            // exception is thrown.
            if (result != null && (result instanceof String[])){
                for (String path : (String[]) result) {
                    if (!TextUtils.isEmpty(path)){
                        File inFile = new File(path);
                        if (!inFile.exists()){
                            continue;
                        }
                        StatFs stat = new StatFs(path);
                        // Block size times block count is the volume's total bytes; for example
                        // 4096 × 0 = 0 marks a zero-capacity volume, which is skipped.
                        long blockSize = stat.getBlockSize();
                        long blockCount = stat.getBlockCount();
                        if (blockSize * blockCount == 0){
                            continue;
                        }
                        paths.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            File dirExternal = Environment.getExternalStorageDirectory();
            if (dirExternal != null){
                paths.add(dirExternal.getAbsolutePath());
            }
        }
        return paths.toArray(new String[paths.size()]);
    }
}
