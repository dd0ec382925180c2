/*
 * Sets the alpha of mScanRetSafeHasBrainViceText from each animated value. The animator must
 * produce Float values, or the cast fails.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class SafeBrainFadeListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;

	SafeBrainFadeListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (Float) animation.getAnimatedValue();
		activity.mScanRetSafeHasBrainViceText.setAlpha(value);
	}
}
