/*
 * Routes the dialog's back key to the dialog's cancel button, so pressing back runs the same click
 * handling as tapping cancel.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;

class BackKeyListener implements DialogInterface.OnKeyListener
{
	final AVScanMainActivity activity;
	
	final View anchorView;
	
	BackKeyListener(AVScanMainActivity activity, View anchor)
	{
		this.activity = activity;
		this.anchorView = anchor;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		boolean ret = false;
		// Only events with a repeat count of zero act; the auto-repeat events sent while back is
		// held fall through and return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			anchorView.findViewById(R.id.btn_enable_superacc_cancel).callOnClick();
			// Returning true consumes the key, so the dialog does not apply its own back handling.
			ret = true;
		}
		return ret;
	}
}
