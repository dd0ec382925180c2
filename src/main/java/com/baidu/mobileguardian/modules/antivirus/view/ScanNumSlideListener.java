/*
 * Moves mScanRetNumText and mScanRetDangerTwoLineText by the same vertical offset on each frame,
 * so the count and the danger text travel as one block.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class ScanNumSlideListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;
	
	ScanNumSlideListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		activity.mScanRetNumText.setTranslationY((Float) animation.getAnimatedValue());
		activity.mScanRetDangerTwoLineText.setTranslationY((Float) animation.getAnimatedValue());
	}
}
