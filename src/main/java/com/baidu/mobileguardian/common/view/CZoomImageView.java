/*
 * A view that draws a bitmap region into a destination rectangle, or else a drawable stretched
 * over the view, or else plain gray, and passes gestures on to a ZoomGestureListener. Touch events
 * go to an ImageGestureDetector, which calls back into this view's tap, double-tap, scale and
 * scroll methods. Each of those returns false unless both a bitmap and a listener are present;
 * otherwise it returns the listener's own result. setDrawable clears the bitmap, so after it the
 * drawable is drawn and every gesture callback declines.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.baidu.mobileguardian.common.utils.LogUtils2;

public class CZoomImageView extends View implements OnImageGestureListener {

    private Bitmap bitmap = null;
    private Drawable drawable = null;
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    /**
     * Screen size in pixels, read from the default display in init.
     */
    private int screenWidth = -1;
    private int screenHeight = -1;
    private double minScale = -1;
    private double scale = 1.0;

    private ImageGestureDetector gestureDetector;
    private ZoomGestureListener gestureListener;

    private BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    private int bitmapWidth = -1;
    private int bitmapHeight = -1;
    private int viewWidth = -1;
    private int viewHeight = -1;

    public CZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Builds the detector with this view as its callback; the detector has to exist before the
     * first touch, because onTouchEvent uses it without a null check.
     */
    private void init(Context context) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;

        gestureDetector = new ImageGestureDetector(context, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, srcRect, dstRect, null);
            } else if (drawable != null) {
                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(canvas);
            } else {
                canvas.drawColor(Color.GRAY);
            }
        } catch (Exception e) {
            // If drawing throws, the drawable is drawn with whatever bounds it already has, or
            // gray is painted when there is no drawable.
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                canvas.drawColor(Color.GRAY);
            }
        }
    }

    /**
     * Clearing the bitmap makes onDraw take the drawable branch and makes all gesture callbacks
     * return false until a bitmap is present again.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.bitmap = null;
        invalidate();
    }
    
    public void setGestureListener(ZoomGestureListener listener) {
        this.gestureListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        LogUtils2.logVerbose("CZoomImageView", "click");
        if (this.bitmap == null || this.gestureListener == null) {
            return false;
        }
        return this.gestureListener.onDown(this, e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event1, MotionEvent event2) {
        LogUtils2.logVerbose("CZoomImageView", "onDoubleClick");
        if (this.bitmap == null || this.gestureListener == null) {
            return false;
        }
        return this.gestureListener.onDoubleTap(this, event1, event2);
    }

    @Override
    public boolean onScale(double scale, double maxscale) {
        LogUtils2.logVerbose("CZoomImageView", "onDoubleScroll");
        if (this.bitmap == null || this.gestureListener == null) {
            return false;
        }
        return this.gestureListener.onZoom(this, scale, maxscale);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        LogUtils2.logVerbose("CZoomImageView", "onScroll");
        if (this.bitmap == null || this.gestureListener == null) {
            return false;
        }
        return this.gestureListener.onScroll(this, e1, e2, distanceX, distanceY);
    }
}
