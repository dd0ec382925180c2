package com.baidu.brain.cache.datacache.memory;

import android.content.Context;

import com.baidu.brain.cache.datacache.AbstractCache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * In-memory tier of HybridCache. evict drops entries not read or written for three hours.
 */
public class MemoryCache extends AbstractCache {
    private static final long MAX_IDLE_MILLIS = 3 * 3600L * 1000L;
    private final Map<String, byte[]> entries = new HashMap<>();
    private final Map<String, Long> lastUse = new HashMap<>();

    public MemoryCache(Context context) {
    }

    @Override
    public synchronized boolean put(String key, byte[] data) {
        entries.put(key, data);
        lastUse.put(key, System.currentTimeMillis());
        return true;
    }

    @Override
    public synchronized byte[] get(String key) {
        byte[] data = entries.get(key);
        if (data != null) {
            lastUse.put(key, System.currentTimeMillis());
        }
        return data;
    }

    public synchronized void remove(String key) {
        entries.remove(key);
        lastUse.remove(key);
    }

    /**
     * Returns true when at least one entry was dropped.
     */
    public synchronized boolean evict() {
        long oldest = System.currentTimeMillis() - MAX_IDLE_MILLIS;
        boolean evicted = false;
        Iterator<Map.Entry<String, Long>> it = lastUse.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Long> e = it.next();
            if (e.getValue() < oldest) {
                entries.remove(e.getKey());
                it.remove();
                evicted = true;
            }
        }
        return evicted;
    }
}
