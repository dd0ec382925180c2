package com.baidu.mobileguardian.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BdPreferenceItemTest {

    /** A preference row reads its attributes, shows its switch, and a tap on the row flips the switch. */
    @Test
    public void preferenceRowShowsSwitchAndTapTogglesIt() {
        AppStartSupport.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pref_title, "实时防护")
                .addAttribute(R.attr.pref_summary, "安装时扫描")
                .addAttribute(R.attr.pref_btn_type, "switch")
                .addAttribute(R.attr.pref_enabled, "true")
                .build();
        BdPreferenceItem item = new BdPreferenceItem(activity, attrs);
        item.onFinishInflate();

        assertEquals("实时防护", ((TextView) item.findViewById(R.id.pref_title)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.pref_summary).getVisibility());
        BdToggleButton toggle = (BdToggleButton) item.findViewById(R.id.pref_switch_btn);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertFalse(toggle.isChecked());
        assertEquals("关", toggle.getText().toString());

        item.performClick();
        assertTrue(toggle.isChecked());
        assertEquals("开", toggle.getText().toString());
    }

    /** A row declared without pref_enabled stays unclickable after it sets its own click listener. */
    @Test
    public void rowWithoutEnabledAttributeIsNotClickable() {
        AppStartSupport.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pref_title, "实时防护")
                .build();
        BdPreferenceItem item = new BdPreferenceItem(activity, attrs);
        item.onFinishInflate();
        assertFalse(item.isClickable());
    }

    /** The title bar shows its title and its setting button only when asked. */
    @Test
    public void titleBarAppliesItsAttributes() {
        AppStartSupport.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title_str, "设置")
                .addAttribute(R.attr.setting_btn, "true")
                .build();
        BdTitleBar bar = new BdTitleBar(activity, attrs);
        bar.onFinishInflate();
        assertEquals("设置", ((TextView) bar.findViewById(R.id.commom_title_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.common_title_bar_setting_btn).getVisibility());
    }
}
