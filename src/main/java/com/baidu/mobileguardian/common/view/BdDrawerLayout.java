/*
 * DrawerLayout that records whether a down or a move event has reached onInterceptTouchEvent since
 * the last reset, then intercepts as usual. Callers read the flags through isDownRecorded and
 * isMoveRecorded and clear both with resetActionRecorder. Touch events never clear the flags, so
 * they stay true until a caller resets them.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.baidu.bairInject.Hack;

public class BdDrawerLayout extends DrawerLayout {
    /**
     * Package-private; set to true only in onInterceptTouchEvent and set back to false only in
     * resetActionRecorder.
     */
    boolean moveRecorded = false;
    boolean downRecorded = false;

    public BdDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public BdDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    public BdDrawerLayout(Context context) {
        super(context);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The masked action keeps pointer-index bits in multi-touch events from hiding DOWN or
        // MOVE. Recording never changes the returned value, which always comes from DrawerLayout.
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_UP:
            	Log.d("bd_drawer", "action up");
                break;
            case MotionEvent.ACTION_DOWN:
            	Log.d("bd_drawer", "action down");
            	downRecorded = true;
                break;
            case MotionEvent.ACTION_MOVE:
            	Log.d("bd_drawer", "action move");
            	moveRecorded = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            	Log.d("bd_drawer", "action cancel");
                break;
        }
        Log.d("bd_drawer", "super.onInterceptTouchEvent");
        return super.onInterceptTouchEvent(ev);
    }
    
    public boolean isMoveRecorded() {
		return moveRecorded;
	}
    
    public boolean isDownRecorded() {
		return downRecorded;
	}
    
    public void resetActionRecorder() {
    	Log.d("bd_drawer", "reset action recorder");
    	moveRecorded = false;
    	downRecorded = false;
    }
}
