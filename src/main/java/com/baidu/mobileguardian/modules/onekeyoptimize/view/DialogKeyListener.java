/*
 * Turns a back-key press on the lead dialog into a click on its cancel button, so backing out acts
 * like declining. The key is consumed only in that case, and the repeat count of 0 stops a held
 * key from firing it over and over.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.view;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mobileguardian.R;

class DialogKeyListener implements DialogInterface.OnKeyListener {
	final AntivirusQuickActivity activity;
	final View rootView;
	
	DialogKeyListener(AntivirusQuickActivity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int code, KeyEvent event) {
		boolean retVal = false;
		if(code == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0)
		{
			//触发不启用 按钮
            rootView.findViewById(R.id.cancel_btn).callOnClick();
            retVal = true;
		}
		return retVal;
	}
}
