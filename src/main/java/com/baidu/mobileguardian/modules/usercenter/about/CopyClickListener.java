/*
 * Reports the click, puts a fixed resource string on the clipboard and confirms with a wide toast.
 */
package com.baidu.mobileguardian.modules.usercenter.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.view.ToastUtils;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class CopyClickListener implements View.OnClickListener {
	final AboutActivity activity;

	CopyClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StatisticsReporter.reportCommand(4004, 1, "6", "1");

		// The system clipboard service is fetched through the activity on each click.
		ClipboardManager clipboard = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);

		// The same resource string serves as both the clip label and the copied text.
		ClipData clip = ClipData.newPlainText(activity.getResources()
				.getString(R.string.about_q_number), activity.getResources()
				.getString(R.string.about_q_number));
		clipboard.setPrimaryClip(clip);
		// Shown with the application context; the message comes from a different resource than the
		// copied string.
		ToastUtils
				.showWideToast(
						ApplicationUtils.getApplicationContext(),
						activity.getResources().getString(
								R.string.about_q_number_copy));
	}
}
