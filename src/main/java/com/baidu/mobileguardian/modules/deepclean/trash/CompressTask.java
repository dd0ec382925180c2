package com.baidu.mobileguardian.modules.deepclean.trash;

import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.io.File;
import java.util.Random;

class CompressTask
    implements Runnable {
    final ImageTrashGroup group;
    private PhotoTrashItem target;
    private Random random;

    /**
     * Private so that construction goes through the TrashHolder constructor.
     */
    private CompressTask(ImageTrashGroup group) {
        this.group = group;
        this.target = null;
        this.random = new Random();
    }

    @SuppressWarnings("unused")
    CompressTask(ImageTrashGroup group, TrashHolder trashHolder) {
        this(group);
    }

    public void pickRandomImage() {
        if (this.group.images != null && this.group.images.size() > 0) {
            // The index is in [0, size).
            PhotoTrashGroup trashGroup = this.group.images.valueAt(this.random.nextInt(this.group.images.size()));
            if (trashGroup != null) {
                this.target = (PhotoTrashItem) trashGroup.getEntry(0L);
                if (this.target != null) {
                    // Posts this same runnable. A second pick before it runs replaces the target.
                    ThreadPools.getInstance().postBkg(this);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        // The class lock runs compressions one at a time across all instances.
        synchronized (CompressTask.class) {
            // The external cache dir can be null when storage is unavailable. Nothing is
            // compressed then.
            File dir = this.group.context.getExternalCacheDir();
            if (dir != null && this.target != null) {
                String path = dir.getAbsolutePath() + "/" + this.target.getName();
                if (this.target.compressImage(this.group.context, path)) {
                    LogUtils2.logVerbose("compressedImage", String.format("compressed %d, %s", this.target.getImageId(), this.target.getPath()));
                    // selectedImage changes only after a successful compression. The temp path is
                    // set on it right after.
                    this.group.selectedImage = this.target;
                    this.group.selectedImage.setTempPath(path);
                }
            }
            // Cleared so a later run without a new pick does nothing.
            this.target = null;
        }
    }
}
