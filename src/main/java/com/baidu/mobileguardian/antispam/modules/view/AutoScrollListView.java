/*
 * ListView that, after each layout pass, brings a pending position into view about a third of the
 * way down. Depending on smoothScroll it either jumps there, or first jumps near the target and
 * then smooth-scrolls so the animation stays short. The pending position is cleared before the
 * scroll runs, so each request is acted on once.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.baidu.bairInject.Hack;
import com.scroll.compat.ListScrollHelper;

public class AutoScrollListView extends ListView {

	public AutoScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// references the injection hook class
		Class<Hack> hackClass = Hack.class;
	}

	public AutoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// references the injection hook class
		Class<Hack> hackClass = Hack.class;
	}
	
	private boolean smoothScroll;
	/**
	 * -1 means nothing is pending.
	 */
	private int pendingPosition = -1;


	@Override
	protected void layoutChildren() {
		// If the base layout throws, the trace is printed and the pending scroll is left untouched
		// for the next layout pass.
		try{
			super.layoutChildren();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		if (pendingPosition != -1) {
			int position = pendingPosition;
			pendingPosition = -1;
			// The +1 treats the first visible row, which may be partly cut off, as out of view.
			int firstPos = getFirstVisiblePosition() + 1;
			int lastPos = getLastVisiblePosition();
			if (position < firstPos || position > lastPos) {
				// For example, a view 900 px high gives an offset of 297 px from the top.
				int offset = (int) (getHeight() * 0.33f);

				if (!smoothScroll) {
					setSelectionFromTop(position, offset);
					// A second layout pass applies the new selection within this same pass.
					super.layoutChildren();
				} else {
					// jump closer to the target first so the smooth scroll stays short
					int half = (lastPos - firstPos) * 2;
					// For example, with firstPos 31 and lastPos 40, span gives half = 18, so
					// position 2 gives target 20 < 31 and the list jumps to 20 before scrolling to
					// 2. When the target would not lie beyond the visible range, no jump is made.
					if (position < firstPos) {
						int target = half + position;
						if (target >= getCount()) {
							target = getCount() - 1;
						}
						if (target < firstPos) {
							setSelection(target);
							super.layoutChildren();
						}
					} else {
						int target = position - half;
						if (target < 0) {
							target = 0;
						}
						// For example, with lastPos 40 and half 18, position 100 jumps to 82
						// before scrolling. A target that is clamped to 0 and still not past
						// lastPos causes no jump.
						if (target > lastPos) {
							setSelection(target);
							super.layoutChildren();
						}
					}

					// Runs whether or not a jump happened, scrolling from wherever the list now
					// sits.
					ListScrollHelper.smoothScrollToPositionFromTop(this, position, offset);

				}
			}
		}
	}
}
