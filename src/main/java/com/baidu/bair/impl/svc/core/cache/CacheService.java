/*
 * Keeps a concurrent string-keyed object map for the service's lifetime; init only records the
 * context and returns 0, and release empties the map under its own lock and then sets the field to
 * null.
 */
package com.baidu.bair.impl.svc.core.cache;

import android.content.Context;

import com.baidu.bair.ext.svc.cache.CacheApi;
import com.baidu.bairInject.Hack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheService implements CacheApi {

    private Map<String, Object> cache;
    private Context context;

    public CacheService() {
        cache = new ConcurrentHashMap<String, Object>();
        Class<Hack> hack = Hack.class;
    }

    @Override
    public int init(Context ctx) {
        this.context = ctx;
        return 0;
    }

    @Override
    public void release() {
        synchronized (cache) {
            cache.clear();
            cache = null;
        }
    }
}
