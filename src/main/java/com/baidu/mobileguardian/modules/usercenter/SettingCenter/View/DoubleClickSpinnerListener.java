package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;

/**
 * Handles spinner selection for the floating-window settings. The selected FloatMenuOption's value
 * is stored under CkFloatWndCfg/DoubleClickFloatMenu in SharedPrefsManager.
 */
class DoubleClickSpinnerListener implements AdapterView.OnItemSelectedListener {
	final FloatWndSetting setting;
	/**
	 * A raw list that is expected to hold FloatMenuOption entries in the spinner's order. Any
	 * other element type fails the cast in onItemSelected.
	 */
	final ArrayList options;

	DoubleClickSpinnerListener(FloatWndSetting setting, ArrayList options) {
		this.setting = setting;
		this.options = options;
		// references the injected Hack class
		Class<Hack> hackClass = Hack.class;
	};

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		LogUtils2.logDebug("FloatWndSetting", "spinner select position "
				+ position);
		// A position at or beyond the list size is ignored, so nothing is stored.
		if (position < this.options.size()) {
			FloatMenuOption option = (FloatMenuOption) this.options
					.get(position);
			// A null entry is skipped, which leaves the stored value unchanged.
			if (option != null) {
				SharedPrefsManager prefsManager = SharedPrefsManager
						.getInstance();
				Context appContext = ApplicationUtils.getApplicationContext();
				prefsManager.putInt(appContext,
						"CkFloatWndCfg",
						"DoubleClickFloatMenu", option.value);
			}
		}
	}

	/**
	 * Clearing the selection leaves the stored value as it was.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
