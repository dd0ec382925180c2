package com.baidu.mobileguardian.modules.deepclean.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class DCMainActivityTest {

    /**
     * The deep scan runs in DeepScanGarbageService through the junk engine and ends on the result
     * cards: large videos and documents in Download fill their lists, and camera photos the
     * similar and compressible ones.
     */
    @Test
    public void scanThroughServiceFinishesAndShowsResult() throws Exception {
        Application app = DCModuleMainActivityTest.startWithStorage();
        sized("Download/movie.mp4", 60L << 20);
        sized("Download/report.pdf", 30L << 20);
        // a 12-megapixel camera took two 1600x1200 photos the same day; the media index gives the
        // same thumbnail for both
        Camera.open().getParameters().set("picture-size-values", "4000x3000");
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        long photos = photo("a.jpg").length() + photo("b.jpg").length();

        ActivityController<DCMainActivity> controller = DCModuleMainActivityTest.scanned(app);
        View result = controller.get().findViewById(R.id.result_container);
        assertTrue(DeepCleanPrefs.getLastScanFinishTime(app) > 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, result.getVisibility());
        CategoryItem files = DeepCleanManager.getScanPresenter(app).getHandler(7168);
        assertEquals(60L << 20, files.findCategory(1024).getSize());
        assertEquals(30L << 20, files.findCategory(4096).getSize());
        CategoryItem photoModule = DeepCleanManager.getScanPresenter(app).getHandler(131340);
        assertEquals(1, photoModule.findCategory(8).getCount());
        assertEquals(photos, photoModule.findCategory(8).getSize());
        assertEquals(photos, photoModule.findCategory(4).getSize());
        controller.destroy();
        DCModuleMainActivityTest.waitForBackgroundWork();
    }

    private static File sized(String path, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.setLength(size);
        out.close();
        return file;
    }

    /** A 1600x1200 camera photo of noise, a JPEG of over 1 MiB made with Bitmap.compress. */
    private static File photo(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        int[] pixels = new int[1600 * 1200];
        Random random = new Random(name.hashCode());
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(pixels, 1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        assertTrue(file.length() > 1024 * 1024);
        return file;
    }
}
