/*
 * Draws a pie-shaped wedge filled through a bitmap shader and animates its sweep angle. initAttrs
 * reads the start angles, maximum sweep, durations and bitmap from attributes, and onSizeChanged
 * fits the wedge's bounds inside the padding. onDraw paints from startAngle, or from
 * reverseStartAngle while reversing. startSweep grows sweepAngle from 0 to maxSweepAngle through
 * SweepUpdateListener. startReverse unwinds it from -360 to 0 through SweepAngleListener, then
 * HideSweepListener hides the view.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mobileguardian.commonui.R;
import com.baidu.mobileguardian.common.utils.DensityUtils;

public class TapAccSweepView extends View {

    private float startAngle;
    private float reverseStartAngle;
    /**
     * Package-private so the update listeners can read maxSweepAngle and write sweepAngle
     * directly.
     */
    float maxSweepAngle;
    float sweepAngle = 0;

    private int sweepDuration;
    private int reverseDuration;
    private Bitmap bitmap;
    private Paint paint;
    private RectF bounds;
    /**
     * Chooses which start angle onDraw uses; set by startReverse.
     */
    private boolean reversing;

    /**
     * Built in code with no attributes, so the view draws a full circle at once and both durations
     * stay 0. The given shader replaces any bitmap fill.
     */
    public TapAccSweepView(Context context, BitmapShader bitmapShader) {
        super(context);
        initAttrs(context, null);
        paint.setShader(bitmapShader);
    }

    public TapAccSweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public TapAccSweepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context ctx, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reversing = false;

        if (null != attrs) {
            TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.RotateAppearance);
            startAngle = ta.getFloat(0, 0);
            reverseStartAngle = ta.getFloat(6, 0);

            maxSweepAngle = ta.getFloat(1, 360);
            sweepDuration = ta.getInteger(3, 0);
            reverseDuration = ta.getInteger(5, 0);

            int bitmapResId = ta.getResourceId(2, 0);
            // If decoding yields null, no shader is set and the paint draws in its default colour.
            bitmap = BitmapFactory.decodeResource(getResources(), bitmapResId);

            if (null != bitmap) {
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                // Shifts the bitmap's origin 25dp right and down in view space; with CLAMP, the
                // area outside the bitmap repeats its edge pixels.
                matrix.setTranslate(DensityUtils.dpToPx(ctx, 25), DensityUtils.dpToPx(ctx, 25));
                bitmapShader.setLocalMatrix(matrix);
                paint.setShader(bitmapShader);
            }
            ta.recycle();
        } else {
            startAngle = 0;
            sweepAngle = 360;
        }
    }

    /**
     * Call only once the view will no longer draw, since drawing with a recycled bitmap throws.
     */
    public void recycleBitmap() {
        if (null != bitmap) {
            bitmap.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        float diffWidth = getPaddingLeft() + getPaddingRight();
        float diffHeight = getPaddingBottom() + getPaddingTop();

        // The rect spans the content area inside the padding: a width of 200 with padding 10 on
        // each side gives left 10 and right 200 - 20 + 10 = 190.
        bounds = new RectF(getPaddingLeft(), getPaddingTop(), width - diffWidth + getPaddingLeft(),
                height - diffHeight + getPaddingTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != paint) {
            if (reversing) {
                // useCenter true closes the arc through the centre, so a filled pie wedge is
                // drawn.
                canvas.drawArc(bounds, reverseStartAngle, sweepAngle, true, paint);
            } else {
                canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
            }
        }
    }

    public void startSweep() {
        setVisibility(View.VISIBLE);
        reversing = false;
        if (null == paint) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        // SweepUpdateListener scales the 0..1 fraction by maxSweepAngle; a sweepDuration of 0
        // jumps straight to the final angle.
        ValueAnimator ani = ValueAnimator.ofFloat(0, 1);
        ani.setTarget(this);
        ani.setDuration(sweepDuration);
        ani.addUpdateListener(new SweepUpdateListener(this));
        ani.start();
    }

    public void startReverse() {
        // A reverseDuration of 0 is the default when the attribute is absent and the value in the
        // code-built view. It skips the reverse entirely, and the view stays shown.
        if (0 == reverseDuration) {
            return;
        }
        // startSweep clears this flag, so a later sweep draws from startAngle again.
        reversing = true;
        // Through SweepAngleListener, -1..0 gives angles from -360 to 0, independent of
        // maxSweepAngle.
        ValueAnimator ani = ValueAnimator.ofFloat(-1, 0);
        ani.setTarget(this);
        ani.setDuration(reverseDuration);
        ani.addUpdateListener(new SweepAngleListener(this));
        ani.addListener(new HideSweepListener(this));
        ani.start();
    }
}
