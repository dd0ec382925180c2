/*
 * When an animation ends, writes the current size of the activity's mRiskList into the result
 * number text. The count is read at that moment, not when the animation started.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.Animator;

import com.baidu.bairInject.Hack;

class RiskCountSetListener implements Animator.AnimatorListener
{
	final AVScanMainActivity activity;
	
	RiskCountSetListener(AVScanMainActivity activity)
	{
		this.activity = activity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationStart(Animator animation)
	{
		
	}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		activity.mScanRetNumText.setText(String.valueOf(activity.mRiskList.size()));
	}

	@Override
	public void onAnimationCancel(Animator animation)
	{
		
	}

	@Override
	public void onAnimationRepeat(Animator animation)
	{
		
	}

}
