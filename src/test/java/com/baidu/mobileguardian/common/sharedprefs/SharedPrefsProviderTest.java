package com.baidu.mobileguardian.common.sharedprefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsProviderTest {

    /** Outside the sign process, values go through the provider into the prefs file it owns. */
    @Test
    public void valuesCrossTheProviderIntoItsPrefsFile() {
        Context context = AppStartSupport.start();
        Robolectric.setupContentProvider(SharedPrefsProvider.class, "com.baidu.mobileguardian.provider.configs");
        SharedPrefsManager prefs = new SharedPrefsManager();

        prefs.putInt(context, "av_settings", "scan_mode", 2);
        prefs.putString(context, "av_settings", "last_virus", "Trojan.A");
        prefs.putBoolean(context, "av_settings", "auto_update", true);

        assertEquals(2, context.getSharedPreferences("av_settings", Context.MODE_PRIVATE).getInt("scan_mode", 0));
        assertEquals(2, prefs.getInt(context, "av_settings", "scan_mode", 0));
        assertEquals("Trojan.A", prefs.getString(context, "av_settings", "last_virus", null));
        assertTrue(prefs.getBoolean(context, "av_settings", "auto_update", false));
        // A missing key gives the caller's default, also a null one.
        assertEquals(7L, prefs.getLong(context, "av_settings", "missing", 7L));
        assertNull(prefs.getString(context, "av_settings", "missing", null));
    }
}
