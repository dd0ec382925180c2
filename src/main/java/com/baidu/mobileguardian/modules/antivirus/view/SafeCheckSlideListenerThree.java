/*
 * Does the same update as SafeCheckSlideListener: each animated Float becomes the safe check
 * mark's translationY, as a pixel offset from its laid-out position.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class SafeCheckSlideListenerThree implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;

	SafeCheckSlideListenerThree(AVScanMainActivity activity)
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
