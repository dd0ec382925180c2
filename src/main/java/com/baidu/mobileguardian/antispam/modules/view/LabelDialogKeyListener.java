/*
 * On the back key, closes LabelSelectDialog through the dialog's own dismiss, so the close
 * statistic is still reported, and consumes the key. Every other key is left unhandled.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LabelDialogKeyListener implements DialogInterface.OnKeyListener {

	final LabelSelectDialog owner;

	LabelDialogKeyListener(LabelSelectDialog hostActivity) {
		this.owner = hostActivity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			owner.dismiss();
			return true;
		} else {
			return false;
		}
	}
}
