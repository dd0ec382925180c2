package com.baidu.mobileguardian.modules.deepclean.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.view.ProhibitViewPager;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DCPhotoDetailActivityTest {

    /** A tapped photo opens full screen among the scanned ones; its title shows date and size and selects it. */
    @Test
    public void detailPagesScannedPhotosAndSelectsTheShownOne() throws Exception {
        Application app = AppStartSupport.start();
        File older = ScannedPhotos.photo("a.jpg", 1767268800000L);
        File newer = ScannedPhotos.photo("b.jpg", 1769947200000L);
        TrashCategory allPhotos = ScannedPhotos.scan(app, older, newer).findCategory(131072);
        assertEquals(2, allPhotos.getCount());

        // as PhotoGridAdapter opens a tapped photo; the newest sorts first, so key 1 is the older
        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_PHOTO");
        intent.setPackage(app.getPackageName());
        intent.putExtra("deep_clean_index_type", 1L);
        intent.putExtra("deep_clean_module_type", 131340);
        intent.putExtra("deep_clean_content_type", 131072);
        intent.putExtra("deep_clean_content_from", "");
        assertEquals(DCPhotoDetailActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<DCPhotoDetailActivity> controller =
                Robolectric.buildActivity(DCPhotoDetailActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        DCPhotoDetailActivity activity = controller.get();

        ProhibitViewPager pager = (ProhibitViewPager) activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(older.lastModified()),
                ((TextView) activity.findViewById(R.id.title_time)).getText().toString());
        String[] size = SizeFormatter.formatSize(older.length());
        assertEquals(size[0] + size[1], ((TextView) activity.findViewById(R.id.title_size)).getText().toString());

        activity.findViewById(R.id.title_choose).performClick();
        assertEquals(1, allPhotos.getSelectedCount());
        assertEquals(older.length(), allPhotos.getSelectedSize());
        assertTrue(((CheckBox) activity.findViewById(R.id.title_choose_btn)).isChecked());
        controller.pause().stop().destroy();
    }
}
