/*
 * Combines several TouchDelegate instances behind one. On a down event each added delegate is
 * offered the event in the order it was added, and the first one that accepts it becomes the
 * active delegate. Later move, up and cancel events go only to that delegate, and up or cancel
 * then clears it. The enabled field starts false, so nothing is forwarded and every event returns
 * false until setEnabled(true) is called.
 */
package com.baidu.mobileguardian.antispam.modules.threeview;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.baidu.bairInject.Hack;

import java.util.ArrayList;

/**
 * 封装了一个MultiDelegate，使其具备添加多个delegate的能力，
 * 按下时由第一个处理事件的delegate接管后续事件
 */
public class MultiDelegateTouchDelegate extends TouchDelegate {
    public MultiDelegateTouchDelegate(View view) {
        // The bounds passed to the superclass are an empty Rect shared by all instances, so hit
        // testing is left to the added delegates.
        super(TEMP_RECT, view);
        // 保留对Hack类的引用
        Class<Hack> hackClass = Hack.class;
    }

    private static final Rect TEMP_RECT = new Rect();

    // 需要添加到当前delegate的所有delegate
    private final ArrayList<TouchDelegate> delegates = 
            new ArrayList<TouchDelegate>();

    private boolean enabled;

    /**
     * Delegate that accepted the last down event; it is null when no gesture is being tracked.
     */
    private TouchDelegate activeDelegate;

    public void addDelegate(TouchDelegate delegate) {
        delegates.add(delegate);
    }

    public void clearDelegates() {
        delegates.clear();
        activeDelegate = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (enabled) {
            TouchDelegate delegate = null;

            // Actions other than the four handled here leave delegate null, so they return false.
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                for (int i = 0; i < delegates.size(); i++) {
                    TouchDelegate current = delegates.get(i);

                    if (current.onTouchEvent(event)) {
                        activeDelegate = current;
                        // Returning here keeps the down event from being forwarded a second time
                        // by the shared step below.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                delegate = activeDelegate;

                // Cleared before forwarding, so the next gesture starts with no active delegate.
                activeDelegate = null;

                break;
            case MotionEvent.ACTION_MOVE:
                delegate = activeDelegate;

                break;
            }

            if (delegate != null) {
                handled = delegate.onTouchEvent(event);
            }
        }

        return handled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
