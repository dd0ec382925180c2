package com.baidu.mobileguardian.modules.deepclean.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SimilarPhotoFragmentTest {

    /**
     * Two similar photos found by the scan form one group on the similar-photo screen; the chosen
     * one is deleted through the media index and the other stays.
     */
    @Test
    public void similarPhotosShowAsOneGroupAndChosenOneIsDeleted() throws Exception {
        Application app = DCModuleMainActivityTest.startWithStorage();
        File first = DCModuleMainActivityTest.write("DCIM/Camera/a.jpg", 3000);
        File second = DCModuleMainActivityTest.write("DCIM/Camera/b.jpg", 2000);
        // the deep clean screen readies the manager, as DCMainActivity does
        DeepCleanManager.getInstance().init(app);
        // the scan reports both photos of the same day as similar group 1, as the image scanner does
        Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {"_id", "_data"}, "_data like ?", new String[] {"%/DCIM/%"}, null);
        while (cursor.moveToNext()) {
            File file = new File(cursor.getString(1));
            PhotoTrash trash = new PhotoTrash(8, -1, file.length(), "", cursor.getLong(0),
                    "2026/12/15/10/00/00/000", file.getAbsolutePath());
            trash.position = 1;
            assertTrue(DeepCleanManager.getScanPresenter(app).addTrash(trash));
        }
        cursor.close();

        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE_CONTENT");
        intent.putExtra("deep_clean_module_type", 131340);
        intent.putExtra("deep_clean_content_type", 8);
        intent.putExtra("deep_clean_content_from", "com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE");
        DCContentActivity content = Robolectric.buildActivity(DCContentActivity.class, intent).setup().get();

        ListView groups = (ListView) content.findViewById(R.id.dc_content_photolist);
        assertEquals(2, groups.getAdapter().getCount()); // one group and the footer
        View row = groups.getAdapter().getView(0, null, groups);
        assertEquals("2026/12/15", ((TextView) row.findViewById(R.id.grid_group_title)).getText().toString());
        GridView grid = (GridView) row.findViewById(R.id.grid_view);
        ListAdapter photos = grid.getAdapter();
        assertEquals(2, photos.getCount());
        photos.getView(0, null, grid).findViewById(R.id.layout_container).performClick();

        content.findViewById(R.id.bt_progress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) content.getFragmentManager()
                .findFragmentByTag(DCModuleContentBtnFragment.class.getSimpleName());
        confirm.getDialog().findViewById(R.id.dialog_confirm_text).performClick();

        assertNotNull(DCModuleMainActivityTest.waitForStart(content,
                "com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_DISPOSE_RESULT"));
        DCModuleMainActivityTest.waitForBackgroundWork();
        assertFalse(first.exists());
        assertTrue(second.exists());
        DeepCleanManager.getInstance().uninit();
        DCModuleMainActivityTest.waitForBackgroundWork();
    }
}
