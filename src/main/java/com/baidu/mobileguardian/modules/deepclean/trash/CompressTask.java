/*
 * Compresses one randomly chosen image from an ImageTrashGroup in the background, writing it into
 * the app's external cache directory. pickRandomImage picks a PhotoTrashGroup uniformly by index,
 * takes its entry 0 as target and posts this task to the background pool. run then compresses that
 * item. On success it records the item as the group's selectedImage and sets its temp path.
 */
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

    private CompressTask(ImageTrashGroup group) {
        this.group = group;
        this.target = null;
        this.random = new Random();
    }

    @SuppressWarnings("unused")
    CompressTask(ImageTrashGroup group, TrashHolder trashHolder) {
        this(group);
    }

    public synchronized void pickRandomImage() {
        if (this.group.images != null && this.group.images.size() > 0) {
            PhotoTrashGroup trashGroup = this.group.images.valueAt(this.random.nextInt(this.group.images.size()));
            if (trashGroup != null) {
                this.target = (PhotoTrashItem) trashGroup.getEntry(0L);
                if (this.target != null) {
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
        // The class lock lets only one compression run at a time across all tasks; the instance
        // lock only guards target.
        synchronized (CompressTask.class) {
            File dir = this.group.context.getExternalCacheDir();
            PhotoTrashItem item;
            synchronized (this) {
                item = this.target;
            }
            if (dir != null && item != null) {
                String path = dir.getAbsolutePath() + "/" + item.getName();
                if (item.compressImage(this.group.context, path)) {
                    LogUtils2.logVerbose("compressedImage", String.format("compressed %d, %s", item.getImageId(), item.getPath()));
                    this.group.selectedImage = item;
                    item.setTempPath(path);
                }
            }
            synchronized (this) {
                // target is cleared only if no newer pick replaced it during compression, so a
                // later pick keeps its image for its own run.
                if (this.target == item) {
                    this.target = null;
                }
            }
        }
    }
}
