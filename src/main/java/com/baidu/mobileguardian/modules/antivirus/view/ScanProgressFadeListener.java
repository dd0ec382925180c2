/*
 * Fades the same texts as ScanFadeInListener but leaves the circle alone. The progress text takes
 * half the value, so 1.0 gives 0.5 while the count and small danger text get 1.0.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class ScanProgressFadeListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;
	
	ScanProgressFadeListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (Float) animation.getAnimatedValue();
		this.activity.mScanProgressText.setAlpha(value / 2);
		this.activity.mScanningRetNumText.setAlpha(value);
		this.activity.mScanningSmallFindDangerText.setAlpha(value);
	}
}
