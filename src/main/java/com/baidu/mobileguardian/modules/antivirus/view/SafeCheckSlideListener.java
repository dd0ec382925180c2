/*
 * Moves the safe check mark vertically, using each animated Float as its translationY in pixels,
 * measured from its laid-out position.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class SafeCheckSlideListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;

	SafeCheckSlideListener(AVScanMainActivity activity)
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
