/*
 * Removes the activity's ad scroll view once an animation ends. Only the end callback does
 * anything. Android also calls onAnimationEnd after a cancel, so a cancelled run hides the view
 * too.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.Animator;
import android.view.View;

import com.baidu.bairInject.Hack;

class AdScrollHideListener implements Animator.AnimatorListener
{
	final AVScanMainActivity activity;
	
	AdScrollHideListener(AVScanMainActivity activity)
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
		// GONE rather than INVISIBLE, so the view also stops taking layout space.
		activity.mRetAdScrollView.setVisibility(View.GONE);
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
