/*
 * Fades a row's checkbox as the swipe progresses: alpha is 1 minus progress, so 0 leaves it
 * opaque, 0.25 gives 0.75 and 1 hides it.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.swipemenu.SwipeProgressListener;

class SwipeAlphaListener implements SwipeProgressListener
{
	final AVScanMainActivity activity;

	SwipeAlphaListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onSwipeProgress(double progress, View view)
	{
		// Rows without a tag are skipped; a tag of any other type would throw on the cast.
		final RiskViewHolder holder = (RiskViewHolder) view.getTag();
		if (holder != null)
		{
			holder.checkBox.setAlpha((float) (1.0f - progress));
		}
	}
}
