/*
 * Shows a bitmap that is panned with one finger, pinch-zoomed with two, and toggled between its
 * smallest and largest width by a double tap; without a bitmap it shows a drawable or gray. The
 * visible part is held as srcRect, the bitmap region drawn, and dstRect, where it lands. applyZoom
 * rebuilds both around the centre, and moveImage shifts srcRect. Sizes come from the display at
 * construction, not from layout. Zooming and panning do nothing until setBitmap has been called. A
 * single tap reaches the click listener only after the double-tap timeout, through message 1 on
 * clickHandler.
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

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class ZoomImageView extends View implements MessageCallback{

	private static int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
	
	private Bitmap bitmap = null;
	private Drawable drawable = null;

	/**
	 * 当前按下的手指数
	 */
	private int touchCount = 0;
	/**
	 * Finger distance at the previous two-finger step; each move scales by the ratio to it and
	 * then replaces it.
	 */
	private double lastPinchDistance = 0;
	private float lastX = 0, lastY = 0;

	private Rect srcRect = new Rect();
	private Rect dstRect = new Rect();

	private int viewWidth = -1;
	private int viewHeight = -1;
	private int screenHeight = -1;

	/**
	 * On-screen widths of the bitmap in pixels; applyZoom clamps currentWidth between minWidth and
	 * maxWidth.
	 */
	private double currentWidth = -1;
	private double minWidth = -1;
	private double maxWidth = -1;

	/**
	 * Set when a second finger touches and kept until the next ACTION_DOWN, so the finger left
	 * after a pinch does not pan.
	 */
	private boolean twoFingerMode = false;
	private boolean possibleTap = false;
	
	private boolean fingerDown = false;

	private ImageViewListener immersionListener;
	/**
	 * True after the width last hit minWidth and false after it last hit maxWidth; widths in
	 * between leave it unchanged, and the double tap reads it to pick a direction.
	 */
	private boolean inSmallestSize = false;
	
	private MessageHandler clickHandler = new MessageHandler(this);
	private View.OnClickListener clickListener;
	
	private MotionEvent lastTapDown;
	private MotionEvent lastTapUp;
	private int doubleTapSlopSquare; 
	
	public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSize(context);
		Class<Hack> hackClass = Hack.class;
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSize(context);
		Class<Hack> hackClass = Hack.class;
	}

	public ZoomImageView(Context context) {
		super(context);
		initSize(context);
		Class<Hack> hackClass = Hack.class;
	}
	
	private void initSize(Context ctx){
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Point point = new Point();
		wm.getDefaultDisplay().getSize(point);
		// 获取屏幕宽
		viewWidth = point.x;
		// 获取屏幕高
		viewHeight = point.y;
		screenHeight = point.y;
		int touchSlop,doubleTapSlop;
		if( ctx == null ) {
			touchSlop = ViewConfiguration.getTouchSlop();
			doubleTapSlop = 100;
		 } else {
             final ViewConfiguration configuration = ViewConfiguration.get(ctx);
             touchSlop = configuration.getScaledTouchSlop();
             doubleTapSlop = configuration.getScaledDoubleTapSlop();
		}
		
		this.doubleTapSlopSquare = doubleTapSlop*doubleTapSlop;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		try {
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, srcRect, dstRect, null);
			} else if (drawable!=null){
				drawable.draw(canvas);
			} else {
				canvas.drawColor(Color.GRAY);
			}
		} catch (Exception e) {
			if (drawable!=null){
				drawable.draw(canvas);
			} else {
				canvas.drawColor(Color.GRAY);
			}
		}
	}

	private void applyZoom(double width) {
		// The argument is a scale factor against the bitmap's own width; it becomes an on-screen
		// width that is clamped before use.
		double newWidth = bitmap.getWidth() * width;
		if (newWidth < minWidth)
			newWidth = minWidth;
		if (newWidth > maxWidth)
			newWidth = maxWidth;

		checkZoomLimits(newWidth);

		double zoom = newWidth / bitmap.getWidth();
		double newHeight = bitmap.getHeight() * zoom;

		// Example: a 1000x800 bitmap at scale 1 in a 720x1280 view draws source columns 140..860
		// over 0..720, and, since 800 fits, all rows into 240..1040. The crop is always recentred,
		// so each zoom step also undoes any pan.
		if (newWidth > viewWidth) { // 宽度大于屏幕，从图片中剪取
			double srcWidth = viewWidth / zoom;
			srcRect.left = (int) ((bitmap.getWidth() - srcWidth) / 2);
			srcRect.right = (int) ((bitmap.getWidth() + srcWidth) / 2);
			dstRect.left = 0;
			dstRect.right = viewWidth;
		} else { // 宽度小于屏幕，把图片放在屏幕中间
			srcRect.left = 0;
			srcRect.right = bitmap.getWidth();
			dstRect.left = (int) ((viewWidth - newWidth) / 2);
			dstRect.right = (int) ((viewWidth + newWidth) / 2);
		}
		if (newHeight > viewHeight) {
			double srcHeight = viewHeight / zoom;
			srcRect.top = (int) ((bitmap.getHeight() - srcHeight) / 2);
			srcRect.bottom = (int) ((bitmap.getHeight() + srcHeight) / 2);
			dstRect.top = 0;
			dstRect.bottom = viewHeight;
		} else {
			srcRect.top = 0;
			srcRect.bottom = bitmap.getHeight();
			dstRect.top = (int) ((viewHeight - newHeight) / 2);
			dstRect.bottom = (int) ((viewHeight + newHeight) / 2);
		}

		currentWidth = newWidth;
	}

	private void checkZoomLimits(double newWidth) {
		// Exact comparison works because applyZoom clamps to these very values; the listener is
		// told only when the flag actually flips.
		if (newWidth == minWidth) { // zoom到最小
			if (!inSmallestSize && this.immersionListener != null) { // 通知immersion
				this.immersionListener.isInSmallestSize(true);
			}
			this.inSmallestSize = true;
		} else if (newWidth == maxWidth) { // zoom到最大
			if (inSmallestSize && this.immersionListener != null) {// 通知immersion
				this.immersionListener.isInSmallestSize(false);
			}
			this.inSmallestSize = false;
		}
	}

	public void setBitmap(Bitmap bm, int dynaLimit, boolean isLandScape) {
		// The previous bitmap is recycled here, so callers must not draw it after passing a new
		// one; bm must not be null.
		recycleBitmap(); // 在设置新的bitmap之前，一定要先把原来的回收掉
		viewHeight = screenHeight;
		if (isLandScape) {
			viewHeight = screenHeight / 2;
		}
		bitmap = bm;
		
		// maxWidth是缩放的最大宽度，minWidth是整个图片放进屏幕时的宽度（不超过maxWidth）

		if (dynaLimit == -1) { // 未指定上限时用图片原宽
			maxWidth = bitmap.getWidth();
		} else {
			maxWidth = dynaLimit;
		}
		
		int bWidth = bitmap.getWidth();
		int bHeight = bitmap.getHeight();
		
		double widthRate = (double)viewWidth/bWidth;
		// Zero only when the view size is zero, in which case 1 is used.
		if( widthRate == 0) {
			widthRate = 1;
		}
		
		double heightRate = (double)viewHeight/bHeight;
		if( heightRate == 0 ) {
			heightRate = 1;
		}
		
		// The smaller ratio fits the whole image. Example: a 1440x1440 bitmap in a 720x1280 view
		// gives 0.5 and 0.89, so 0.5 and a width of 720, which becomes minWidth.
		if( widthRate >= heightRate ) {
			widthRate = heightRate;
		}
		currentWidth = bitmap.getWidth() * widthRate;
		// A bitmap narrower than the view, say 360 wide in 720 with no limit, gets minWidth equal
		// to maxWidth, 360, so it stays at its own size and cannot zoom.
		minWidth = currentWidth > maxWidth ? maxWidth : currentWidth;
		applyZoom(widthRate);
		invalidate();
	}

	public void recycleBitmap() {
		if (bitmap != null)
			bitmap.recycle();
	}
	
	/**
	 * 设置drawable，并且将bitmap标记为null，消除drawable跟bitmap显示重复
	 */
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
		// The drawable gets the full view width and a height proportional to it, centred
		// vertically; it must not be null.
		int calcuHeight = (int) (((double) viewWidth / 588) * 450);
		this.drawable.setBounds(0, (viewHeight - calcuHeight) / 2, viewWidth,
				(viewHeight + calcuHeight) / 2);
		bitmap = null;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			LogUtils2.logVerbose("ZoomImageView", "one down");
			
			// A pending message 1 means the last tap ended within the double-tap timeout; removing
			// it either way keeps that tap from firing a click.
			boolean hasMessages = clickHandler.hasMessages(1);
			//单击
			if( hasMessages ) {
				clickHandler.removeMessages(1);
			}
			
			//双击
			if( lastTapDown!=null && lastTapUp!=null &&
				hasMessages && isDoubleTap(lastTapDown, lastTapUp, event) ) {
				
				LogUtils2.logVerbose("ZoomImageView", "double click");
				if (!inSmallestSize) { // 双击缩小到最小
					this.zoomToSmallest();
				} else { // 双击放大到最大
					this.zoomToBiggest();
				}
			} else {
				LogUtils2.logVerbose("ZoomImageView", "first time click");
				clickHandler.sendEmptyMessageDelayed(1, doubleTapTimeout);
			}
			
			if( lastTapDown != null ) {
				lastTapDown.recycle();
			}
			// isDoubleTap above needs the previous press, so the copy is replaced only after that
			// check.
			lastTapDown = MotionEvent.obtain(event);
			
			fingerDown = true;
			possibleTap = true;
			touchCount = 1;
			lastX = (int) event.getX();
			lastY = (int) event.getY();
			twoFingerMode = false;
			break;
		case MotionEvent.ACTION_UP:
			LogUtils2.logVerbose("ZoomImageView", "one up");
			fingerDown = false;
			touchCount = 0;
			if( lastTapUp != null ) {
				lastTapUp.recycle();
			}
			lastTapUp = MotionEvent.obtain(event);
			break;
		case MotionEvent.ACTION_MOVE:
			LogUtils2.logVerbose("ZoomImageView", "move:"+String.valueOf(touchCount) );
			// Three or more fingers match neither branch, so they neither zoom nor pan.
			if (touchCount == 2) {
				double zoom = getFingerDistance(event);
				if( this.immersionListener != null ) {
					this.immersionListener.zoomImage(this,
							zoom / lastPinchDistance);
				}
				// Example: fingers 200 apart that move to 220 scale by 1.1, taking an 800-pixel
				// width to 880 before clamping.
				this.scaleBy(zoom / lastPinchDistance); // 进行缩放处理
				this.lastPinchDistance = zoom;
				
				this.possibleTap = false;
				
				notifyImmersion(true); // 改变状态
				
			} else if (touchCount == 1) { // 移动处理
				if (!twoFingerMode) // 双指操作后剩下的单指不触发移动
				{
					this.possibleTap = false;
					if( this.immersionListener != null ) {
						this.immersionListener.onMoveImage(this, lastX
								- event.getX(), lastY - event.getY());
					}
					// Dragging left by 30 gives +30, which moves the source window right so the
					// picture follows the finger.
					this.moveImage(lastX - event.getX(), lastY - event.getY()); // 这里要取出负值
					this.lastX = (int) event.getX();
					this.lastY = (int) event.getY();
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			LogUtils2.logVerbose("ZoomImageView", "two down");
			
			this.possibleTap = false;
			this.lastPinchDistance = this.getFingerDistance(event);
			touchCount++;
			this.twoFingerMode = true;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			LogUtils2.logVerbose("ZoomImageView", "two up");
			touchCount--;
			break;
		}
		// Every event is consumed and View's own handling is not called, so clicks come only from
		// handleMessage.
		return true;
	}

	private void notifyImmersion(boolean property) {
		if (this.immersionListener != null) {
			this.immersionListener.beInImmersion(this, property);
		}
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		// The listener is kept here instead of being passed to View, so only handleMessage calls
		// it, after a confirmed single tap.
		this.clickListener = listener;
	}

	public void setOnImmersionLinstener(ImageViewListener listener) {
		this.immersionListener = listener;
	}

	private double getFingerDistance(MotionEvent event) {
		float xlen = event.getX(0) - event.getX(1);
		float ylen = event.getY(0) - event.getY(1);
		return Math.sqrt(xlen * xlen + ylen * ylen);
	}

	public void scaleBy(double d) {
		if (bitmap != null) {
			// ratio is the target on-screen width; applyZoom wants a factor of the bitmap width,
			// hence the division.
			double ratio = currentWidth * d;
			applyZoom(ratio / bitmap.getWidth());
			invalidate();
		}
	}

	private void zoomToBiggest() {
		if (bitmap != null) {
			LogUtils2.logVerbose("ZoomImageView", "zoom biggest");
			// Setting the flag first means the check inside applyZoom finds it already set and
			// does not notify twice.
			checkZoomLimits(maxWidth);
			applyZoom(maxWidth / bitmap.getWidth());
			invalidate();
		}
	}

	private void zoomToSmallest() {
		if (bitmap != null) {
			LogUtils2.logVerbose("ZoomImageView", "zoom smallest");
			checkZoomLimits(minWidth);
			applyZoom(minWidth / bitmap.getWidth());
			invalidate();
		}
	}

	public void moveImage(float dx, float dy) {
		if (bitmap != null) {
			// Screen offsets become bitmap pixels. Example: a 1000-wide bitmap drawn 2000 wide
			// gives 0.5, so a 40-pixel drag moves srcRect by 20.
			double ratio = ((double) bitmap.getWidth()) / ((double) currentWidth);

			float ddx = (float) (dx * ratio);
			float ddy = (float) (dy * ratio);

			// Each axis is clamped so srcRect stays inside the bitmap; when the whole width is
			// shown, both limits hold and horizontal panning stops.
			if (this.srcRect.left + ddx < 0) {
				// left edge hits limit
				ddx = srcRect.left * -1;
			} else if ((this.srcRect.right + ddx) > (bitmap.getWidth())) {
				// right edge hits limit
				ddx = bitmap.getWidth() - this.srcRect.right;
			}
			this.srcRect.left += ddx;
			this.srcRect.right += ddx;
			if (this.srcRect.top + ddy < 0) { // top edge hits limit
				ddy = srcRect.top * -1;
			} else if ((this.srcRect.bottom + ddy) > (bitmap.getHeight())) {
				// bottom edge hits limit
				ddy = bitmap.getHeight() - this.srcRect.bottom;
			}
			this.srcRect.top += ddy;
			this.srcRect.bottom += ddy;
			invalidate();
		}
	}
    private boolean isDoubleTap(MotionEvent firstDown, MotionEvent firstUp,
            MotionEvent secondDown) {
         // The same test as in ImageGestureDetector: 40 ms up to the double-tap timeout between
         // lift and second press, and presses closer than the double-tap slop.
         long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
         if (deltaTime> doubleTapTimeout || deltaTime< 40) {
            return false;
         }

         int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
         int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
         return (deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquare);
	 }

	@Override
	public void handleMessage(Message msg) {
		switch( msg.what ) {
			case 1:
				// A timer that fires while the finger is still down drops the click; unlike
				// ImageGestureDetector, nothing defers it to ACTION_UP.
				if (!fingerDown && clickListener != null) {
					clickListener.onClick(this);
				}
				break;
		}
		
	}
	
}
