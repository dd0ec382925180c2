/*
 * Draws an animated check mark as two stroked paths. The stroke style, width and colour and the
 * animation timing are set at construction from XML attributes. onSizeChanged turns the view's
 * size minus padding into a start point for each stroke. startAnimation moves the paths to those
 * points and plays the left and right stroke animators one after the other. onDraw strokes
 * whatever the two paths hold, so startAnimation must follow a layout pass, or both start points
 * are still zero.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.commonui.R;

/**
 * 对号打勾动画控件。
 */
public class CheckView extends View {
    /**
     * 画笔。
     */
    private Paint paint = new Paint();
    /**
     * 左边那一笔。
     */
    Path firstPath = new Path();
    /**
     * 右边那一笔。
     */
    Path secondPath = new Path();
    /**
     * 画布宽度。
     */
    float viewWidth;
    /**
     * 画布高度。
     */
    float viewHeight;
    /**
     * 左边那一笔的起始X坐标。(对应着对号的最左边)
     */
    private float firstPathStartX;
    /**
     * 左边那一笔的起始Y坐标。(对应着对号的最左边)
     */
    private float firstPathStartY;
    /**
     * 右边那一笔的起始X坐标。
     */
    private float secondPathStartX;
    /**
     * 右边那一笔的起始Y坐标。
     */
    private float secondPathStartY;
    /**
     * 动画执行的时间，比如以500ms绘制完成对号。
     */
    private int animDuration;
    /**
     * 动画的延迟时间。
     */
    private int animDelay;
    /** 水平方向上的比例，用于计算左边那一笔的起点X坐标 */
    final static float HOR_PADDING = 0.018f;

    /**
     * 初始化，从场景文件中获取到自定义的XML属性，比如动画执行的时间，延迟。
     * @param context 上下文Context对象
     * @param attrs 自定义的XML属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // 初始化画笔
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // 2 dp in pixels. This stroke width also scales the start point correction in
        // onSizeChanged.
        paint.setStrokeWidth(DensityUtils.dip2px(context, 2.0F));
        paint.setColor(Color.WHITE);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckViewAnim);
            // Indexes 0 and 1 are the first two attributes of the CheckViewAnim styleable, and
            // both default to 0. The TypedArray is recycled afterwards, as Android requires.
            animDuration = array.getInteger(0, 0);
            animDelay = array.getInteger(1, 0);
            array.recycle();
        }
        else {
            // With no attributes both values are 0, so the first stroke runs with no duration and
            // no delay.
            animDuration = 0;
            animDelay = 0;
        }
    }

    public CheckView(Context context) {
        super(context);
        Class<Hack> hackClass = Hack.class;
    }

    public CheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 控件在水平方向上的padding大小
        float horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
        // 控件在垂直方向上的padding大小
        float verticalPadding = this.getPaddingBottom() + this.getPaddingTop();
        // Coordinates are fractions of this area inside the padding, not of w and h. With w = h =
        // 100 and no padding, the left stroke starts at (1.8, 51.7).
        float availableWidth = w - horizontalPadding; // 控件在水平方向上的可用宽高
        float availableHeight = h - verticalPadding;
        viewWidth = availableWidth;
        viewHeight = availableHeight;
        /* 计算控制坐标，对号左边那一笔的起始坐标：(0.018f * w, 0.517f * h) */
        firstPathStartX = viewWidth * HOR_PADDING;
        firstPathStartY = viewHeight * 0.517f;
        /* 根据画笔宽度计算坐标的修正量 */
        float p1 = paint.getStrokeWidth();
        // Example with a 100 by 100 area and a 6 px stroke: 100 × 6 / 500 / √2 ≈ 0.85, and times
        // 1.7 that gives about 1.44.
        float adjectX = (float) (viewWidth * p1 / 500 / Math.sqrt(2)) * 1.7f;
        float adjectY = (float) (viewHeight * p1 / 500 / Math.sqrt(2));
        /* 右边那一笔的起始坐标 */
        secondPathStartX = viewWidth * 0.385f - adjectX;
        secondPathStartY = viewHeight * 0.882f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(firstPath, paint);
        canvas.drawPath(secondPath, paint);
    }

    public void startAnimation() {
        // 起始点肯定只有一个
        firstPath.moveTo(firstPathStartX, firstPathStartY);
        secondPath.moveTo(secondPathStartX, secondPathStartY);
        ValueAnimator animator1 = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator1.setTarget(CheckView.this);
        // This is integer division: a 500 ms duration gives 166 ms for the left stroke. The delay
        // applies only to this first animator.
        animator1.setDuration(animDuration / 3);
        animator1.setStartDelay(animDelay);
        animator1.addUpdateListener(new CheckLeftStrokeListener(this));
        // Both animators run from 0 to 1 and pass each value to their stroke listener.
        ValueAnimator animator2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator2.setTarget(CheckView.this);
        // The right stroke always takes 200 ms, whatever duration the XML sets.
        animator2.setDuration(200);
        animator2.addUpdateListener(new CheckRightStrokeListener(this));
        AnimatorSet set = new AnimatorSet();
        // 顺序播放两个动画
        set.playSequentially(animator1, animator2);
        set.start();
    }
}
