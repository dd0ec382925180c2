package com.baidu.mobileguardian.modules.onekeyoptimize.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.utils.FileSizeFormatter;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.garbagecollector.view.GarbageMainTest;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.OneKeyOptimizeManager;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.AppGarbageScanItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneKeyOptimizeTest {

    private final List<Message> messages = new ArrayList<>();

    private Message waitFor(int what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message m : messages) {
                if (m.what == what) {
                    return m;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void scoreCountsTheInstallSwitchAndItsRowTurnsItOn() throws Exception {
        Application app = AppStartSupport.start();
        AvSettings.setInstallScanSwitch(app, false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Message copy = Message.obtain();
                copy.copyFrom(msg);
                messages.add(copy);
            }
        };
        OneKeyOptimizeManager manager = new OneKeyOptimizeManager(app, handler, activity);
        manager.startScan();
        Message scored = waitFor(1);
        assertNotNull(scored);
        int score = (Integer) scored.obj;
        assertTrue(score < 100);

        // the optimize list shows the install protection row; its button turns the switch on
        LinearLayout layout = new LinearLayout(activity);
        manager.setupItemView(layout);
        View row = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView title = (TextView) layout.getChildAt(i).findViewById(R.id.onekey_item_title);
            if (title != null && app.getString(R.string.is_recommend_title).equals(title.getText().toString())) {
                row = layout.getChildAt(i);
            }
        }
        assertNotNull(row);
        String lost = ((TextView) row.findViewById(R.id.onekey_item_score)).getText().toString();
        row.findViewById(R.id.onekey_item_button).performClick();
        assertTrue(AvSettings.isInstallScanSwitch(app));
        assertEquals(View.GONE, row.getVisibility());
        ItemEndEvent regained = (ItemEndEvent) waitFor(5).obj;
        assertEquals(lost, "+" + regained.score);
        assertTrue(regained.hasBarrage);
    }

    /**
     * The one-key junk item counts the ye_app_trash.db folders that the junk page finds (here of
     * apps that are not installed) and deletes them on "fix".
     */
    @Test
    public void junkItemCountsAndCleansTheRuleFoldersTheJunkPageFinds() throws Exception {
        Application app = AppStartSupport.start();
        File root = GarbageMainTest.mountSdcard(app);
        File cache = GarbageMainTest.write(root, "tencent/MobileQQ/diskcache/d.bin", 1024, 10 * 86400000L);
        File log = GarbageMainTest.write(root, "BaiduMap/log/map.log", 512, 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppGarbageScanItem item = new AppGarbageScanItem(app, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        }, activity);
        item.scan();
        item.optimize();

        ItemEndEvent end = (ItemEndEvent) waitFor(5).obj;
        assertEquals(app.getString(R.string.appgarbage_find_total, FileSizeFormatter.format(1536, true)),
                end.barrageText);
        assertFalse(cache.exists());
        assertFalse(log.exists());
    }
}
