package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.util.TabInfo;

import java.util.List;

/**
 * Tab titles above the pager: a click on a title switches the page, and a bar under the titles
 * follows the pager's scroll.
 */
public class TitleIndicator extends LinearLayout implements View.OnClickListener {
    private ViewPager pager;
    private int tabCount;
    private int scrollX;
    private final Paint barPaint = new Paint();

    public TitleIndicator(Context context) {
        this(context, null);
    }

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        barPaint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
    }

    public void init(int currentTab, List<TabInfo> tabs, ViewPager pager) {
        this.pager = pager;
        removeAllViews();
        tabCount = tabs.size();
        for (int i = 0; i < tabCount; i++) {
            TabInfo tab = tabs.get(i);
            TextView title = new TextView(getContext());
            title.setText(tab.getTitle() != null ? tab.getTitle() : getContext().getString(tab.getTitleRes()));
            title.setGravity(Gravity.CENTER);
            title.setTag(i);
            title.setOnClickListener(this);
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        onSwitched(currentTab);
    }

    /** Scroll offset of the pager in pixels. */
    public void onScrolled(int x) {
        scrollX = x;
        invalidate();
    }

    public void onSwitched(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (pager != null && pager.getWidth() > 0) {
            scrollX = (pager.getWidth() + pager.getPageMargin()) * position;
        }
        invalidate();
    }

    @Override
    public void onClick(View v) {
        if (pager != null) {
            pager.setCurrentItem((Integer) v.getTag());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabCount == 0 || pager == null || pager.getWidth() == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / tabCount;
        float left = scrollX * tabWidth / (pager.getWidth() + pager.getPageMargin());
        canvas.drawRect(left, getHeight() - 6, left + tabWidth, getHeight(), barPaint);
    }
}
