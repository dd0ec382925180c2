/*
 * Draws the left stroke of a check mark by appending a segment to the view's first path on each
 * animation frame, then redrawing.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class CheckLeftStrokeListener implements ValueAnimator.AnimatorUpdateListener
{
	final CheckView view;
	
	CheckLeftStrokeListener(CheckView v)
	{
		view = v;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float value = (Float) animation.getAnimatedValue();
		// Coordinates lie in a 500 by 500 design box scaled to the view: value 0 maps to (9,
		// 258.5) and value 1 to (192.5, 441), e.g. x = 192.5 / 500 × viewWidth.
		view.firstPath.lineTo((9.0f + 183.5f * value) / 500.0f * view.viewWidth, (value * 182.5f + 258.5f)
				/ 500.0f * view.viewHeight);
		view.invalidate();
	}
}
