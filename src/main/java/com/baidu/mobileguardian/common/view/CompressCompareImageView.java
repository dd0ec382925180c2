/*
 * An image viewer that shows a bitmap zoomed between a minimum width, at which it covers a
 * container of screen width by half screen height, and a maximum width. It reports taps, pinches,
 * pans and zoom-limit changes to a ZoomImageListener. While a bitmap is set, onTouchEvent finds
 * single taps through a delayed handler message, double taps from stored down and up events,
 * pinches from the change in pointer distance, and one-finger drags. applyScale clamps the width
 * and computes srcRect, the visible bitmap part, and dstRect, where that part lands; panBy shifts
 * srcRect.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class CompressCompareImageView extends View implements MessageCallback {
    private final static String TAG = "CompressCompareImageView";

    private Bitmap bitmap = null;
    private Drawable defaultDrawable = null;
    /**
     * Pointer distance at the previous pinch step; the ratio of the new distance to this one is
     * the step's zoom factor.
     */
    private double lastDistance = 0f;

    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();

    private boolean autoFit = true;
    /**
     * Chooses the vertical placement when the scaled image is shorter than the container: true
     * places it at y 0, false makes it touch the container's bottom edge.
     */
    private boolean bottomAligned = false;

    private int viewWidth = -1;
    private int viewHeight = -1;
    private int lastX;
    private int lastY;
    /**
     * Fingers counted from events: set to 1 on the first down, raised and lowered on pointer down
     * and up, reset to 0 on the final up; a pinch needs exactly 2 and a pan exactly 1.
     */
    private int pointerCount = 0;

    private ZoomImageListener zoomListener;

    /**
     * Screen width and half the screen height, set once in init; all zoom and placement maths uses
     * these rather than the view's own size.
     */
    private int containerWidth = -1;
    private int containerHeight = -1;
    /**
     * Displayed bitmap width in pixels after clamping; scaleBy multiplies this value.
     */
    private double currentWidth = -1;
    private double minWidth = -1;
    private double maxWidth = -1;

    // variables for double tap
    private static int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout(); // milliseconds
    /**
     * Copies taken with MotionEvent.obtain and recycled when replaced, so they stay valid after
     * the framework reuses the originals.
     */
    private MotionEvent downEvent;
    private MotionEvent upEvent;
    private int doubleTapSlopSquare;
    /**
     * Set when a second finger lands and cleared only on the next first down, so after a pinch the
     * remaining finger cannot pan until every finger has lifted.
     */
    private boolean twoFingerActive = false;
    private boolean tapCandidate = false;
    /**
     * True between down and up; a delayed single-tap message reports a click only if the finger
     * has already lifted.
     */
    private boolean pressed = false;

    /**
     * Whether the last clamp hit minWidth; it picks the direction of a double-tap zoom and limits
     * isInSmallestSize callbacks to actual changes.
     */
    private boolean inSmallestSize = false;

    /**
     * Delivers MESSAGE_ONE_CLICK back to handleMessage; a pending message means a first tap is
     * still waiting for a possible second one.
     */
    private MessageHandler clickHandler = new MessageHandler(this);

    private final static int MESSAGE_ONE_CLICK = 1;

    public CompressCompareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CompressCompareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CompressCompareImageView(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case MESSAGE_ONE_CLICK:
            if (!pressed) {
                if (CompressCompareImageView.this.zoomListener != null) {
                    CompressCompareImageView.this.zoomListener.onClick(CompressCompareImageView.this);
                }
            }
            break;
        default:
            break;
        }
    }

    private void init(Context context) {
        // get the screen size
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        containerWidth = point.x;
        // The container is half the screen height, so a 1080x1920 screen gives 1080x960.
        containerHeight = point.y / 2;

        int touchSlop;
        // Without a context a 100px slop is used; the slop is squared so that isDoubleTap can
        // compare squared distances without a square root.
        if (context == null) {
            touchSlop = 100;
        } else {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledDoubleTapSlop();
        }
        doubleTapSlopSquare = touchSlop * touchSlop;
    }

    public void setOnPeraListener(ZoomImageListener listener) {
        this.zoomListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Records the measured size only the first time; onSizeChanged keeps it current
        // afterwards.
        if (viewWidth == -1) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;

        if (bitmap != null) {
            // Masking strips the pointer index from the action, so pointer down and up are matched
            // whichever finger caused them.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                LogUtils2.logVerbose(TAG, "one down");

                // A pending message means the previous tap was less than doubleTapTimeout ago;
                // removing it drops that tap's click, whether or not this down turns out to be a
                // double tap.
                boolean isClick = clickHandler.hasMessages(MESSAGE_ONE_CLICK);
                if (isClick) {
                    clickHandler.removeMessages(MESSAGE_ONE_CLICK);
                }
                // A double tap zooms to the smallest width unless the image is already there, in
                // which case it zooms to the biggest.
                if (downEvent != null && upEvent != null && isClick && isDoubleTap(downEvent, upEvent, event)) {
                    LogUtils2.logVerbose(TAG, "double click");
                    if (!inSmallestSize) {
                        zoomToSmallest(true);
                    } else {
                        zoomToBiggest(true);
                    }
                } else {
                    LogUtils2.logVerbose(TAG, "first time click");
                    clickHandler.sendEmptyMessageDelayed(MESSAGE_ONE_CLICK, doubleTapTimeout);
                }
                if (downEvent != null) {
                    downEvent.recycle();
                }
                // downEvent is replaced only after the double-tap test, so that test compares
                // against the previous tap.
                downEvent = MotionEvent.obtain(event);
                pressed = true;
                tapCandidate = true;
                pointerCount = 1;
                lastX = (int) event.getX();
                lastY = (int) event.getY();

                twoFingerActive = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                LogUtils2.logVerbose(TAG, "two down");
                tapCandidate = false;
                // Baseline for the pinch; the first move with two fingers computes its ratio
                // against this distance.
                lastDistance = pinchDistance(event);

                pointerCount += 1;
                twoFingerActive = true;
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils2.logVerbose(TAG, "move:" + String.valueOf(pointerCount));
                if (pointerCount == 2) {
                    double distance = pinchDistance(event);
                    if (CompressCompareImageView.this.zoomListener != null) {
                        // The listener receives the ratio before the view applies it; 1.1 means
                        // the fingers moved 10% apart, widening the current width by 10% before
                        // clamping.
                        CompressCompareImageView.this.zoomListener.zoomImage(this, distance / lastDistance);
                    }
                    this.scaleBy(distance / lastDistance);
                    lastDistance = distance;

                    tapCandidate = false;
                } else if (pointerCount == 1) {
                    // only allow scrolling if we haven't ever had two fingers
                    // down
                    if (twoFingerActive == false) {
                        tapCandidate = false;
                        if (CompressCompareImageView.this.zoomListener != null) {
                            // The deltas are old minus new position, so dragging right gives a
                            // negative x and shifts srcRect left, making the image follow the
                            // finger.
                            CompressCompareImageView.this.zoomListener.onMoveImage(this, (float) (lastX - event.getX()),
                                    (float) (lastY - event.getY()));
                        }

                        this.panBy((float) (lastX - event.getX()), (float) (lastY - event.getY()));
                        lastX = (int) event.getX();
                        lastY = (int) event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                LogUtils2.logVerbose(TAG, "two up");

                // A third finger raises the count to 3, which matches neither the pinch nor the
                // pan branch until a finger lifts.
                pointerCount -= 1;
                break;
            case MotionEvent.ACTION_UP:
                LogUtils2.logVerbose(TAG, "one up");

                pressed = false;

                pointerCount = 0;
                if (upEvent != null) {
                    upEvent.recycle();
                }
                upEvent = MotionEvent.obtain(event);
                break;
            }
            // Every event is consumed while a bitmap is set; without a bitmap false is returned,
            // so the view receives no further events of that gesture.
            ret = true;
        }

        return ret;
    }

    private double pinchDistance(MotionEvent event) {
        // Distance between pointer indices 0 and 1; it is only called when at least two pointers
        // are down.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);

        return Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            if (bitmap != null) {
                // Draws the srcRect part of the bitmap scaled into dstRect; the default drawable
                // uses the bounds set by setDefaultDrawable or setImage.
                canvas.drawBitmap(bitmap, srcRect, dstRect, null);
            } else if (defaultDrawable != null) {
                defaultDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.GRAY);
            }
        } catch (Exception e) {
            if (defaultDrawable != null) {
                defaultDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.GRAY);
            }
        }
    }

    private void updateSizeState(double canvasWidth) {
        // Exact equality works because applyScale assigns minWidth or maxWidth itself when
        // clamping; a width strictly between them leaves the state unchanged, and the listener
        // hears only of flips.
        if (canvasWidth == minWidth) {
            if (!inSmallestSize && zoomListener != null) {
                zoomListener.isInSmallestSize(this, true);
            }
            inSmallestSize = true;
        } else if (canvasWidth == maxWidth) {
            if (inSmallestSize && zoomListener != null) {
                zoomListener.isInSmallestSize(this, false);
            }
            inSmallestSize = false;
        }
    }

    /**
     * Example: bitmap 2000x1500, container 1080x960, minWidth 1280. A smaller request clamps to
     * 1280, so scale 0.64 and height 960. Because 1280>1080, src covers 0..1687 and dst 0..1080; a
     * height of 960 is not greater than 960, so src covers the full height and dst 0..960. src
     * left and top are always reset to 0, so any pan is lost. If minWidth exceeds maxWidth, the
     * later max clamp wins.
     */
    private void applyScale(double scale) {
        double canvasWidth = bitmap.getWidth() * scale;
        if (canvasWidth < minWidth) {
            canvasWidth = minWidth;
        }
        if (canvasWidth > maxWidth) {
            canvasWidth = maxWidth;
        }
        updateSizeState(canvasWidth);
        // The scale is recomputed from the clamped width so that the height follows the same
        // clamp.
        scale = canvasWidth / (double) bitmap.getWidth();
        double canvasHeight = scale * bitmap.getHeight();

        // When wider than the container, only the leftmost containerWidth/scale bitmap pixels are
        // shown across the full container width; otherwise the whole width is centred.
        if (canvasWidth > containerWidth) {
            double bitmapWidth = containerWidth / scale;
            srcRect.left = 0;
            srcRect.right = (int) bitmapWidth;
            dstRect.left = 0;
            dstRect.right = containerWidth;
        } else {
            srcRect.left = 0;
            srcRect.right = bitmap.getWidth();
            dstRect.left = (int) ((containerWidth - canvasWidth) / 2);
            dstRect.right = (int) ((containerWidth + canvasWidth) / 2);
        }

        if (canvasHeight > containerHeight) {
            double bitmapHeight = containerHeight / scale;
            srcRect.top = 0;
            srcRect.bottom = (int) bitmapHeight;
            dstRect.top = 0;
            dstRect.bottom = containerHeight;
        } else {
            srcRect.top = 0;
            srcRect.bottom = bitmap.getHeight();
            // With bottomAligned the image starts at 0; otherwise it ends at the container's
            // bottom edge.
            dstRect.top = bottomAligned ? 0 : (int) ((containerHeight - canvasHeight));
            dstRect.bottom = bottomAligned ? (int) (canvasHeight) : containerHeight;
        }

        currentWidth = canvasWidth;
    }

    /**
     * The factor is relative to the displayed width: currentWidth 1280 and factor 1.25 request
     * 1600, which applyScale then clamps.
     */
    public void scaleBy(double scale) {
        if (bitmap != null) {
            scale = (currentWidth * scale) / bitmap.getWidth();
            this.applyScale(scale);
            invalidate();
        }
    }

    /**
     * Needs a non-null bitmap, whose width is read directly; the listener is told only when
     * isClick is true.
     */
    public void zoomToBiggest(boolean isClick) {
        LogUtils2.logVerbose(TAG, "zoom biggest");
        if (this.zoomListener != null && isClick) {
            this.zoomListener.onZoomBiggest(this);
        }
        updateSizeState(maxWidth);
        double scale = (double) maxWidth / (double) bitmap.getWidth();
        this.applyScale(scale);
        invalidate();
    }

    /**
     * Needs a non-null bitmap, like zoomToBiggest; the state update comes before applyScale so the
     * listener sees the change once.
     */
    public void zoomToSmallest(boolean isClick) {
        LogUtils2.logVerbose(TAG, "zoom smallest");
        if (this.zoomListener != null && isClick) {
            this.zoomListener.onZoomSmallest(this);
        }
        updateSizeState(minWidth);
        double scale = (double) minWidth / (double) bitmap.getWidth();
        this.applyScale(scale);
        invalidate();
    }

    /**
     * Clamps the shift so that srcRect stays inside the bitmap: with left 0, x -30 becomes 0; with
     * right 1687 of 2000, x 400 becomes 313. The int compound assignments drop any fractional
     * part.
     */
    public void panBy(float x, float y) {
        if (bitmap == null || this.srcRect == null) {
            return;
        }
        LogUtils2.logVerbose(TAG, String.format("right %f, bottom %f", x, y));
        if (this.srcRect.left + x < 0) {
            x = this.srcRect.left * -1;
        } else if (this.srcRect.right + x > bitmap.getWidth()) {
            x = bitmap.getWidth() - this.srcRect.right;
        }
        this.srcRect.left += x;
        this.srcRect.right += x;

        if (this.srcRect.top + y < 0) {
            y = this.srcRect.top * -1;
        } else if (this.srcRect.bottom + y > bitmap.getHeight()) {
            y = bitmap.getHeight() - this.srcRect.bottom;
        }
        this.srcRect.top += y;
        this.srcRect.bottom += y;

        LogUtils2.logVerbose(TAG, String.format("%d %d %d %d", this.srcRect.left, this.srcRect.right, this.srcRect.top,
                this.srcRect.bottom));
        invalidate();
    }

    /**
     * The bitmap is recycled but the field keeps the reference; setImage replaces it right after
     * calling this.
     */
    public void releaseBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * The previous bitmap is recycled first, so callers must not reuse it. A maxWidth of -1 means
     * the bitmap's own width. The minimum scale is the larger of the two fit ratios, so the image
     * covers the container in both directions, and the view starts at that smallest size.
     */
    public void setImage(Bitmap bitmap, int maxWidth, boolean bottomAligned) {
        this.releaseBitmap();
        this.bitmap = bitmap;

        this.bottomAligned = bottomAligned;

        if (this.bitmap != null) {
            this.maxWidth = maxWidth == -1 ? bitmap.getWidth() : maxWidth;

            int bitmapWidth = this.bitmap.getWidth();
            int bitmapHeight = this.bitmap.getHeight();
            double scale1 = (double) containerWidth / (double) bitmapWidth;
            // A ratio is 0 only when the matching container side is 0; 1 is used instead.
            if (scale1 == 0) {
                scale1 = 1f;
            }
            double scale2 = (double) containerHeight / (double) bitmapHeight;
            if (scale2 == 0) {
                scale2 = 1f;
            }
            double scale = scale1 > scale2 ? scale1 : scale2;

            this.minWidth = bitmap.getWidth() * scale;
            currentWidth = this.maxWidth;

            applyScale(scale);
        }

        if (this.defaultDrawable != null) {
            // The height is containerWidth times 450/588, so 1080 gives 826; it is placed at the
            // top or the bottom like the bitmap.
            int defaultHeight = (int) (containerWidth / 588.0 * 450.0);
            defaultDrawable.setBounds(0, bottomAligned ? 0 : containerHeight - defaultHeight, containerWidth,
                    bottomAligned ? defaultHeight : containerHeight);
        }
        invalidate();

        invalidate();
    }

    /**
     * The bounds fill the whole container; setImage later narrows them to the fixed-ratio band.
     */
    public void setDefaultDrawable(Drawable draw) {
        defaultDrawable = draw;
        if (defaultDrawable != null) {
            defaultDrawable.setBounds(0, 0, containerWidth, containerHeight);
            invalidate();
        }
    }

    /**
     * The second down must come between 40ms and doubleTapTimeout after the first up, and lie
     * within the slop of the first down. With slop 100, dx 60 and dy 70 give 3600+4900=8500<10000,
     * which counts as a double tap.
     */
    private boolean isDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        boolean isDoubleTap = false;
        long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
        if (deltaTime <= doubleTapTimeout && deltaTime >= 40) {
            int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
            int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
            isDoubleTap = (deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquare);
        }

        return isDoubleTap;
    }
}
