/*
 * Holds the tuning values of the HTTP network layer in a process-wide singleton. The constructor
 * seeds each key from ConfigManager, using built-in defaults, and registers CloudConfigListener so
 * that later pushes update the cache. Each getter reads its cached value and returns a fixed
 * fallback when the value is out of range, so callers never get values outside these bounds.
 * onChanged handles a separate config callback by writing items to ConfigManager.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection;

import com.baidu.bair.ext.svc.cloudcontrol.ConfigItem;
import com.baidu.bair.impl.svc.config.ConfigListener;
import com.baidu.bair.impl.svc.config.ConfigManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkConfig implements ConfigListener {

    private static NetworkConfig instance;
    /**
     * Shared with CloudConfigListener, which may write it from another thread, so a concurrent map
     * is used.
     */
    Map<String, Integer> cache = new ConcurrentHashMap<String, Integer>();

    /**
     * Holds only the initial seed values; after construction, keys and fallbacks come from cache
     * and the getters' literals.
     */
    private Map<String, Integer> defaults = new ConcurrentHashMap<String, Integer>();

    private NetworkConfig() {
        defaults.put("httpnetwork_thread_core_pool_size", 10);
        defaults.put("httpnetwork_thread_max_pool_size", 15);
        defaults.put("httpnetwork_thread_keep_alive_time", 60);
        defaults.put("httpnetwork_connection_max_request_per_host", 5);
        defaults.put("httpnetwork_connection_timeout", 10000);
        defaults.put("httpnetwork_connection_read_timeout", 10000);
        defaults.put("httpnetwork_connection_write_timeout", 10000);
        defaults.put("httpnetwork_read_buf_size", 8*1024);
        defaults.put("httpnetwork_write_buf_size", 8*1024);
        defaults.put("httpnetwork_chunk_size", 8*1024);
        defaults.put("httpnetwork_net_change_wait_time", 3000);
        defaults.put("httpnetwork_net_shake_delay_time", 5000);
        // 90 * 10 * 1024 = 921,600.
        defaults.put("httpnetwork_max_to_mem_size", 90 * 10 * 1024);
        
        // Fills cache with every default key, so the getters' unboxing of cache.get never meets a
        // missing entry.
        for (String key : defaults.keySet()) {
            int defaultValue = defaults.get(key);
            cache.put(key, ConfigManager.getInstance().getInt(key, defaultValue));
        }

        ConfigManager.getInstance().registerListener("httpnetwork",
                new CloudConfigListener(this));
    }

    /**
     * Created lazily on first use, with double-checked locking on the class.
     */
    public static NetworkConfig getInstance() {
        if (instance == null) {
            synchronized (NetworkConfig.class) {
                if (instance == null) {
                    instance = new NetworkConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Null maps are ignored. For each item, hash 0 or 1 stores the value as a string and hash 2
     * removes the key; other codes are skipped.
     */
    @Override
    public void onChanged(int threadId, Map<String, ConfigItem> items) {
        if (items == null)
            return;

        for (String key : items.keySet()) {
            ConfigItem value = items.get(key);
            switch (value.hash) {
            case 0:
            case 1:
                ConfigManager.getInstance().putString(key, value.value);
                break;
            case 2:
                ConfigManager.getInstance().remove(key);
                break;
            }
        }
    }

    /**
     * Accepts 1 to 1000; for example 0 or 5000 yields 10.
     */
    public int getThreadCorePoolSize() {
        int size = cache.get("httpnetwork_thread_core_pool_size");
        if (size < 1 || size > 1000)
            return 10;
        return size;
    }

    public int getThreadMaxPoolSize() {
        int size = cache.get("httpnetwork_thread_max_pool_size");
        if (size < 1 || size > 1000)
            return 15;
        return size;
    }

    /**
     * Only negative values fall back to 60; zero is passed through.
     */
    public int getThreadKeepAliveTime() {
        int s = cache.get("httpnetwork_thread_keep_alive_time");
        if (s < 0)
            return 60;
        return s;
    }

    public int getMaxRequestPerHost() {
        int max = cache.get("httpnetwork_connection_max_request_per_host");
        if (max < 1 || max > 100)
            return 5;
        return max;
    }

    public int getConnectTimeout() {
        int t = cache.get("httpnetwork_connection_timeout");
        // Accepts 1,000 ms to 3,600,000 ms (one hour); otherwise 10,000.
        if (t < 1000 || t > 60 * 60 * 1000)
            return 10000;
        return t;
    }

    public int getReadTimeout() {
        int t = cache.get("httpnetwork_connection_read_timeout");
        if (t < 1000 || t > 60 * 60 * 1000)
            return 10000;
        return t;
    }

    public int getDfltSendTimeout() {
        int t = cache.get("httpnetwork_connection_write_timeout");
        if (t < 1000 || t > 60 * 60 * 1000)
            return 10000;
        return t;
    }

    public int getReadBufSize() {
        int s = cache.get("httpnetwork_read_buf_size");
        // Accepts 2,048 to 1,048,576 bytes; for example 1,024 yields 8,192.
        if (s < 2048 || s > 1024 *1024)
            return 8*1024;
        return s;
    }

    public int getWriteBufSize() {
        int s = cache.get("httpnetwork_write_buf_size");
        if (s < 2048 || s > 1024 *1024)
            return 8 *1024;
        return s;
    }

    public int getChunkSize() {
        int s = cache.get("httpnetwork_chunk_size");
        if (s < 2048 || s > 1024 *1024)
            return 8 *1024;
        return s;
    }

    public int getNetChangeWaitTime() {
        int s = cache.get("httpnetwork_net_change_wait_time");
        if (s < 100 || s > 60000)
            return 3000;
        return s;
    }

    public int getNetShakeDelayTime() {
        int s = cache.get("httpnetwork_net_shake_delay_time");
        if (s < 1000 || s > 120000)
            return 5000;
        return s;
    }

    /**
     * Only negative values are rejected, and they return 5000; zero and any larger value pass
     * through unchanged.
     */
    public int getMaxToMemSize() {
        int s = cache.get("httpnetwork_max_to_mem_size");
        if (s < 0)
            return 5000;
        return s;
    }
}
