/*
 * Applies each animated Float as the safe check mark's vertical offset in pixels, just as
 * SafeCheckSlideListener and SafeCheckSlideListenerThree do.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class SafeCheckSlideListenerTwo implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;

	SafeCheckSlideListenerTwo(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		activity.mScanRetSafeCheck.setTranslationY((Float) animation.getAnimatedValue());
	}
}
