/*
 * Turns the MotionEvents given to onTouchEvent into single-tap, double-tap, scroll and pinch
 * callbacks on an OnImageGestureListener. Each ACTION_DOWN either completes a double tap or posts
 * message 1 on clickHandler for the double-tap timeout. It completes a double tap only when
 * message 1 from the previous tap is still pending and isDoubleTap agrees. When message 1 fires,
 * handleMessage confirms the tap, or defers it to ACTION_UP through clickPending if the finger is
 * still down. Moves past the touch slop become scrolls or scale reports and cancel the pending
 * tap.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class ImageGestureDetector implements MessageCallback {

	private OnImageGestureListener listener;

	//当前手指落下的项目个数
	private int pointerCount = 0;
	//上次按下或移动时的位置
	private float downX,downY;
	//上次按下时的事件
	private MotionEvent lastDownEvent;
	//上次抬起时的事件
	private MotionEvent lastUpEvent;
	
	private static int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
	
	private int touchSlopSquare;
	private int doubleTapSlopSquare;

	private boolean fingerDown = false;
	private MessageHandler clickHandler = new MessageHandler(this);

	//记录手指按下时间
	private long lastDownTime = -1;
	
	//单击事件被挂起，手指尚未抬起
	private boolean clickPending = true;
	//多指操作中为true
	private boolean multiTouch = false;
	//是否发生了双击
	private boolean doubleTapped = true;
	/**
	 * Finger distance captured when the second pointer goes down, reset to -1 when a pointer
	 * lifts; the pinch branch reads it but never updates it, so onScale always receives this start
	 * distance first.
	 */
	private double previousPinchDistance = -1;
	
	public ImageGestureDetector(Context context,OnImageGestureListener listener) {
		this.listener = listener;
		this.initSlop(context);
		Class<Hack> hackClass = Hack.class;
	}
	
	private VelocityTracker velocityTracker;
	
	private void initSlop(Context ctx) {
		// The listener is checked here, so the constructor must assign it before calling initSlop.
		if( this.listener == null ) {
			throw new NullPointerException("OnImageGestureListener must not be null");
		}
		int touchSlop, doubleTapSlop;
		 if (ctx == null) {
			 touchSlop = ViewConfiguration.getTouchSlop();
			 doubleTapSlop = 100;
		 } else {
             final ViewConfiguration configuration = ViewConfiguration.get(ctx);
             touchSlop = configuration.getScaledTouchSlop();
             doubleTapSlop = configuration.getScaledDoubleTapSlop();
		 }
		 this.touchSlopSquare = touchSlop * touchSlop;
		 this.doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
	}
	
	public boolean onTouchEvent(MotionEvent ev) {
		if( velocityTracker == null ) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				LogUtils2.logVerbose("ImageGestureDetector", "action down");
				
				// A pending message 1 means the previous tap ended less than the double-tap
				// timeout ago; it is removed either way, because this press either completes a
				// double tap or starts a fresh timer.
				boolean hasMessages = clickHandler.hasMessages(1);
				//单击
				if( hasMessages ) {
					clickHandler.removeMessages(1);
				}
				
				//双击
				if( lastDownEvent!=null && lastUpEvent!=null &&
					hasMessages && isDoubleTap(lastDownEvent, lastUpEvent, ev) ) {
					LogUtils2.logVerbose("ImageGestureDetector", "double click");
					doubleTapped = true;
					// lastDownEvent still holds the first tap's press here because it is replaced
					// only below; the copies handed to listeners are recycled on a later
					// ACTION_DOWN, so listeners must not keep them.
					listener.onDoubleTap(lastDownEvent,ev);
				} else {
					LogUtils2.logVerbose("ImageGestureDetector", "first time click");
					clickHandler.sendEmptyMessageDelayed(1, doubleTapTimeout);
				}
				
				fingerDown = true;
				multiTouch = false;
				
				if( lastDownEvent != null ) {
					lastDownEvent.recycle();
				}
				lastDownEvent = MotionEvent.obtain(ev);
				
				downX = ev.getX();
				downY = ev.getY();
				pointerCount = 1;
				clickPending = false;
				
				lastDownTime = System.currentTimeMillis();
				break;
			case MotionEvent.ACTION_UP:
				LogUtils2.logVerbose("ImageGestureDetector", "action up");
				
				pointerCount = 0;
				fingerDown = false;
				if( lastUpEvent != null ) {
					lastUpEvent.recycle();
				}
				lastUpEvent = MotionEvent.obtain(ev);
				// True only when the tap timer fired while this finger was still down, so the
				// single tap is confirmed on lift instead.
				if( clickPending ) {
					clickPending = false;
					listener.onSingleTapConfirmed(lastDownEvent);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				LogUtils2.logVerbose("ImageGestureDetector", "action move");
				LogUtils2.logVerbose("ImageGestureDetector", String.format("stilldown:%b,manyFinger:%b,curFinger:%d",
						fingerDown,multiTouch,pointerCount));
				
				/*
				 * 滚动事件
				 */
				if( fingerDown && !multiTouch && pointerCount==1) {
					float distanceX = downX - ev.getX();
					float distanceY = downY - ev.getY();
					
					int deltaX = (int) (ev.getX() - downX);
					int deltaY = (int) (ev.getY() - downY);
					
					int distance = deltaX * deltaX + deltaY * deltaY;
					// Example with a slop of 8 (square 64): a move of (5,6) gives 61 and is
					// ignored, while (6,6) gives 72 and scrolls with distances -6,-6, since they
					// are anchor minus current; the anchor then moves so each scroll is
					// incremental.
					if(distance > this.touchSlopSquare ) {
						clickPending = false;
						listener.onScroll(lastDownEvent,ev,distanceX,distanceY);
						downX = ev.getX();
						downY = ev.getY();
						
						clickHandler.removeMessages(1);
					}
					return true;
				}
				
				/*
				 * 图片放大缩小
				 */
				if( fingerDown && pointerCount==2 ) {
					// A pinch is reported only after the first pointer or the pinch distance changes past the same slop.
					int deltaX = (int) (ev.getX() - downX);
					int deltaY = (int) (ev.getY() - downY);
					
					int distance = deltaX * deltaX + deltaY * deltaY;
					double pinchChange = getPinchDistance(ev) - previousPinchDistance;
					// Because previousPinchDistance stays fixed, once the pinch has changed past
					// the slop every further move reports again.
					if(distance > this.touchSlopSquare || pinchChange * pinchChange > this.touchSlopSquare ) {
						listener.onScale(previousPinchDistance,getPinchDistance(ev));
						downX = ev.getX();
						downY = ev.getY();
						
						clickHandler.removeMessages(1);
					}
					return true;
				}
				break;
				
			case MotionEvent.ACTION_POINTER_DOWN:
				LogUtils2.logVerbose("ImageGestureDetector", "action pointer down");
				clickHandler.removeMessages(1);
				multiTouch = true;
				pointerCount++;
				clickPending = false;
				previousPinchDistance = getPinchDistance(ev);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				LogUtils2.logVerbose("ImageGestureDetector", "action pinter up");
				pointerCount--;
				previousPinchDistance = -1;
				break;
			default:
				break;
		}
		
		return true;
	}
	
	private double getPinchDistance(MotionEvent ev) {
		float xlen = ev.getX(0) - ev.getX(1);
		float ylen = ev.getY(0) - ev.getY(1);
		return Math.sqrt(xlen * xlen + ylen * ylen);
	}

	private boolean isDoubleTap(MotionEvent firstDown, MotionEvent firstUp,
			MotionEvent secondDown) {
		// The gap runs from the first lift to the second press and must lie between 40 ms and the
		// double-tap timeout; the positions compared are the two presses, truncated to whole
		// pixels.
		long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
		if (deltaTime > doubleTapTimeout || deltaTime < 40) {
			return false;
		}

		int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
		int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
		// Example with a double-tap slop of 100 (square 10000): presses at (200,300) and (260,370)
		// give 3600+4900=8500, a double tap.
		return (deltaX * deltaX + deltaY * deltaY < this.doubleTapSlopSquare);
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch( msg.what ) {
			case 1:
				// A scroll, pinch or new press removes message 1 before it fires, so arriving here
				// means the press stayed a tap.
				if( fingerDown ) {
					LogUtils2.logVerbose("ImageGestureDetector", "click not call until action up");
					clickPending = true;
				} else {
					LogUtils2.logVerbose("ImageGestureDetector", "click call");
					clickPending = false;
					listener.onSingleTapConfirmed(lastDownEvent);
				}
				break;
		}
	}
	
}
