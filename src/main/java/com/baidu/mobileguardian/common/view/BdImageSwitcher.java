/*
 * ImageSwitcher that detects horizontal swipes while intercepting touch events and passes them to
 * a SimpleTapListener. A rightward swipe longer than the threshold is reported through onSingleTap
 * and a leftward one through onDown. In either case the listener's return value becomes the
 * interception result.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.DensityUtils;

public class BdImageSwitcher extends ImageSwitcher {
	public static String TAG = "bd_image_switcher";
	/**
	 * Computed from the application context when the switcher is built: 30 dp converted to pixels.
	 */
	private int slideThreshold = DensityUtils.dipToPx(
			ApplicationUtils.getApplicationContext(), 30);
	private SimpleTapListener slideListener;
	/**
	 * Holds the X position from ACTION_DOWN until the matching ACTION_UP; positions are truncated
	 * to whole pixels.
	 */
	private int downX = 0;
	private int upX = 0;

	/**
	 * Create a new ImageSwitcher
	 * 
	 * @param context
	 *            The application's environment
	 */
	public BdImageSwitcher(Context context) {
		super(context);
		// keeps a reference to the Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Creates a new ImageSwitcher
	 * 
	 * @param context
	 *            The application's environment
	 * @param attrs
	 *            An AttributeSet
	 */
	public BdImageSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		Class<Hack> hackClass = Hack.class;
	}

	public void setOnSlideEventListener(SimpleTapListener slideListener) {
		this.slideListener = slideListener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) ev.getX();
			result = super.onInterceptTouchEvent(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			upX = (int) ev.getX();
			// Example: down at 100 px and up at 250 px with a 90 px threshold gives 150, a
			// rightward swipe; down at 250 and up at 100 is the leftward case. A distance equal to
			// the threshold, or a missing listener, falls through to the superclass.
			int disX = upX - downX;
			if (disX > slideThreshold) {
				if (slideListener != null) {
					return slideListener.onSingleTap(ev);
				}
			} else if (downX - upX > slideThreshold && slideListener != null) {
				return slideListener.onDown(ev);
			}
			result = super.onInterceptTouchEvent(ev);
		} else {
			result = super.onInterceptTouchEvent(ev);
		}

		return result;
	}

}
