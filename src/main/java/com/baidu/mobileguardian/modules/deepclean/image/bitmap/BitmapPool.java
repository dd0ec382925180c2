/*
 * Contract for the pools that ExifHelper indexes. get returns the bitmap stored for an id or null,
 * put is documented to reject an id already present, and clear empties the pool.
 */
package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

import android.graphics.Bitmap;

import com.baidu.bairInject.Hack;

public abstract class BitmapPool {
    /**
     * 获取缓存的Bitmap,id为bitmap的标识
     */
    public abstract Bitmap get(long id);

    /**
     * 存储Bitmap,id为bitmap的标识,给出的key相同的对象不会插入pool
     */
    public abstract boolean put(long id, Bitmap bm);

    /**
     * 清除整个pool
     */
    public abstract void clear();

    public BitmapPool() {
        // 引用注入库的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }
}
