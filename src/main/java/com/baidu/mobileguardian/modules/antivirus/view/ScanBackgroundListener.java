/*
 * Changes the main scan page's background to a fixed drawable resource when an animation ends.
 * Android also calls onAnimationEnd after a cancel, so the background changes even when the
 * animation is cancelled.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.Animator;

import com.baidu.bairInject.Hack;

class ScanBackgroundListener implements Animator.AnimatorListener
{
	final AVScanMainActivity activity;
	
	ScanBackgroundListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
		
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		activity.mScanMainPage.setBackgroundResource(2130837738);
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{
		
	}

	@Override
	public void onAnimationRepeat(Animator animation)
	{
		
	}

}
