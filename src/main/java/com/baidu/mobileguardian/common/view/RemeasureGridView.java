/*
 * A GridView whose height is always measured AT_MOST a very large size, so it reports the height
 * of all its rows rather than the height its parent offers.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.baidu.bairInject.Hack;

public class RemeasureGridView extends GridView {

	public RemeasureGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Class<Hack> hackClass = Hack.class;
	}

	public RemeasureGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Class<Hack> hackClass = Hack.class;
	}

	public RemeasureGridView(Context context) {
		super(context);
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
