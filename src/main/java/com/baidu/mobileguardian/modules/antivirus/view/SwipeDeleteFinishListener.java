/*
 * Runs after the swipe-delete animation finishes. It notifies the activity of a change and clears
 * the mIsClickHandleBtn flag that RiskMenuClickListener set.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.swipemenu.OnSwipeDeleteListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;

class SwipeDeleteFinishListener implements OnSwipeDeleteListener
{
	final AVScanMainActivity activity;
	
	SwipeDeleteFinishListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onSwipeDeleteAnimationFinish(int position, SwipeMenuLayout menu, int index)
	{
		activity.notifyChange(true);
		activity.mIsClickHandleBtn = false;
		// Refreshes the scan result only after the change has been signalled and the flag cleared.
		activity.updateScanResult();
	}

}
