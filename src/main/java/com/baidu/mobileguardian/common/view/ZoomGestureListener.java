/*
 * Callbacks that receive a CZoomImageView together with its double tap, press, pinch distances
 * before and after a move, or scroll offsets.
 */
package com.baidu.mobileguardian.common.view;

import android.view.MotionEvent;

public interface ZoomGestureListener {

	/**
	 * 双击事件
	 */
	boolean onDoubleTap( CZoomImageView view, MotionEvent doubleTapLoaction, MotionEvent tagLoaction );
	
	/**
	 * 手指按下事件
	 */
	boolean onDown( CZoomImageView view, MotionEvent down );
	
	/**
	 * 图片放大缩小
	 */
	boolean onZoom( CZoomImageView view,
			double previousDistance,double newDistance);
	
	/**
	 * 滚动事件
	 */
	boolean onScroll( CZoomImageView view,
			MotionEvent l,MotionEvent curl, float dx,float dy );
}
