/*
 * Click handler that starts an activity for the title bar's settingBtnIntentAction, and does
 * nothing when that action is null or empty.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Intent;
import android.view.View;

import com.baidu.bairInject.Hack;

class TitleBarClickListener implements View.OnClickListener {
	
	final BdTitleBar titleBar;
			
	TitleBarClickListener(BdTitleBar titleBar) {
		this.titleBar = titleBar;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View v) {
		if (titleBar.settingBtnIntentAction != null &&
				!titleBar.settingBtnIntentAction.isEmpty()) {
			Intent intent = new Intent(titleBar.settingBtnIntentAction);
			// setPackage limits the intent to components in this app's own package.
			intent.setPackage(titleBar.getContext().getPackageName());
			titleBar.getContext().startActivity(intent);
		}
	}
}
