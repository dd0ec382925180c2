/*
 * Pool 0 of ExifHelper: a bitmap cache bounded by the total getByteCount of its entries. It evicts
 * the least recently used entry and recycles its bitmap through BitmapLruCache.
 */
package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class LruBitmapPool extends BitmapPool {

    private LruCache<Long, BitmapEntry> cache = null;

    public LruBitmapPool(int size) {
        LogUtils2.logVerbose("LruCacheBitmapPool", String.format("max size:%d", size));
        cache = new BitmapLruCache(this, size);
        // 引用注入库的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Bitmap get(long id) {
        // cache.get also marks the entry as most recently used.
        BitmapEntry b = cache.get(id);
        if (b == null) {
            return null;
        } else {
            return b.bitmap;
        }
    }

    @Override
    public boolean put(long id, Bitmap bm) {
        // An id already present keeps its bitmap, and the offered one is neither stored nor
        // recycled. The lookup also refreshes the entry's recency.
        if (get(id) == null) {
            LogUtils2.logVerbose("LruCacheBitmapPool", String.format("addBitmap:%d, cache:%d", bm.getByteCount(), cache.size()));
            cache.put(id, new BitmapEntry(id, bm));
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        // evictAll passes every entry through entryRemoved, which recycles each bitmap.
        cache.evictAll();
    }
    
}
