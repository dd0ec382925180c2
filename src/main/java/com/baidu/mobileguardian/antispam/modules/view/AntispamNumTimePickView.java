/*
 * Draws a looping vertical list of strings on a ScrollView, shows the item in the third row in the
 * selected style, and tells an OnNumTimePickListener when that item changes. setItems must run
 * before the view is drawn or touched, because it sets the row height, the content height and the
 * starting offset. A single offset field holds the scroll position. Touch handling changes it
 * directly while dragging, or plans an animation on release. onDraw advances that animation, wraps
 * the offset into one content length, and works out the top item and its baseline from it. Each
 * animation step calls invalidate, so redraws keep coming until the animation's time is up.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

public class AntispamNumTimePickView extends ScrollView {

    private static String TAG = "AntispamNumTimePickView";
    private String items[];

    private int itemCount;
    private int margin;
    private int itemHeight;
    private int textSize;
    /**
     * Touch phase: 4 after a press that has not yet moved past the touch slop, 0 while dragging, 3
     * for a tap release, 1 for a fling, 5 for a snap after a slow release, and -1 once the gesture
     * ends. prepareScroll picks its behaviour by this value.
     */
    private int touchState = 0;
    public boolean animating = false;

    private Paint selectedPaint = new Paint();
    private Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int contentHeight = 0;

    private int minOffset;
    private int maxOffset;

    private int downY = 0;
    private int moveY = 0;
    /**
     * Scroll position in pixels. 0 puts item 0 in the top row, and a negative value moves later
     * items up. onDraw folds it back into the range (-contentHeight, contentHeight).
     */
    private int offset = 0;

    private Paint dividerPaint = new Paint();
    private Paint highlightPaint = new Paint();
    private int visibleItemCount = 2;
    private OnNumTimePickListener observer;

    private int selectedIndex = 0;
    public int currentIndex = 0;

    private boolean looping = true;

    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int touchSlop;

    private DecelerateInterpolator interpolator;
    private VelocityTracker velocityTracker;

    /**
     * Scaled by screen density; prepareScroll uses it to turn a fling velocity into a distance and
     * a duration.
     */
    private final float deceleration;

    private long animDuration;
    private long animStartTime;
    private int animStartOffset;
    private int animTargetOffset;
    /**
     * Extra pixels added to every baseline on screens of 120 dpi or less.
     */
    private int offsetAdjust;

    private Context context;

    /**
     * Truncated to an int, so 1.5 becomes 1 and 0.75 becomes 0; the pixel nudges in drawItems
     * scale in whole steps.
     */
    private int density;

    public AntispamNumTimePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(super
                .getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        interpolator = new DecelerateInterpolator(1);
        deceleration = context.getResources().getDisplayMetrics().density
                * 160.0f * 386.0878f * ViewConfiguration.getScrollFriction();
        if (isLowDensity(context)) {
            offsetAdjust = 3;
        } else {
            offsetAdjust = 0;

        }
        this.context = context;
        density = (int) getResources().getDisplayMetrics().density;
        // Forces a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The itemHeight argument is the padding above and below the text: with 20 and a 30 px text
     * size, each row is 20*2+30 = 70 px. The starting offset puts the selected item in the third
     * row, e.g. selected 5 gives -3*70 = -210, so item 3 is at the top. The passed Paint is kept
     * and changed in place.
     */
    public void setItems(String[] items, Paint paint, int itemHeight,
            int selected) {

        this.items = items;
        textSize = (int) paint.getTextSize();
        this.selectedPaint = paint;
        this.selectedPaint.setTextAlign(Paint.Align.CENTER);
        this.selectedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.otherPaint.setTextSize(getResources().getDimension(
                R.dimen.timepicker_other_size));
        this.otherPaint
                .setColor(getResources().getColor(R.color.time_pick_second_level));
        this.otherPaint.setTextAlign(Paint.Align.CENTER);
        this.itemCount = this.items.length;
        this.margin = itemHeight;
        this.itemHeight = this.margin * 2 + textSize;
        this.contentHeight = this.itemHeight * this.items.length;
        this.selectedIndex = selected;
        offset = -(this.selectedIndex - 2) * this.itemHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps ScrollView from taking over gestures; all scrolling comes from
        // onTouchEvent, which never calls the superclass.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without looping, offset is limited to one row of travel, between -itemHeight and 0.
        if (!looping) {
            maxOffset = 0;
            minOffset = -this.itemHeight * 1;

        }
        if (animating) {
            animateStep();
        }
        // Integer division truncates toward zero and keeps the sign. With contentHeight 500, -730
        // becomes -230 and 730 becomes 230.
        if (Math.abs(offset) >= contentHeight) {
            offset -= (offset / contentHeight) * contentHeight;
        }

        drawItems(canvas, getIndexFromOffset(), getPositionFromOffset()
                + offsetAdjust);
    }

    /**
     * Finds the item drawn in the top row; offset / itemHeight is already integer division, so
     * ceil changes nothing. With itemHeight 50 and 10 items, offset -120 gives item 2, and offset
     * 120 gives (120-500)/50 = -7, i.e. item 7, which wraps in from the end.
     */
    private int getIndexFromOffset() {
        int result = 0;
        if (offset < 0) {
            result = (int) Math.abs(Math.ceil(offset / itemHeight));
        } else if (offset > 0) {
            result = (int) Math.abs(Math.ceil((offset - contentHeight)
                    / itemHeight));
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Item 0 is treated as itemCount, which gives offset -(itemCount-2)*itemHeight. That shows the
     * same rows as +2*itemHeight, with item 0 in the third row. currentIndex is not set here; when
     * an observer is set, the next drawItems pass updates it and reports the change.
     */
    public void setCurrentSelected(int index) {

        index = index == 0 ? itemCount : index;
        offset = -itemHeight * (index - 2);
        invalidate();
    }

    public void setObserver(OnNumTimePickListener observer) {
        this.observer = observer;
    }

    /**
     * Baseline of the top row: what is left of the offset after whole rows, plus margin and
     * textSize. With itemHeight 50, offset -120 leaves -20, so the top item sits 20 px above its
     * resting baseline. A positive offset is handled the same way through offset - contentHeight.
     */
    private int getPositionFromOffset() {
        int result = 0;
        if (offset < 0) {
            result = offset - (offset / itemHeight) * itemHeight + margin
                    + textSize;
        } else if (offset > 0) {
            int rest = offset - contentHeight;
            result = rest - (rest / itemHeight) * itemHeight + margin
                    + textSize;
        } else {
            result = margin + textSize;
        }
        return result;
    }

    /**
     * Steps down from baseline y one row at a time, wrapping index at itemCount, until y passes
     * the bottom edge plus one row's text. Baselines near the third row (about
     * 5*margin+3*textSize, widened by 4*density) use selectedPaint. Rows above and below use
     * otherPaint in the second-level colour and then the third-level colour, pushed away from the
     * centre by 3*density and density pixels.
     */
    public void drawItems(Canvas canvas, int index, int y) {
        while (y < (getHeight() + margin + textSize)) {
            if ((y <= ((margin * 6) + (textSize * 3) + (density * 4)))
                    && y >= ((margin * 4) + (textSize * 2)) - (density * 4)) {
                canvas.drawText(items[index], getWidth() / 2, y, selectedPaint);
                // currentIndex changes only when an observer is set, so each newly centred item
                // causes one onTimePicked call.
                if (currentIndex != index) {
                    if (observer != null) {
                        currentIndex = index;
                        observer.onTimePicked(this, currentIndex);
                    }
                }
            } else if (y <= ((margin * 2) + (textSize * 1)) - (density * 2)) {
                otherPaint.setColor(getResources().getColor(R.color.time_pick_third_level));
                canvas.drawText(items[index], getWidth() / 2, y - (density * 1),
                        otherPaint);
            } else if (y < ((margin * 4) + (textSize * 2) - (density * 4))
                    && y > ((margin * 2) + (textSize * 1) - (density * 2))) {
                otherPaint.setColor(getResources().getColor(R.color.time_pick_second_level));
                canvas.drawText(items[index], getWidth() / 2, y - (density * 3),
                        otherPaint);
            } else if (y < ((margin * 8) + (textSize * 4) + (density * 2))
                    && y > ((margin * 6) + (textSize * 3)) + (density * 4)) {
                otherPaint.setColor(getResources().getColor(R.color.time_pick_second_level));
                canvas.drawText(items[index], getWidth() / 2, y + (density * 3),
                        otherPaint);
            } else if (y >= ((margin * 8) + (textSize * 4) + (density * 2))) {
                otherPaint.setColor(getResources().getColor(R.color.time_pick_third_level));
                canvas.drawText(items[index], getWidth() / 2, y + (density * 1),
                        otherPaint);
            }
            y += itemHeight;
            index++;
            if (index == itemCount) {
                index = 0;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float moveEventY = ev.getY();
        // One tracker is kept across events and is released only on a release that followed a
        // drag.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            touchState = 4;
            // A new press stops a running animation and leaves offset where the last frame put it.
            if (animating) {
                animating = false;
            }
            downY = (int) moveEventY;
            break;
        case MotionEvent.ACTION_MOVE:
            moveY = (int) moveEventY;
            // Dragging starts once the finger moves more than touchSlop from the press, then
            // continues on every later move.
            if (touchState == 0
                    || (Math.abs(moveY - downY) > touchSlop && touchState == 4)) {
                touchState = 0;
                prepareScroll(0);
                invalidate();
            }
            break;
        case MotionEvent.ACTION_UP:
            // A release that never passed the slop counts as a tap. Case 3 moves the list one row
            // down and aligns it: with itemHeight 50, offset -100 goes to round(-50/50)*50 = -50,
            // so the item above the centre becomes selected.
            if (touchState == 4) {
                touchState = 3;
                prepareScroll(0);
                invalidate();
            } else {
                touchState = 1;
                VelocityTracker vt = velocityTracker;
                // Velocity in pixels per second, capped at the system maximum.
                vt.computeCurrentVelocity(1000, maxFlingVelocity);

                int initialVelocity = (int) vt.getYVelocity();
                if (Math.abs(initialVelocity) > minFlingVelocity) {
                    prepareScroll(initialVelocity);
                    invalidate();
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                // A slow release starts no fling, so case 5 snaps to the nearest row in 100 ms.
                if (animating == false) {
                    touchState = 5;
                    prepareScroll(0);
                    invalidate();
                }
            }
            // With -1, a move that arrives without a new press does not drag.
            touchState = -1;
            downY = moveY = 0;
            break;
        }
        return true;
    }

    /**
     * Plans scrolling for the current touchState. Returns the new offset (case 0) or the animation
     * target; the callers here ignore the return value.
     */
    private int prepareScroll(int initialVelocity) {
        switch (touchState) {
        case 0:

            // downY moves to moveY so that each move adds only its own delta.
            offset += moveY - downY;
            downY = moveY;
            if (!looping) {
                if (offset > maxOffset) {
                    offset = maxOffset;
                } else if (offset < minOffset) {
                    offset = minOffset;

                }

            }
            return offset;
        case 1:
            if (Math.abs(initialVelocity) > 0) {

                // Distance is v²/(2·deceleration) and duration is v/deceleration seconds, in ms.
                // The target is floored to a row boundary.
                double totalDistance = (initialVelocity * initialVelocity)
                        / (2 * deceleration);

                totalDistance = initialVelocity < 0 ? -totalDistance
                        : totalDistance;

                animDuration = (int) (Math.abs(initialVelocity) * 1000 / deceleration);

                animating = true;
                animStartTime = AnimationUtils.currentAnimationTimeMillis();
                animStartOffset = offset;

                animTargetOffset = (int) Math.floor((totalDistance + offset)
                        / itemHeight) * itemHeight;
            }
            break;
        case 2:
            animDuration = 100;
            animating = true;
            animStartTime = AnimationUtils.currentAnimationTimeMillis();
            animStartOffset = offset;
            animTargetOffset = (int) Math.floor((double) offset / itemHeight) * itemHeight;
            break;
        case 3:
            animDuration = 200;
            animating = true;
            animStartTime = AnimationUtils.currentAnimationTimeMillis();
            animStartOffset = offset;
            animTargetOffset = (int) Math.round((double) (offset + itemHeight)
                    / itemHeight) * itemHeight;
            break;
        case 5:
            animDuration = 100;
            animating = true;
            animStartTime = AnimationUtils.currentAnimationTimeMillis();
            animStartOffset = offset;
            animTargetOffset = (int) Math.round((double) offset / itemHeight) * itemHeight;
            break;
        }
        // When not looping, animation targets are clamped like dragging is; case 0 returned
        // earlier and clamps itself.
        if (!looping) {
            if (animTargetOffset > maxOffset) {
                animTargetOffset = maxOffset;
            } else if (animTargetOffset < minOffset) {
                animTargetOffset = minOffset;
            }

        }
        return animTargetOffset;
    }

    /**
     * Called from onDraw. Sets offset from the elapsed fraction through DecelerateInterpolator(1),
     * i.e. 1-(1-t)², so halfway in time covers 75% of the distance. It then invalidates to get the
     * next frame. Once the time runs out it only clears animating.
     */
    private void animateStep() {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        long elapsedTime = currentTime - animStartTime;
        long duration = animDuration - elapsedTime;
        int dy = animTargetOffset - animStartOffset;

        if (duration <= 0) {
            animating = false;
        } else {
            offset = (int) (interpolator.getInterpolation((float) elapsedTime
                    / animDuration) * dy) + animStartOffset;
            invalidate();
        }
    }

    /**
     * Returns true for densityDpi of 120 or less. Missing Resources or DisplayMetrics count as not
     * low density.
     */
    public boolean isLowDensity(Context context) {
        boolean result = false;
        Resources resources = context.getResources();
        if (resources == null) {
            return result;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics == null) {
            return result;
        }
        int dpi = metrics.densityDpi;
        if (dpi <= 120) {
            result = true;
        }
        return result;
    }
}
