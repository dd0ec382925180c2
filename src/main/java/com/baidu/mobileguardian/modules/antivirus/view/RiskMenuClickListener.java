/*
 * Handles taps on a risk row's swipe menu. It sets the activity's mIsClickHandleBtn flag, fetches
 * the row's RiskItem, then acts according to the tapped menu index.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanStatReporter;
import com.baidu.mobileguardian.swipemenu.OnMenuItemClickListener;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;

class RiskMenuClickListener implements OnMenuItemClickListener
{
	final AVScanMainActivity activity;
	
	RiskMenuClickListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenuLayout menu, int index)
	{
		activity.mIsClickHandleBtn = true;
		RiskItem item = (RiskItem) activity.mRiskList.get(position);
		switch (index)
		{
		// Index 0 shows the file-removed message, passes the item to the single-argument
		// handleRisk and reports it with reportItemState.
		case 0:
			activity.showIsFileRemoved(item);
			activity.mAVPresenter.handleRisk(item);
			ScanStatReporter.reportItemState(item);
			break;
		// Index 1 calls the handleRisk overload that also takes the activity, shows a toast and
		// reports with reportItemStateB. Any other index only sets the flag.
		case 1:
			activity.mAVPresenter.handleRisk(activity, item);
			activity.showToast(item);
			ScanStatReporter.reportItemStateB(item);
		default:
			break;
		}
		return false;
	}

}
