/*
 * Loads image files into bitmaps away from the calling thread and caches them in two pools: index
 * 0 is a byte-bounded LRU cache and index 1 a SparseArray pool. loadBitmap returns a pooled bitmap
 * at once, or queues a LoadTask on a single ImageLoadThread and marks the id as loading so repeats
 * are not queued. The thread calls decodeBitmap and puts the result into the chosen pool. It then
 * unmarks the id and notifies every registered ThumbnailCallback, after which callers fetch the
 * bitmap with getBitmap or loadBitmap. The thread stops itself when idle and loadBitmap revives
 * it; after release, nothing more is loaded.
 */
package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片管理器,可以
 * 1. 读取图片放进指定的pool
 * 2. 读取pool已有的Bitmap
 * <p>
 * 释放:请在不需要的时候release
 *
 */
@SuppressWarnings("unchecked")
public class ExifHelper {

    private Context context = null;
    private boolean released = false;
    /**
     * 正在加载的任务的id
     */
    private List<Long> loadingIds = new LinkedList<Long>();
    /**
     * 用于读取文件大小
     */
    private BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    /**
     * 用于读取文件转动角度
     */
    private Matrix rotateMatrix = new Matrix();
    /**
     * 读取图片的线程
     */
    private ImageLoadThread loadThread = new ImageLoadThread(this, null);
    /**
     * Indexed by the pool argument of getPool and loadBitmap and by LoadTask.poolIndex. Both slots
     * are filled in the constructor before the loader is posted.
     */
    BitmapPool[] pools = new BitmapPool[2];

    /**
     * Callback列表
     */
    private List<ThumbnailCallback> callbacks = new LinkedList<ThumbnailCallback>();

    public ExifHelper(Context context) {
        this.context = context;
        released = false;
        // Runtime maxMemory is divided by 1024 and narrowed to int. After the floor below, it
        // becomes the maximum size of pool 0.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        LogUtils2.logVerbose("BitmapManager", String.format("runtime maxMemory use:%d", maxMemory));
        // 最少 20 M
        if(maxMemory < 20*1024*1024) {
            maxMemory = 20*1024*1024;
        }
        // pool 0 使用LruCache
        pools[0] = new LruBitmapPool(maxMemory);
        // Pool 1 starts with an initial array capacity of 2.
        pools[1] = new SparseBitmapPool(2);
        // 立刻启动读取
        ThreadPools.getInstance().postBkg(loadThread, 6);
        // 引用注入库的 Hack 类
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * released is set first so later loadBitmap calls return null and queue nothing. Clearing the
     * pools recycles their bitmaps, so bitmaps handed out earlier must not be drawn afterwards.
     */
    public void release() {
        released = true;
        callbacks.clear();
        for(BitmapPool p : pools) {
            p.clear();
        }
        if(loadThread != null) {
            loadThread.cancel();
            loadThread = null;
        }
    }

    public void addCallback(ThumbnailCallback callback) {
        // The callback methods all lock the ThumbnailCallback class object, so adding or removing
        // waits while a notification is being delivered. A callback already present is not added
        // twice.
        synchronized (ThumbnailCallback.class) {
            if (callbacks.contains(callback) == false) {
                callbacks.add(callback);
            }
        }
    }

    public void removeCallback(ThumbnailCallback callback) {
        synchronized (ThumbnailCallback.class) {
            if (callbacks.contains(callback)) {
                callbacks.remove(callback);
            }
        }
    }

    /**
     * Runs on the loader thread with the class lock held. A slow callback therefore delays the
     * next load and any addCallback or removeCallback from other threads.
     */
    void notifyLoaded(long id) {
        synchronized (ThumbnailCallback.class) {
            for (ThumbnailCallback callback : callbacks) {
                callback.onLoaded(id);
            }
        }
    }

    /**
     * Same lock and thread as notifyLoaded; reached when decoding yields null or getPool returns
     * null.
     */
    void notifyFailed(long id) {
        synchronized (ThumbnailCallback.class) {
            for (ThumbnailCallback callback : callbacks) {
                callback.onFailed(id);
            }
        }
    }

    /**
     * 标志为正在加载
     */
    private synchronized void markLoading(long id) {
        // Guarded by this object's monitor, which is separate from the callback lock.
        loadingIds.add(id);
    }

    /**
     * 判断是不是正在加载
     */
    private synchronized boolean isLoading(long id) {
        return loadingIds.contains(id);
    }

    /**
     * 标识加载完成
     */
    final synchronized void unmarkLoading(long id) {
        // There is no remove(long) overload, so the id is boxed and removed as an element, not
        // used as an index.
        loadingIds.remove(id);
    }

    /**
     * 获取指定的BitmapPool
     */
    public BitmapPool getPool(int poolIndex) {
        LogUtils2.logVerbose("BitmapManager", String.format("getBitmapPool %d", poolIndex));
        // Index 0 is the LRU pool and 1 the sparse pool. An index of 2 or more yields null, which
        // getBitmap and loadBitmap treat as a miss.
        if (poolIndex < 2) {
            return pools[poolIndex];
        }
        return null;
    }

    /**
     * 获取指定的Bitmap,如果不存在返回空
     */
    public Bitmap getBitmap(long id, int pool) {
        LogUtils2.logVerbose("BitmapManager", String.format("getBitmap: id(%d) pool(%d)", id, pool));
        BitmapPool p = getPool(pool);
        if (p != null) {
            return p.get(id);
        }
        return null;
    }

    /**
     * 读取或者获取指定的Bitmap,如果不存在返回空
     * @param id 图片的ID
     * @param path 要读取的图片的路径
     * @param size 要读取图片的大小,按宽高中较短的一边计算采样率
     * @param pool 要读取进的pool位置
     */
    public Bitmap loadBitmap(long id, String path, int size, int pool) {
        Bitmap bm = null;

        // After release, nothing is read or queued.
        if(released) {
            return null;
        }

        LogUtils2.logVerbose("BitmapManager", String.format("loadBitmap: id(%d) path(%s) size(%d) pool(%d)", id, path, size, pool));

        BitmapPool p = getPool(pool);

        if (p != null) {
            // 尝试在pool中取
            bm = p.get(id);
            // 如果没有取到且没在读取,添加一个任务
            if (bm == null && isLoading(id) == false) {
                // On a miss with no pending load, the id is marked before the task is queued. A
                // repeat call before the decode ends then just returns null.
                LogUtils2.logVerbose("loadMapTrace", String.format("loadBitmap id(%d) path(%s)", id, path));
                markLoading(id);
                LoadTask task = new LoadTask(null);
                task.path = path;
                task.size = size;
                task.id = id;
                task.poolIndex = pool;

                // 必要时新建线程添加task, 然后启动
                if(loadThread == null || loadThread.isCancelled()) {
                    // A loader that cancelled itself after idling is reused: the task is queued,
                    // the flag cleared and the same object posted again. If there is no loader, a
                    // new one is made.
                    if(loadThread != null) {
                        loadThread.addTask(task);
                        loadThread.restart();
                        ThreadPools.getInstance().postBkg(loadThread, 6);
                    } else {
                        loadThread = new ImageLoadThread(this, null);
                        loadThread.addTask(task);
                        ThreadPools.getInstance().postBkg(loadThread, 6);
                    }
                } else { // 非取消
                    loadThread.addTask(task);
                }
            } else {
                LogUtils2.logVerbose("loadMapTrace", String.format("getBitmap id(%d) path(%s)", id, path));
            }
        }

        // Null means either a miss, whose result arrives later through onLoaded or onFailed, or no
        // pool for the index.
        return bm;
    }

    /**
     * 读取图片
     */
    Bitmap decodeBitmap(String path, int size) {
        Bitmap bm = null;
        LogUtils2.logVerbose("ImageLoadThread", String.format("loadBitmap: path(%s) size(%d)", path, size));
        // 文件大小
        decodeOptions.inJustDecodeBounds = true;
        // The first pass, with inJustDecodeBounds, only fills outWidth and outHeight. The Options
        // object is a reused field, so inSampleSize is reset to 1 for it.
        decodeOptions.inSampleSize = 1;
        BitmapFactory.decodeFile(path, decodeOptions);
        LogUtils2.logVerbose("ImageLoadThread", "get size");
        
        // 角度
        int rotateDegree = ExifHelper.getRotation(path);
        // The matrix is applied below only when the degree is non-zero.
        rotateMatrix.setRotate(rotateDegree);
        LogUtils2.logVerbose("ImageLoadThread", "get degree : " + String.valueOf(rotateDegree));
        
        // 采样大小
        int sampleSize = (decodeOptions.outWidth < decodeOptions.outHeight ? decodeOptions.outWidth : decodeOptions.outHeight);
        decodeOptions.inJustDecodeBounds = false;
        // The shorter side is divided by the target size in pixels. For a 4000x3000 photo whose
        // size converts to 300 px, 3000 / 300 = 10; BitmapFactory treats values below 1 as 1 and
        // may round down to a power of two.
        decodeOptions.inSampleSize = sampleSize / DensityUtils.dipToPx(context, size);
        bm = BitmapFactory.decodeFile(path, decodeOptions);
        LogUtils2.logVerbose("ImageLoadThread", "decode file finish");
        
        // 转动
        if (rotateDegree != 0 && bm != null) {
            LogUtils2.logVerbose("ImageLoadThread", "decode file finish with degree");
            // createBitmap with the matrix returns a rotated copy; at 90 or 270 degrees, width and
            // height swap.
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), rotateMatrix, true);
        } else {
            LogUtils2.logVerbose("ImageLoadThread", "decode file finish");
        }
        return bm;
    }

    /**
     * 获取图片的旋转角
     */
    public static int getRotation(String path) {
        ExifInterface exif = null;
        try {
            // An unreadable file leaves exif null and the result 0.
            exif = new ExifInterface(path);
        } catch (IOException e) {
        }
        int degree = 0;
        if (exif != null) {
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            // Only the three pure rotations map to degrees. Normal, undefined, missing and
            // mirrored orientations all give 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
            }
        }
        return degree;
    }

    /**
     * 读取图片的EXIF方向值（未换算为角度），读不到时为0
     */
    public static int readOrientation(String path) {
        try {
            // Unlike getRotation, this returns the raw tag value, so mirrored orientations reach
            // the caller.
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (IOException e) {
            return 0;
        }
    }

}
