/*
 * Hides the scanning page and the danger result page once an animation ends, setting both to
 * INVISIBLE so they keep their layout space. Android also calls onAnimationEnd after a cancel, so
 * a cancelled animation hides them as well.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.Animator;
import android.view.View;

import com.baidu.bairInject.Hack;

class ScanPagesHideListener implements Animator.AnimatorListener
{
	final AVScanMainActivity activity;
	
	ScanPagesHideListener(AVScanMainActivity activity)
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
		this.activity.mScanningPage.setVisibility(View.INVISIBLE);
		this.activity.mScanRetDangerPage.setVisibility(View.INVISIBLE);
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
