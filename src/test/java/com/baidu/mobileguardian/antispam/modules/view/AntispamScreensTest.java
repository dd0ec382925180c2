package com.baidu.mobileguardian.antispam.modules.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.AntispamSettings;
import com.baidu.mobileguardian.antispam.modules.radialtimepicker.RadialTimePickerDialog;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AntispamScreensTest {

    @Before
    public void setUp() {
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
    }

    /** The one-key optimize list opens the main screen by its action; the gear opens the settings. */
    @Test
    public void mainScreenOpensByActionAndLeadsToSettings() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.baidu.mobileguardian.antispam.action.STATE_ANTISPAM_MAIN");
        intent.setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertEquals(AntispamShow.class.getName(), info.activityInfo.name);

        AntispamShow show = Robolectric.buildActivity(AntispamShow.class, intent).setup().get();
        assertEquals(2, show.mPager.getAdapter().getCount());
        show.findViewById(R.id.setBtn).performClick();
        Intent next = shadowOf(show).getNextStartedActivity();
        assertEquals(AntispamSettingCenter.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("comeFrom", 0));
    }

    /** A typed number goes to the black list, a typed prefix ("10086*") to the prefix list, and
     *  with fromBlackOrWhite=1 to the white list. */
    @Test
    public void typedNumbersAreAddedToBlackAndWhiteLists() {
        Context context = RuntimeEnvironment.getApplication();
        addTyped(0, "13900000009");
        addTyped(0, "10086*");
        addTyped(1, "13900000008");

        ContentBlockStore black = ContentBlockStore.getInstance(context);
        assertEquals("13900000009", black.getMarkedRecords().get(0).number);
        assertEquals("10086", black.getTrashRecords().get(0).number);
        assertTrue(AntispamSettings.getInstance(context).isBlocked("13900000008"));
    }

    private void addTyped(int fromWhere, String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AntispamBlackListAddStylerActivity.class)
                .putExtra("addStyler", fromWhere == 1 ? 2 : 4).putExtra("fromBlackOrWhite", fromWhere);
        AntispamBlackListAddStylerActivity activity =
                Robolectric.buildActivity(AntispamBlackListAddStylerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.useDefine)).setText(number);
        activity.findViewById(R.id.makesureBtnBlack).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Block mode rows store the mode; the time picker stores the do-not-disturb range. */
    @Test
    public void settingsStoreBlockModeAndTimeRange() {
        Context context = RuntimeEnvironment.getApplication();
        AntispamBlockMode mode = Robolectric.buildActivity(AntispamBlockMode.class).setup().get();
        mode.findViewById(R.id.onlyWhiteGo).performClick();
        assertEquals(2, AntispamSettings.getInstance(context).getBlockMode());

        AntispamSetTimeSetActivity time = Robolectric.buildActivity(AntispamSetTimeSetActivity.class).setup().get();
        time.onTimeSet(new RadialTimePickerDialog(), 23, 30, 6, 45);
        String area = SharedPrefsManager.getInstance().getString(context, "antispam_settings", "time_block_time_area", "");
        assertTrue(area, area.startsWith("23:30"));
    }
}
