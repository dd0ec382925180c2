/*
 * Rotates a view about its own centre. The duration and start offset are stored at construction
 * and applied in initialize, which also keeps the final angle after the animation ends.
 */
package com.baidu.mobileguardian.modules.onekeyacc.animation;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.baidu.bairInject.Hack;

public class TimedRotateAnimation extends RotateAnimation {

	private int duration;
	private int startOffset;

	public TimedRotateAnimation(float fromDegrees, float toDegrees,
                                int duration, int startOffset) {
		// A pivot of 0.5f relative to self puts the pivot at half the view's width and height,
		// which is its centre.
		super(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

		this.duration = duration;
		this.startOffset = startOffset;
		// Injected reference to the Hack class
		Class<Hack> hackClass = Hack.class;
	}

	public TimedRotateAnimation(float fromDegrees, float toDegrees,
                                int duration) {
		// This form starts the rotation with no delay.
		this(fromDegrees, toDegrees, duration, 0);
		// Injected reference to the Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// Fill-after holds the view at toDegrees once the animation finishes, instead of returning
		// it to fromDegrees.
		setFillAfter(true);
		setDuration(duration);
		setStartOffset(startOffset);
	}
}
