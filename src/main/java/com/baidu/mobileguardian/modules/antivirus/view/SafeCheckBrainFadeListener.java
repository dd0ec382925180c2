/*
 * Fades the safe check mark and mScanRetSafeHasBrainViceText together, giving both the same alpha
 * on every frame so they stay in step. The animated values must be Float.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class SafeCheckBrainFadeListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;

	SafeCheckBrainFadeListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (Float) animation.getAnimatedValue();
		activity.mScanRetSafeCheck.setAlpha(value);
		activity.mScanRetSafeHasBrainViceText.setAlpha(value);
	}
}
