/*
 * Performs the same step as ScanPagesHideListener. When an animation ends, including after a
 * cancel, it sets the scanning page and the danger result page to INVISIBLE; the start, cancel and
 * repeat callbacks are empty.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.Animator;
import android.view.View;

import com.baidu.bairInject.Hack;

class ScanPagesHideListenerTwo implements Animator.AnimatorListener
{
	final AVScanMainActivity activity;

	ScanPagesHideListenerTwo(AVScanMainActivity activity)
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
