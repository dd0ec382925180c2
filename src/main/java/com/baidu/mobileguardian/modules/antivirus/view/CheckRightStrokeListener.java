/*
 * Draws the right stroke of a check mark by extending the view's second path on each frame and
 * redrawing the view.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class CheckRightStrokeListener implements ValueAnimator.AnimatorUpdateListener
{
	final CheckView view;
	
	CheckRightStrokeListener(CheckView v)
	{
		view = v;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (Float) animation.getAnimatedValue();
		// At value 0 the point is (192.5, 441), where the left stroke ends at value 1; at value 1
		// it is (487.5, 148). Y falls, so the stroke rises, in a 500-unit box scaled to the view.
		view.secondPath.lineTo((192.5f + 295.0f * value) / 500.0f * view.viewWidth, (441.0f - value
				* 293.0f) / 500.0f * view.viewHeight);
		view.invalidate();
	}
}
