/*
 * Fades only the scanning circle and the progress text, with the text taking half the value; for
 * example, 0.8 gives the circle 0.8 and the text 0.4.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class ScanFadeListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;

	ScanFadeListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (Float) animation.getAnimatedValue();
		activity.mMobiusCircle.setAlpha(value);
		activity.mScanProgressText.setAlpha(value / 2);
	}
}
