/*
 * Touch handler for the home circle that plays a press animation and records the gesture in two
 * activity flags. DOWN resets both flags and starts the zoom animation. A MOVE outside the view,
 * or an UP inside it without a prior move, starts the enlarge animation, but only once the zoom
 * has ended.
 */
package com.baidu.mobileguardian;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.bairInject.Hack;

class HomeCircleTouchListener implements View.OnTouchListener {

	final MainActivity activity;

	HomeCircleTouchListener(MainActivity activity) {
		this.activity = activity;
		// 引用 Hack 类（bairInject 注入）
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.mOneKeyAcitonUp = false;
			activity.mOneKeyAcitonMove = false;
			activity.mHomeCircleLayout.startAnimation(activity.mCircleClickZoom);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!activity.isOperaOnView(v, event.getX(), event.getY())) {
				// The move flag is set right after this check, so the enlarge animation can start
				// at most once per gesture from moves.
				if (!activity.mOneKeyAcitonMove && activity.mCircleClickZoom.hasEnded()) {
					activity.mHomeCircleLayout.startAnimation(activity.mCircleClickEnlarge);
				}
				activity.mOneKeyAcitonMove = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// mOneKeyAcitonUp becomes true only for a release inside the view with no earlier move
			// outside it.
			if (!activity.mOneKeyAcitonMove && activity.isOperaOnView(v, event.getX(), event.getY())) {
				activity.mOneKeyAcitonUp = true;
				if (activity.mCircleClickZoom.hasEnded()) {
					activity.mHomeCircleLayout.startAnimation(activity.mCircleClickEnlarge);
				}
			}
			break;
		}			
		// Returns true for every event, so the view keeps receiving the rest of the gesture.
		return true;
	}

}
