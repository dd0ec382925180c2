/*
 * Receives, on the loader thread, the id of each finished or failed load.
 */
package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

public interface ThumbnailCallback {
    public void onLoaded(long id);
    public void onFailed(long id);
}
