package com.baidu.brain.cache.datacache.disk;

import android.content.Context;

import com.baidu.bair.impl.util.storage.FileUtils2;
import com.baidu.brain.cache.datacache.AbstractCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File tier of HybridCache, one file per key in the app cache directory. evict deletes files
 * older than three days.
 */
public class DiskCache extends AbstractCache {
    private static final long MAX_AGE_MILLIS = 3 * 24 * 3600L * 1000L;
    private final File dir;

    public DiskCache(Context context) {
        dir = new File(context.getCacheDir(), "brain_cache");
        dir.mkdirs();
    }

    private File fileOf(String key) {
        return new File(dir, FileUtils2.md5(key));
    }

    @Override
    public boolean put(String key, byte[] data) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key));
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public byte[] get(String key) {
        File f = fileOf(key);
        if (!f.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            byte[] data = new byte[(int) f.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    return null;
                }
                off += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns true when at least one file was deleted.
     */
    public boolean evict() {
        long oldest = System.currentTimeMillis() - MAX_AGE_MILLIS;
        boolean evicted = false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.lastModified() < oldest && f.delete()) {
                    evicted = true;
                }
            }
        }
        return evicted;
    }
}
