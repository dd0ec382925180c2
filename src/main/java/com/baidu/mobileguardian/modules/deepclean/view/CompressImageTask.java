/*
 * Runnable that makes sure one photo has a compressed copy for the compare activity. If the
 * photo's temp file already exists, that copy is reused. Otherwise the photo is compressed into
 * the activity's external cache directory under its own name. On success the photo is handed over
 * through the activity's mNextCompressed field. On failure, or when there is no cache directory,
 * nothing is stored.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;

import java.io.File;

/**
 * 后台压缩图片
 */
class CompressImageTask implements Runnable {

    final DCPhotoCompressCompareActivity activity;
    final PhotoTrashItem photo;

    CompressImageTask(DCPhotoCompressCompareActivity activity, PhotoTrashItem trashItem) {
        this.activity = activity;
        this.photo = trashItem;
    }

    @Override
    public void run() {
        // getTempPath must be non-null here, because isEmpty is called on it. An empty path means
        // no compressed copy has been made yet.
        if (null != photo && !photo.getTempPath().isEmpty() && new File(photo.getTempPath()).exists()) {
            LogUtils2.logVerbose("compressedImage", String.format("%d, %s has compressed", photo.getImageId(), photo.getPath()));
            activity.mNextCompressed = photo;
            return;
        } else if (null != photo) {
            File cacheDir = activity.getExternalCacheDir();
            if (null == cacheDir) {
                return;
            }
            String cacheDirPath = cacheDir.getAbsolutePath();
            String cacheTempPath = cacheDirPath + "/" + photo.getName();
            if (photo.compressImage(activity, cacheTempPath)) {
                LogUtils2.logVerbose("compressedImage", String.format("compressed %d, %s", photo.getImageId(), photo.getPath()));
                activity.mNextCompressed = photo;
                // The temp path is recorded only after compressImage reports success, so a failed
                // attempt leaves the old path in place.
                photo.setTempPath(cacheTempPath);
                return;
            }
        }
    }
}
