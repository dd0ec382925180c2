/*
 * Copies each animated value straight into the alpha of the activity's danger subtitle text, so
 * the animator's value range becomes the fade range.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class DangerViceFadeListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;

	DangerViceFadeListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		// The cast assumes the animator produces Float values; any other type throws
		// ClassCastException.
		float value = (Float) animation.getAnimatedValue();
		activity.mScanRetDangerViceText.setAlpha(value);
	}

}
