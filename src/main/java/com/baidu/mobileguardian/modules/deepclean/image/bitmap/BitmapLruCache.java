/*
 * Raw LruCache subclass whose two hooks cast keys to Long and values to BitmapEntry, then forward
 * to typed methods. Entries are weighed by their bitmap's byte count, so the constructor size
 * bounds the total bitmap memory held. Any removal recycles the old bitmap: eviction, explicit
 * remove, evictAll or replacement.
 */
package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

import android.util.LruCache;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

/** 
 * LruCache 类用于bitmap的<br>
 * 2 方法， entryRemoved 和 sizeOf 已被重写
 */
@SuppressWarnings("unchecked")
class BitmapLruCache extends LruCache {
        final LruBitmapPool pool;
        
        BitmapLruCache(LruBitmapPool pool, int size) {
            super(size);
            this.pool = pool;
            // 引用注入库的 Hack 类
            Class<Hack> hackClass = Hack.class;
        }
        
        @Override
        protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
            onEntryRemoved(evicted, (Long)key, (BitmapEntry)oldValue, (BitmapEntry)newValue);
        }
        
        @Override
        protected int sizeOf(Object key, Object value) {
            return entrySize((Long)key, (BitmapEntry)value);
        }
        
        protected int entrySize(Long key, BitmapEntry value) {
            // A 300x400 ARGB_8888 bitmap weighs 300*400*4 = 480000.
            return value.bitmap.getByteCount();
        }
        
        protected void onEntryRemoved(boolean evicted, Long key, BitmapEntry oldValue, BitmapEntry newValue) {
            LogUtils2.logVerbose("LruCacheBitmapPool", String.format("remove old key:%d", key));
            if(oldValue != null && oldValue.bitmap != null) {
                // After recycling, a bitmap that get returned earlier is unusable once its entry
                // leaves the cache.
                oldValue.bitmap.recycle();
            }
        }
    };
