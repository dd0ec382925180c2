/*
 * Fades the scanning circle, progress text, count and small danger text from one animated value.
 * The progress text gets half of it: at value 1 its alpha is 0.5, and at 0.4 it is 0.2.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class ScanFadeInListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;
	
	ScanFadeInListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (Float) animation.getAnimatedValue();
		this.activity.mMobiusCircle.setAlpha(value);
		this.activity.mScanProgressText.setAlpha(value / 2);
		this.activity.mScanningRetNumText.setAlpha(value);
		this.activity.mScanningSmallFindDangerText.setAlpha(value);
	}
}
