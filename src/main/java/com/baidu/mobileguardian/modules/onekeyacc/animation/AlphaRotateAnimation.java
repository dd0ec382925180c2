/*
 * Rotates a view about its centre while fading it, adding a linear alpha ramp to the rotation and
 * timing that TimedRotateAnimation supplies.
 */
package com.baidu.mobileguardian.modules.onekeyacc.animation;

import android.view.animation.Transformation;

import com.baidu.bairInject.Hack;

public class AlphaRotateAnimation extends TimedRotateAnimation {

	private float startAlpha;
	private float endAlpha;

	public AlphaRotateAnimation(float fromDegrees, float toDegrees,
								float fromAlpha, float toAlpha, int duration, int startOffset) {
		super(fromDegrees, toDegrees, duration, startOffset);

		this.startAlpha = fromAlpha;
		this.endAlpha = toAlpha;
		// Injected reference to the Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		// Alpha moves linearly with the interpolated time. For example, going from 1.0 to 0.0 at
		// time 0.25 gives 1 + (0 − 1) × 0.25 = 0.75.
		t.setAlpha(startAlpha + (endAlpha - startAlpha) * interpolatedTime);
	}
}
