/*
 * Handles a click on a checkable preference item. It reports the item's new checked state to
 * statistics and stores that state with SuperAccPrefs.setSuperAccEnabled. When the item was
 * switched on, it also asks AccessibilityConnectReceiver to start the accessibility setting, and
 * sends a separate report if that call returns false.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.AccessibilityConnectReceiver;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class AccessibilityToggleListener implements PreferenceClickListener {
	final SettingCenterActivity activity;

	AccessibilityToggleListener(SettingCenterActivity activity) {
		this.activity = activity;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onPreferenceClick(Object sender, View view) {
		// Views that are not a BdPreferenceItem are ignored, so nothing is reported or stored for
		// them.
		if (view instanceof BdPreferenceItem) {
			BdPreferenceItem item = (BdPreferenceItem) view;
			if(null == item) {
			    return;
			}
			// The stored setting and the branch below both use this single read of the state,
			// while the report call reads it again.
			boolean checked = item.getChecked();
			StatisticsReporter.reportCommand(
					4002,
					2, "6", "2",
					"7",
					item.getChecked() ? "1" : "2");
			SuperAccPrefs.setSuperAccEnabled(this.activity, checked);
			// jump to accessibility
			if(checked) {
                // A false return from startAccessibilitySetting is the only case that sends the
                // 2007 report; a true return sends nothing more.
                if(!AccessibilityConnectReceiver.getInstance(activity).startAccessibilitySetting(activity)) {
                    StatisticsReporter
                        .reportCommand(
                            2007,
                            1,
                            "1",
                            "1");
                } 
            }
		}
	}
}
