/*
 * ViewPager that can lock paging and that keeps its parent from stealing leftward drags on page 1.
 * setViewTouchMode() starts or ends a fake drag and stores touchLocked, which
 * onInterceptTouchEvent() and arrowScroll() check on each call. dispatchTouchEvent() tracks the
 * last X position to find the direction of each move and then always passes the event on.
 * onTouchEvent() catches exceptions from the base class and reports the event as not handled.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.bairInject.Hack;

public class AntispamViewPager extends ViewPager {
    /**
     * While true, the pager never intercepts touches and arrowScroll() refuses every direction.
     */
    private boolean touchLocked = false;
    
    /**
     * X position of the previous DOWN or MOVE event, used to get the horizontal change of each
     * single move.
     */
    private float lastTouchX;

    public AntispamViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // references the injection hook class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Calls beginFakeDrag() or endFakeDrag() only when isFakeDragging() differs from the requested state. The flag itself is always
     * stored.
     */
    public void setViewTouchMode(boolean locked) {
        if(locked && !isFakeDragging()) {
            beginFakeDrag();
        } else if(!locked && isFakeDragging()) {
            endFakeDrag();
        }
        touchLocked = locked;
    }

	@Override
    public boolean dispatchTouchEvent(MotionEvent event) {
		float deltaX;
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
                deltaX = event.getX() - lastTouchX;
                // For example, on page index 1 a move from x=300 to x=280 gives deltaX -20, so the
                // parent is asked not to intercept and the pager keeps the leftward drag.
                if(getCurrentItem() == 1 && deltaX < 0) {
                    requestDisallowInterceptTouchEvent(true);
                }
				// Updated on every move, so deltaX measures only the latest step and not the whole
				// gesture.
				lastTouchX = event.getX();
				break;
			case MotionEvent.ACTION_CANCEL:
                // On cancel, the parent is allowed to intercept again.
                requestDisallowInterceptTouchEvent(false);
				break;
		}
		// The tracking above never consumes an event, and the base class always handles dispatch.
		return super.dispatchTouchEvent(event);
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(touchLocked) return false;
        return super.onInterceptTouchEvent(event);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        // Any exception from the base handler is caught, and the event is reported as not handled.
        try {
            ret = super.onTouchEvent(event);
        } catch(Exception e) {
            ;
        }
        return ret;
    }

    @Override
    public boolean arrowScroll(int direction) {
        if(touchLocked) return false;
        // Only horizontal focus directions can change pages. Up, down and other directions return
        // false.
        if(direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT)
            return false;
        return super.arrowScroll(direction);
    }
}
