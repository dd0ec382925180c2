/*
 * When a swipe on a row ends, looks up that row's risk item and reports its type through
 * ScanStatReporter.reportLevel. Swipe starts are ignored.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanStatReporter;
import com.baidu.mobileguardian.swipemenu.SwipeStateListener;

class SwipeEndListener implements SwipeStateListener
{
	final AVScanMainActivity activity;
	
	SwipeEndListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onSwipeStart(int position)
	{
		
	}

	@Override
	public void onSwipeEnd(int position)
	{
		//do state report
		RiskItem riskItem = null;
		try
		{
			// If the position is past the end of the list view's data, the exception is caught and
			// logged and nothing is reported. A null item is skipped the same way.
			riskItem = (RiskItem) activity.mScanRetListView.getItemAtPosition(position);
		}
		catch (IndexOutOfBoundsException e)
		{
			riskItem = null;
			LogUtils2.logDebug("AVScanMainActivity", "onSwipeEnd IndexOutOfBoundsException");
		}
		if(riskItem != null)
		{
			ScanStatReporter.reportLevel(riskItem.type);
		}
	}

}
