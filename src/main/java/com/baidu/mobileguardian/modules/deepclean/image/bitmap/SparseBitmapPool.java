/*
 * Keeps bitmaps in a SparseArray keyed by the id narrowed to int, serving as pool 1 of ExifHelper.
 * A non-positive constructor argument leaves the initial capacity at 1.
 */
package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.baidu.bairInject.Hack;

public class SparseBitmapPool extends BitmapPool {

    public SparseBitmapPool(int capacity) {
        if(capacity > 0) {
            this.capacity = capacity;
        }
        bitmaps = new SparseArray<Bitmap>(this.capacity);
        // 引用注入库的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Field initializers run before the constructor body, so this default is already set when the
     * constructor checks its argument.
     */
    private int capacity = 1;
    private SparseArray<Bitmap> bitmaps;

    @Override
    public Bitmap get(long id) {
        return bitmaps.get((int) id);
    }

    @Override
    public boolean put(long id, Bitmap bm) {
        return false;
    }

    @Override
    public void clear() {
        // Each stored bitmap is recycled before the array is emptied.
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.valueAt(i).recycle();
        }
        bitmaps.clear();
    }
}
