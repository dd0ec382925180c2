/*
 * Like SafeMobiusFadeListener, but it fades the check mark instead of the circle.
 * mScanRetSafeCheck and the three subtitle texts all take the same animated Float as their alpha
 * on each frame.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class SafeResultFadeListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;

	SafeResultFadeListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (Float) animation.getAnimatedValue();
		activity.mScanRetSafeCheck.setAlpha(value);
		activity.mScanRetSafeViceText.setAlpha(value);
		activity.mScanRetSafeViceNumText.setAlpha(value);
		activity.mScanRetSafeViceUnitText.setAlpha(value);
	}
}
