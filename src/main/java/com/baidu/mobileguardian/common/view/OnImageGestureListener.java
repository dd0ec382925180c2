/*
 * Callbacks through which ImageGestureDetector reports taps, scrolls and pinches; the detector
 * ignores every returned boolean.
 */
package com.baidu.mobileguardian.common.view;

import android.view.MotionEvent;

public interface OnImageGestureListener {
	boolean onSingleTapConfirmed(MotionEvent ev);
	
	boolean onScroll(MotionEvent down,MotionEvent up, float distanceX,float distanceY);
	
	boolean onScale(double scale,double pinchDistance);
	
	boolean onDoubleTap(MotionEvent down,MotionEvent up);
}
