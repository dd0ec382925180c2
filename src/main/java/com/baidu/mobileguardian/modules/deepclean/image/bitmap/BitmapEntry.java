/*
 * Pairs a bitmap with its numeric id as the value type in LruBitmapPool's cache, which
 * BitmapLruCache measures and recycles.
 */
package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

import android.graphics.Bitmap;

import com.baidu.bairInject.Hack;

/**
 * LruCache的entry
 */
public class BitmapEntry {
    public long id;
    public Bitmap bitmap;

    public BitmapEntry(long id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
        // 引用注入库的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }
}
