package com.baidu.mobileguardian.modules.onekeyacc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.onekeyacc.view.TapAccActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TapAccTest {
    private Application app;

    @Before
    public void setUp() {
        app = AppStartSupport.start();
    }

    private TapAccActivity launchFromShortcut() {
        TapAccHelper.createShortcut(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent shortcut = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("一键加速", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent launch = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(TapAccActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<TapAccActivity> controller =
                Robolectric.buildActivity(TapAccActivity.class, launch).setup();
        controller.get().onWindowFocusChanged(true);
        return controller.get();
    }

    @Test
    public void shortcutScansAndCleansThenShowsTheResult() throws Exception {
        TapAccActivity activity = launchFromShortcut();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            TextView state = (TextView) activity.findViewById(R.id.onekey_acc_state_result_view);
            if (state.getText().length() > 0) {
                break;
            }
        }
        // Nothing to free on the test host: below the 50 MB minimum, the state text replaces the size.
        TextView state = (TextView) activity.findViewById(R.id.onekey_acc_state_result_view);
        assertEquals(app.getString(R.string.activity_acc_clear_result_state_text), state.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.onekey_acc_size_result_layout).getVisibility());
    }

    @Test
    public void secondTapWithinTheIntervalShowsTheResultDirectly() {
        TapAccHelper.setLastAccTime(app, System.currentTimeMillis() - 1000);
        assertTrue(!TapAccHelper.isIntervalElapsed(app));
        TapAccActivity activity = launchFromShortcut();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.one_key_accelerate_clock_pointer).getVisibility());
    }
}
