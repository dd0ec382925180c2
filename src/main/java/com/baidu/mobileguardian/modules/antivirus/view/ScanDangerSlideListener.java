/*
 * Slides the risk count and the two-line danger text vertically together, applying each animated
 * Float as translationY to both so they stay aligned.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class ScanDangerSlideListener implements ValueAnimator.AnimatorUpdateListener
{
	final AVScanMainActivity activity;
	
	ScanDangerSlideListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		activity.mScanRetNumText.setTranslationY((Float) animation.getAnimatedValue());
		activity.mScanRetDangerTwoLineText.setTranslationY((Float) animation.getAnimatedValue());
	}
}
