package com.baidu.mobileguardian.modules.deepclean.image.bitmap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashItem;
import com.baidu.mobileguardian.modules.deepclean.view.ScannedPhotos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExifHelperTest {

    /** The scan hands each found photo to the bitmap manager, which loads a thumbnail into pool 0. */
    @Test
    public void scannedPhotoThumbnailLoadsIntoPool() throws Exception {
        Application app = AppStartSupport.start();
        TrashCategory allPhotos = ScannedPhotos.scan(app,
                ScannedPhotos.photo("c.jpg", 1767268800000L)).findCategory(131072);
        PhotoTrashItem photo = (PhotoTrashItem) ((TrashItem) allPhotos.getEntry(allPhotos.getKey(0))).getEntry(0);
        ExifHelper loader = DeepCleanManager.getBitmapManager(app);
        long deadline = System.currentTimeMillis() + 20000;
        while (loader.getBitmap(photo.getImageId(), 0) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Bitmap thumbnail = loader.getBitmap(photo.getImageId(), 0);
        assertNotNull(thumbnail);
        // sampled down from 800x600 towards the 48 dp the grid asks for
        assertTrue(thumbnail.getWidth() < 800 / 4 && thumbnail.getHeight() < 600 / 4);
        assertSame(thumbnail, loader.loadBitmap(photo.getImageId(), photo.getPath(), 48, 0));
    }
}
