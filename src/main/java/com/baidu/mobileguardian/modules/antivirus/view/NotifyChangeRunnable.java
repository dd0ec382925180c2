/*
 * Defers a call to the activity's notifyChange, passing the changed flag that was fixed when the
 * runnable was built.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import com.baidu.bairInject.Hack;

class NotifyChangeRunnable implements Runnable
{
	final boolean changed;
	
	final AVScanMainActivity activity;
	
	NotifyChangeRunnable(AVScanMainActivity activity, boolean change)
	{
		this.activity = activity;
		this.changed = change;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void run()
	{
		activity.notifyChange(changed);
	}

}
