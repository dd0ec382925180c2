/*
 * Scales a view uniformly about its centre, using one factor range for both axes. The stored
 * duration and start offset are applied when the animation is initialized.
 */
package com.baidu.mobileguardian.modules.onekeyacc.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.baidu.bairInject.Hack;

public class TimedScaleAnimation extends ScaleAnimation {

	private int duration;
	private int startOffset;

	public TimedScaleAnimation(float fromScale, float toScale, int duration,
                               int startOffset) {
		super(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
		this.duration = duration;
		this.startOffset = startOffset;
		// Injected reference to the Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);

		// Fill-after is not set here, so the view returns to its original scale when the animation
		// ends.
		setDuration(duration);
		setStartOffset(startOffset);
	}
}
