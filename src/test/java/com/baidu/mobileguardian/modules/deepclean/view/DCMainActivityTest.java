package com.baidu.mobileguardian.modules.deepclean.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.deepclean.service.DeepScanGarbageService;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.sw.adsdk.adcoreservice.ADCoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
public class DCMainActivityTest {

    /** The deep scan runs in DeepScanGarbageService through the junk engine and ends on the result cards. */
    @Test
    public void scanThroughServiceFinishesAndShowsResult() throws Exception {
        Application app = AppStartSupport.start();
        java.io.File sdcard = Environment.getExternalStorageDirectory();
        sdcard.mkdirs();
        StorageManager storage = (StorageManager) app.getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("sd", sdcard, "SD",
                Process.myUserHandle(), "mounted").build());
        ShadowStatFs.registerStats(sdcard, 1000, 500, 500);
        // the app's own ad core service answers its binding, as on a device
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ADCoreService.class),
                Robolectric.buildService(ADCoreService.class).create().get().onBind(new Intent()));
        // binding DeepScanGarbageService returns its scan session, as on a device
        DeepScanGarbageService service = Robolectric.buildService(DeepScanGarbageService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeepScanGarbageService.class),
                service.onBind(new Intent()));
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);

        ActivityController<DCMainActivity> controller = Robolectric.buildActivity(DCMainActivity.class,
                new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN")).setup();
        View result = controller.get().findViewById(R.id.result_container);
        long deadline = System.currentTimeMillis() + 10000;
        while (DeepCleanPrefs.getLastScanFinishTime(app) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(DeepCleanPrefs.getLastScanFinishTime(app) > 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, result.getVisibility());
        controller.destroy();
    }
}
