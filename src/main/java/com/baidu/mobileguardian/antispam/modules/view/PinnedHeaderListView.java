/*
 * Extends a scrolling list so that header views from a PinnedHeaderAdapter are drawn over the
 * rows, pinned at the top (targetY 0, or 2 drawn with alpha) or at the bottom (targetY 1). Each
 * scroll callback refreshes the header array and hands the list to the adapter to configure the
 * headers. dispatchDraw then clips the rows to the band between pinned headers, draws the rows,
 * paints the headers on top and steps any sliding animation. The list listens to its own scroll
 * and selection events and forwards them to the caller's listeners. A touch on a header while idle
 * smooth-scrolls to the row that header names.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class PinnedHeaderListView extends AutoScrollListView implements AbsListView.OnScrollListener, AdapterView.OnItemSelectedListener {

	/**
	 * refreshHeaders grows this array but never shrinks it. Only the first headerCount slots are
	 * in use.
	 */
	private PinnedHeader[] headers;

	private PinnedHeaderAdapter pinnedAdapter;
	private int headerCount;

	private OnScrollListener scrollListener;
	private boolean animating;
	private int headerWidth;
	private int headerLeft;

	private Rect clipRect = new Rect();
	private RectF tmpRectF = new RectF();
	/**
	 * Milliseconds a header takes to slide from startY to its position in drawHeader.
	 */
	private int animationDuration = 100;

	private long animationEndTime;

	private OnItemSelectedListener itemSelectedListener;
	private int scrollState;
	/**
	 * When positive, any visible header measured taller than this is remeasured on the next draw.
	 * 0 turns the check off.
	 */
	private int validHeaderHeight = 0;

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list always listens to itself. The overridden setters only store the caller's
		// listener for forwarding.
		super.setOnScrollListener(this);
		super.setOnItemSelectedListener(this);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(this);
		super.setOnItemSelectedListener(this);
	}

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        headerLeft = getPaddingLeft();
        // Headers span the width inside the horizontal padding. For a 480-pixel list with 16
        // pixels of padding on each side, headerWidth is 448 and headers are drawn at x = 16.
        headerWidth = right - left - headerLeft - getPaddingRight();
    }

    public void setHeaderValidHeight(int height) {
    	validHeaderHeight = height;
    }

	public void setPinnedHeaderAnimationDuration(int duration) {
		animationDuration = duration;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The adapter must implement PinnedHeaderAdapter, or this cast throws ClassCastException.
		pinnedAdapter = (PinnedHeaderAdapter) adapter;
		super.setAdapter(adapter);
	}

	public OnScrollListener getOnScrollListener() {
		return scrollListener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.scrollListener = onScrollListener;
		super.setOnScrollListener(this);
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.itemSelectedListener = listener;
		super.setOnItemSelectedListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,	int totalItemCount) {
		refreshHeaders();

		if (scrollListener != null) {
			scrollListener.onScroll(this, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	protected float getTopFadingEdgeStrength() {
		// The top fading edge is off whenever the adapter reports at least one pinned header.
		return headerCount > 0 ? 0: super.getTopFadingEdgeStrength();
	}

	private void refreshHeaders() {
		if (pinnedAdapter != null) {
			int count = pinnedAdapter.getPinnedHeaderCount();
			if (count != headerCount) {
				headerCount = count;
				if (headers == null) {
					headers = new PinnedHeader[headerCount];
				} else if (headers.length < headerCount) {
					// Growing copies the existing headers across, so their views and animation
					// state survive.
					PinnedHeader[] tmpHeaders = headers;
					headers = new PinnedHeader[headerCount];
					System.arraycopy(tmpHeaders, 0, headers, 0, tmpHeaders.length);
				}
			}

			for (int i = 0; i < headerCount; i++) {
				// A slot is filled only once. Later refreshes keep its view instead of asking the
				// adapter again.
				if (headers[i] == null) {
					headers[i] = new PinnedHeader();
					headers[i].view = pinnedAdapter.getPinnedHeaderView(i, headers[i].view, this);
				}
			}

			animationEndTime = System.currentTimeMillis() + animationDuration;
			// The adapter configures the headers through this list, and updateAnimating then
			// checks whether any header is moving.
			pinnedAdapter.configurePinnedHeader(this);
			updateAnimating();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;

		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(this, scrollState);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Finds the free band. top is the bottom edge of the last visible top header, and bottom
		// is the y of the first visible bottom header. With a top header at y 0 and height 40, a
		// selected row starting at y 20 is moved down to 40.
		int top = 0;
		int bottom = getHeight();
		for (int i = 0; i < headerCount; i++) {
			PinnedHeader header = headers[i];
			if (!header.visible) {
				continue;
			}
			
			if (header.targetY == 0) {
				top = header.y + header.height;
			} else if (header.targetY == 1) {
				bottom = header.y;
				break;
			}
		}

		View selectedView = getSelectedView();
		if (selectedView != null) {
			if (selectedView.getTop() < top) {
				setSelectionFromTop(position, top);
			} else if (selectedView.getBottom() > bottom) {
				setSelectionFromTop(position, bottom - selectedView.getHeight());
			}
		}

		if (itemSelectedListener != null) {
			itemSelectedListener.onItemSelected(parent, view, position, id);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		if (itemSelectedListener != null) {
			itemSelectedListener.onNothingSelected(parent);
		}
	}

	private void measureHeader(int index) {
        PinnedHeader header = headers[index];
		View view = header.view;
		// Measures only when the view has asked for layout and onLayout has set a width. Otherwise
		// the cached height stays.
		if (!view.isLayoutRequested() || headerWidth <= 0) {
			return;
		}

		int widthSpec = MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.EXACTLY);
        int heightSpec;
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// A positive layout height is used exactly. Wrap, match or missing params let the view
		// choose its own height.
		if (layoutParams != null && layoutParams.height > 0) {
			heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
		} else {
			heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		view.measure(widthSpec, heightSpec);
        int headerHeight = view.getMeasuredHeight();
        header.height = headerHeight;
		// The view is laid out at the origin, and drawHeader positions it by translating the
		// canvas.
		view.layout(0, 0, headerWidth, headerHeight);
	}

	public int getTotalTopPinnedHeaderHeight() {
		// Scans from the highest index, so the last visible top header gives the total. Returns 0
		// when none is visible.
		for (int i = headerCount; --i >= 0;) {
			PinnedHeader header = headers[i];
			if (header.visible && header.targetY == 0) {
				return header.y + header.height;
			}
		}
		return 0;
	}

	public int getTotalBottomPinnedHeaderHeight() {
		for (int i = 0; i < headerCount; i++) {
			PinnedHeader header = headers[i];
			if (header.visible && header.targetY == 1) {
				// The distance from the first visible bottom header to the list's bottom edge, or
				// 0 when there is none.
				return getHeight() - header.y;
			}
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Headers take touches only while the list is idle. A down event inside a header is
		// intercepted only if clickHeader succeeds. Every other event inside a header is
		// intercepted.
		if (scrollState == SCROLL_STATE_IDLE) {
			int y = (int) ev.getY();
			for (int i = headerCount; --i >= 0;) {
				PinnedHeader header = headers[i];
				if (header.visible && header.y <= y && (header.y + header.height) > y) {
					return ev.getAction() == MotionEvent.ACTION_DOWN ? clickHeader(i): true;
				}
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	private boolean clickHeader(int position) {
		boolean clicked = false;
		int state = pinnedAdapter.getPinnedHeaderState(position);
		// -1 means the header has no target. Any other state is the list position to scroll to.
		if (state != -1) {
			int offset = 0;
			// The offset is the total height of the visible headers before this one, so the target
			// row lands just below them. With headers 0 and 1 visible at 30 and 40 pixels,
			// clicking header 2 gives 70.
			for (int i = 0; i < position; i++) {
				if (headers[i].visible) {
					offset += headers[i].height;
				}
			}

			com.scroll.compat.ListScrollHelper.smoothScrollToPositionFromTop(this, state, offset);
			clicked = true;
		}
		return clicked;
	}

	private void updateAnimating() {
		animating = false;
		for (int i = 0; i < headerCount; i++) {
			if (headers[i].animating) {
				animating = true;
				// Invalidating makes dispatchDraw run again, and its closing updateAnimating call
				// keeps frames coming until no header animates.
				invalidate();
				break;
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		long now = animating ? System.currentTimeMillis(): 0;
		int bottom = getBottom();
		int top = 0;
		boolean needRestore = false;
		for (int i = 0; i < headerCount; i++) {
			PinnedHeader header = headers[i];
			if (!header.visible) {
				continue;
			}
			
			// A header taller than the valid height is forced to relayout, then measured again
			// before the clip band is computed.
			if ((validHeaderHeight > 0) && (header.height > validHeaderHeight)) {
				header.view.requestLayout();
				measureHeader(i);
			}

			// bottom ends as the smallest y among visible bottom headers. top ends as the largest
			// bottom edge among top headers of type 0 or 2.
			if (header.targetY == 1 && header.y < bottom) {
				bottom = header.y;
			} else if (header.targetY == 0 || header.targetY == 2) {
				int t = header.y + header.height;
				if (t > top) {
					top = t;
				}
			}
			needRestore = true;
		}

		int restore = 0;
		if (needRestore) {
			restore = canvas.save();
			// Rows are clipped to the band between pinned headers, so they are not painted under
			// the headers drawn afterwards.
			clipRect.set(0, top, getWidth(), bottom);
			canvas.clipRect(clipRect);
		}
		
		super.dispatchDraw(canvas);
	
		if (needRestore) {
			canvas.restoreToCount(restore);
			// Top headers are drawn from the last index down, so lower-index headers are painted
			// over higher ones.
			for (int i = headerCount; --i >= 0;) {
				PinnedHeader header = headers[i];
				if (header.visible && (header.targetY == 0 || header.targetY == 2)) {
					drawHeader(canvas, header, now);
				}
			}

			for (int i = 0; i < headerCount; i++) {
				PinnedHeader header = headers[i];
				if (header.visible && header.targetY == 1) {
					drawHeader(canvas, header, now);
				}
			}
		}
		
		updateAnimating();
	}

	private void drawHeader(Canvas canvas, PinnedHeader header, long now) {
		if (header.animating) {
			// startTime acts as the end time, so interval is the time left. For startY 100,
			// position 0, duration 100 and 40 ms left, y is 100 × 40 / 100 = 40. Once no time is
			// left, y snaps to position and visible takes the value of destroyed.
			int interval = (int) (header.startTime - now);
			if (interval <= 0) {
				header.y = header.position;
				header.visible = header.destroyed;
				header.animating = false;
			} else {
				header.y = header.position + (header.startY - header.position) * interval / animationDuration;
			}
		}
		if (header.visible) {
			View view = header.view;
			int saveCount = canvas.save();
			canvas.translate(headerLeft, header.y);
			if (header.targetY == 2) {
				tmpRectF.set(0, 0, headerWidth, view.getHeight());
				// Headers of type 2 are drawn through an offscreen layer at header.alpha.
				// restoreToCount below composites and removes that layer.
				canvas.saveLayerAlpha(tmpRectF, header.alpha, Canvas.ALL_SAVE_FLAG);
			}
			view.draw(canvas);
			canvas.restoreToCount(saveCount);
		}
	}

}
