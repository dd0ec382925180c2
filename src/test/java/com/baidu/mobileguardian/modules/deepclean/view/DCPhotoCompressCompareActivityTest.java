package com.baidu.mobileguardian.modules.deepclean.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.deepclean.trash.ImageTrashGroup;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DCPhotoCompressCompareActivityTest {

    /**
     * The scan compresses one compressible photo in the background; the compare screen shows its
     * size beside the smaller compressed copy and starts compressing the next one.
     */
    @Test
    public void compareShowsPhotoBesideItsSmallerCompressedCopy() throws Exception {
        Application app = AppStartSupport.start();
        File a = ScannedPhotos.photo("a.jpg", 1767268800000L);
        File b = ScannedPhotos.photo("b.jpg", 1769947200000L);
        ImageTrashGroup compressible = (ImageTrashGroup) ScannedPhotos.scan(app, a, b).findCategory(4);
        assertEquals(2, compressible.getCount());
        long deadline = System.currentTimeMillis() + 20000;
        while (compressible.getSelectedImage() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        PhotoTrashItem shown = compressible.getSelectedImage();
        assertNotNull(shown);

        // as DCContentActivity's preview button starts it
        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_COMPRESS_COMPARE");
        intent.putExtra("deep_clean_module_type", 131340);
        intent.putExtra("deep_clean_content_type", 4);
        intent.setPackage(app.getPackageName());
        assertEquals(DCPhotoCompressCompareActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<DCPhotoCompressCompareActivity> controller =
                Robolectric.buildActivity(DCPhotoCompressCompareActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        DCPhotoCompressCompareActivity activity = controller.get();

        File compressed = new File(shown.getTempPath());
        assertTrue(compressed.length() > 0 && compressed.length() < shown.getSize());
        assertEquals(sizeText(shown.getSize()), text(activity, R.id.text_size));
        assertEquals(sizeText(compressed.length()), text(activity, R.id.text_compress_size));
        assertEquals(app.getString(R.string.dc_compress_radio_notice,
                (int) ((float) compressed.length() / shown.getSize() * 100), "%"),
                text(activity, R.id.text_compress_radio));

        // the other photo is compressed for "next"; leaving drops that copy and keeps the shown one
        deadline = System.currentTimeMillis() + 20000;
        while (activity.mNextCompressed == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        File next = new File(activity.mNextCompressed.getTempPath());
        assertTrue(next.exists());
        controller.pause().stop().destroy();
        assertFalse(next.exists());
        assertTrue(compressed.exists());
    }

    /** With no compressed photo ready (nothing compressible was found) both panels stay hidden. */
    @Test
    public void compareWithoutCompressedPhotoHidesBothPanels() throws Exception {
        Application app = AppStartSupport.start();
        ScannedPhotos.scan(app);
        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_COMPRESS_COMPARE");
        intent.putExtra("deep_clean_module_type", 131340);
        intent.putExtra("deep_clean_content_type", 4);
        DCPhotoCompressCompareActivity activity =
                Robolectric.buildActivity(DCPhotoCompressCompareActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.panel_src).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.panel_compress).getVisibility());
    }

    private static String text(DCPhotoCompressCompareActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String sizeText(long size) {
        String[] parts = SizeFormatter.formatSize(size);
        return parts[0] + parts[1];
    }
}
