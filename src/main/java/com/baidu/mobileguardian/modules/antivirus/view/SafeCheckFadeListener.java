/*
 * Sets only the safe check mark's alpha from each animated Float. The accompanying texts are faded
 * by other listeners such as SafeCheckBrainFadeListener or SafeResultFadeListener.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class SafeCheckFadeListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;

	SafeCheckFadeListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (Float) animation.getAnimatedValue();
		activity.mScanRetSafeCheck.setAlpha(value);
	}
}
