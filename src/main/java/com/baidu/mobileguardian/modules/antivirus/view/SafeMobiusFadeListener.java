/*
 * Fades the safe result's circle, mScanSafeMobiusCircle, together with its three subtitle texts
 * (label, number and unit). All four share one alpha per frame, so the group appears or disappears
 * as a unit.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class SafeMobiusFadeListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;

	SafeMobiusFadeListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (Float) animation.getAnimatedValue();
		activity.mScanSafeMobiusCircle.setAlpha(value);
		activity.mScanRetSafeViceText.setAlpha(value);
		activity.mScanRetSafeViceNumText.setAlpha(value);
		activity.mScanRetSafeViceUnitText.setAlpha(value);
	}
}
