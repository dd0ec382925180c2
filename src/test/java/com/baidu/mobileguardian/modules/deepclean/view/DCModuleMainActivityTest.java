package com.baidu.mobileguardian.modules.deepclean.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.QueryProvider;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.executor.ThreadPoolsSupport;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.service.DeepScanGarbageService;
import com.baidu.mobileguardian.modules.deepclean.trash.LastModifiedFileTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;
import com.baidu.sw.adsdk.adcoreservice.ADCoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DCModuleMainActivityTest {

    /**
     * The device's media index over external storage: answers "_data like ?" queries with the
     * files whose path matches, ids in path order, and deleting a row deletes its file.
     */
    public static class MediaIndex extends QueryProvider {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // without a selection (the deep clean photo scan) it lists the photos
            args = args == null ? new String[] {"%.jpg"} : args;
            List<File> files = files();
            for (int n = 0; n < files.size(); n++) {
                File f = files.get(n);
                for (int i = 0; args != null && i < args.length; i++) {
                    if (f.getPath().matches(("\\Q" + args[i] + "\\E").replace("%", "\\E.*\\Q"))) {
                        Object[] row = new Object[projection.length];
                        for (int c = 0; c < projection.length; c++) {
                            row[c] = "_id".equals(projection[c]) ? (Object) (n + 1L) : "_data".equals(projection[c])
                                    ? f.getAbsolutePath() : "_size".equals(projection[c]) ? (Object) f.length() : (Object) 0;
                        }
                        cursor.addRow(row);
                        break;
                    }
                }
            }
            return cursor;
        }
        static List<File> files() {
            List<File> files = new ArrayList<File>();
            collect(Environment.getExternalStorageDirectory(), files);
            Collections.sort(files);
            return files;
        }
        private static void collect(File dir, List<File> out) {
            File[] list = dir.listFiles();
            for (int i = 0; list != null && i < list.length; i++) {
                if (list[i].isDirectory()) collect(list[i], out); else out.add(list[i]);
            }
        }
        @Override public int delete(Uri uri, String selection, String[] a) {
            int id = Integer.parseInt(selection.substring(selection.indexOf('=') + 1).trim());
            return files().get(id - 1).delete() ? 1 : 0;
        }
    }

    static Application startWithStorage() throws Exception {
        // work an earlier test left on the pools ends before the framework is replaced
        ThreadPoolsSupport.newProcess();
        Application app = AppStartSupport.start();
        File sdcard = Environment.getExternalStorageDirectory();
        sdcard.mkdirs();
        StorageManager storage = (StorageManager) app.getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("sd", sdcard, "SD",
                Process.myUserHandle(), "mounted").build());
        ShadowStatFs.registerStats(sdcard, 1000, 500, 500);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ADCoreService.class),
                Robolectric.buildService(ADCoreService.class).create().get().onBind(new Intent()));
        DeepScanGarbageService service = Robolectric.buildService(DeepScanGarbageService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeepScanGarbageService.class),
                service.onBind(new Intent()));
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        Robolectric.buildContentProvider(MediaIndex.class).create("media");
        return app;
    }

    /** The deep clean screen, opened as home opens it, once its scan has finished. */
    static ActivityController<DCMainActivity> scanned(Application app) throws Exception {
        ActivityController<DCMainActivity> controller = Robolectric.buildActivity(DCMainActivity.class,
                new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN")).setup();
        long deadline = System.currentTimeMillis() + 10000;
        while (DeepCleanPrefs.getLastScanFinishTime(app) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return controller;
    }

    /** The row of the module screen's category of the given type, or -1. */
    static int rowOf(ListView categories, int type) {
        int row = -1;
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            TrashCategory category = (TrashCategory) categories.getAdapter().getItem(i);
            if (category != null && category.getType() == type) {
                row = i;
            }
        }
        return row;
    }

    static Intent waitForStart(Activity from, String action) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && action.equals(next.getAction())) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static File write(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    /**
     * Waits until the background pool, where the dispose thread and the image loader run, has
     * finished its work.
     */
    static void waitForBackgroundWork() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        ThreadPools.getInstance().postBkg(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** A category without trash does not open the content screen. */
    @Test
    public void emptyCategoryDoesNotOpen() throws Exception {
        ThreadPoolsSupport.newProcess();
        // the deep clean screen readies the manager before any module screen, as DCMainActivity does
        DeepCleanManager.getInstance().init(AppStartSupport.start());
        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE");
        intent.putExtra("deep_clean_module_type", 7168);
        DCModuleMainActivity module = Robolectric.buildActivity(DCModuleMainActivity.class, intent).setup().get();
        ListView categories = (ListView) module.findViewById(R.id.lv_content);
        assertEquals(3, categories.getAdapter().getCount());
        categories.performItemClick(null, 0, 0);
        assertNull(shadowOf(module).getNextStartedActivity());
        DeepCleanManager.getInstance().uninit();
        waitForBackgroundWork();
    }

    /**
     * Files module: the scan lists two videos, one is chosen and deleted, the result screen shows
     * the freed size and offers to go on with the video that is left.
     */
    @Test
    public void chooseScannedVideoDeleteItAndShowFreedSize() throws Exception {
        Application app = startWithStorage();
        File video = write("sdcard/Movies/clip.mp4", 4096);
        File kept = write("sdcard/Movies/keep.mp4", 2048);

        ActivityController<DCMainActivity> mainController = scanned(app);
        DCMainActivity main = mainController.get();
        main.findViewById(R.id.second_clean).performClick();
        Intent moduleIntent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE", moduleIntent.getAction());

        // the module screen lists the categories of the files module; the video one has the file
        DCModuleMainActivity module = Robolectric.buildActivity(DCModuleMainActivity.class, moduleIntent).setup().get();
        ListView categories = (ListView) module.findViewById(R.id.lv_content);
        int videoRow = rowOf(categories, 1024);
        assertTrue(videoRow != -1);
        categories.performItemClick(null, videoRow, videoRow);
        Intent contentIntent = shadowOf(module).getNextStartedActivity();
        assertEquals(1024, contentIntent.getIntExtra("deep_clean_content_type", -1));

        // the content screen lists the file; it is chosen and the delete button confirmed
        DCContentActivity content = Robolectric.buildActivity(DCContentActivity.class, contentIntent).setup().get();
        ListView files = (ListView) content.findViewById(R.id.dc_list);
        ListAdapter adapter = files.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getCount() - 1; i++) {
            if (video.getAbsolutePath().equals(((LastModifiedFileTrash) adapter.getItem(i)).getPath())) {
                row = i;
            }
        }
        assertEquals(3, adapter.getCount()); // two files and the footer
        adapter.getView(row, null, files).findViewById(R.id.check_container).performClick();
        content.findViewById(R.id.bt_progress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) content.getFragmentManager()
                .findFragmentByTag(DCModuleContentBtnFragment.class.getSimpleName());
        confirm.getDialog().findViewById(R.id.dialog_confirm_text).performClick();

        Intent resultIntent = waitForStart(content, "com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_DISPOSE_RESULT");
        assertNotNull(resultIntent);
        waitForBackgroundWork();
        assertFalse(video.exists());
        assertTrue(kept.exists());

        DCDisposeResultActivity result = Robolectric.buildActivity(DCDisposeResultActivity.class, resultIntent).setup().get();
        String[] freed = SizeFormatter.formatSize(4096);
        assertEquals(result.getString(R.string.deep_clean_result_total_clean, freed[0], freed[1]),
                ((TextView) result.findViewById(R.id.total_size)).getText().toString());
        // one video is left, so the panel offers to go back to it
        assertEquals(View.VISIBLE, result.findViewById(R.id.dispose_result_fragment).getVisibility());
        result.findViewById(R.id.action).performClick();
        Intent again = shadowOf(result).getNextStartedActivity();
        assertEquals("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE_CONTENT", again.getAction());
        assertTrue(again.getBooleanExtra("deep_clean_use_last_anchor", false));
        mainController.destroy();
        waitForBackgroundWork();
    }

    /**
     * Photos module: a camera photo found by the scan is listed under the compressible photos
     * category (131072), whose row shows its name and size.
     */
    @Test
    public void photosModuleListsScannedCameraPhoto() throws Exception {
        Application app = startWithStorage();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_0001.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo));

        ActivityController<DCMainActivity> mainController = scanned(app);
        DCMainActivity main = mainController.get();
        main.findViewById(R.id.first_clean).performClick();
        Intent moduleIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(131340, moduleIntent.getIntExtra("deep_clean_module_type", -1));

        DCModuleMainActivity module = Robolectric.buildActivity(DCModuleMainActivity.class, moduleIntent).setup().get();
        ListView categories = (ListView) module.findViewById(R.id.lv_content);
        int photoRow = rowOf(categories, 131072);
        assertTrue(photoRow != -1);
        TrashCategory category = (TrashCategory) categories.getAdapter().getItem(photoRow);
        assertEquals(photo.length(), category.getSize());
        View row = categories.getAdapter().getView(photoRow, null, categories);
        assertEquals(category.getName(module), ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(category.getSizeText(), ((TextView) row.findViewById(R.id.size_text)).getText().toString());
        mainController.destroy();
        waitForBackgroundWork();
    }

    /**
     * Reopened within minutes of a finished scan, deep clean shows the saved result: the camera
     * photo's category has the photo's size once.
     */
    @Test
    public void reopenedDeepCleanShowsSavedPhotoSizeOnce() throws Exception {
        Application app = startWithStorage();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_0001.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo));
        scanned(app).destroy();
        waitForBackgroundWork();

        ActivityController<DCMainActivity> mainController = scanned(app);
        Intent moduleIntent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE");
        moduleIntent.putExtra("deep_clean_module_type", 131340);
        DCModuleMainActivity module = Robolectric.buildActivity(DCModuleMainActivity.class, moduleIntent).setup().get();
        ListView categories = (ListView) module.findViewById(R.id.lv_content);
        int photoRow = rowOf(categories, 131072);
        assertTrue(photoRow != -1);
        assertEquals(photo.length(), ((TrashCategory) categories.getAdapter().getItem(photoRow)).getSize());
        mainController.destroy();
        waitForBackgroundWork();
    }
}
