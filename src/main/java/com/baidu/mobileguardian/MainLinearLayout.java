/*
 * Panel the user drags between a minimum and a maximum height, with a companion view faded in
 * proportion to how far the panel is open. configure must be called first; until then both bounds
 * are 0. onInterceptTouchEvent watches touches: a move past the touch slop starts a drag that sets
 * the height directly, and release animates to the nearer bound. Every height change, from a drag
 * or an animation frame, goes through setPanelHeight.
 */
package com.baidu.mobileguardian;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MainLinearLayout extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Raw screen Y of the last touch the drag logic consumed.
     */
    private int                lastTouchY = 0;
    private int                minHeight  = 0;
    private int                maxHeight  = 0;
    private LinearLayout       fadeView;
    private ValueAnimator      heightAnimator;
    private int                touchSlop;
    private boolean            dragging;
    
    public MainLinearLayout(Context context) {
        super(context);
    }

    public MainLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void configure(int minHeight, int maxHeight, LinearLayout fadeView) {
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.fadeView = fadeView;
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    public void collapse() {
        // Does nothing until configure has set a non-zero minimum.
        if (minHeight != 0) {
            setPanelHeight(minHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running snap animation so it does not fight the new drag.
                if (heightAnimator != null) {
                    heightAnimator.cancel();
                }
                lastTouchY = (int) ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int offset = (int) ev.getRawY() - lastTouchY;

                // Once dragging, every move applies, however small. Moving down shrinks the panel:
                // height 600 with the finger 40 px lower gives 560, clamped to the bounds.
                if (dragging || Math.abs(offset) > touchSlop) {
                    dragging = true;

                    int height = getHeight() - offset;
                    if (height <= minHeight) {
                        height = minHeight;
                    } else if (height >= maxHeight) {
                        height = maxHeight;
                    }
                    setPanelHeight(height);
                    // Updated only after a drag step, so before the slop is passed the offset
                    // keeps measuring from the ACTION_DOWN point.
                    lastTouchY = (int) ev.getRawY();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;

                    // snap to whichever of min/max height is closer
                    int height = getHeight();
                    int duration = 0;
                    // With bounds 200 and 800 the midpoint is 500. Height 520 animates to 800 over
                    // 280 ms; height 500 animates to 200 over 300 ms, one ms per pixel.
                    if (height > (minHeight + maxHeight) / 2) {
                        heightAnimator = ValueAnimator.ofInt(height, maxHeight);
                        duration = maxHeight - height;
                    } else {
                        heightAnimator = ValueAnimator.ofInt(height, minHeight);
                        duration = height - minHeight;
                    }
                    heightAnimator.addUpdateListener(this);
                    // A height outside the bounds would give a negative duration, which
                    // setDuration rejects.
                    if (duration < 0) {
                        duration = 0;
                    }
                    heightAnimator.setDuration(duration);
                    heightAnimator.start();
                    // Consuming the release keeps the children from treating the end of a drag as
                    // a click.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        setPanelHeight((Integer) animation.getAnimatedValue());
    }

    private void setPanelHeight(int height) {
        if (fadeView != null) {
            if (height == minHeight) {
                fadeView.setVisibility(View.GONE);
            } else {
                fadeView.setVisibility(View.VISIBLE);
                // Opacity is the open fraction: with bounds 200 and 800, height 500 gives alpha
                // 0.5.
                fadeView.setAlpha((float) (height - minHeight) / (maxHeight - minHeight));
            }
        }
        // Requires layout params, so the panel must already be in a parent; setting them triggers
        // a relayout with the new height.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }
}
