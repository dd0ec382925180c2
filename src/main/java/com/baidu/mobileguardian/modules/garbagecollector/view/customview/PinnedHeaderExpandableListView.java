/*
 * Shows an expandable list whose current group header stays pinned at the top while rows scroll
 * under it. On each scroll and layout the first visible row is turned into a group and child
 * index, the adapter picks a hidden, visible or pushed-up state, and the single header view is
 * rebound, placed, and drawn over the rows in dispatchDraw. The header's size comes from the
 * measure specs saved in onMeasure. Taps on the pinned header skip normal dispatch and toggle the
 * adapter's expanded group.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

public class PinnedHeaderExpandableListView extends ExpandableListView
        implements AbsListView.OnScrollListener, ExpandableListView.OnChildClickListener
        ,ExpandableListView.OnGroupClickListener
{
    /**
     * One header view reused for every group; it stays null until setAdapter binds one, and the
     * header code does nothing while it is null.
     */
    private View pinnedHeader;
    private TrashExpandableAdapter adapter;
    private int headerWidth = 0;
    private int headerHeight = 0;
    private int lastWidthSpec = 0;
    private int lastHeightSpec = 0;
    /**
     * Last state seen in onLayout; -1 matches none of the adapter's three states, so the first
     * layout always resets the header's position.
     */
    private int headerState = -1;
    private boolean headerVisible = false;
    /**
     * Set when a press starts over the header and cleared on release, so only gestures that began
     * there are taken away from the rows.
     */
    private boolean touchingHeader = false;

    public PinnedHeaderExpandableListView(Context context)
    {
        super(context);
        setDivider(null); // Remove the divider
        setGroupIndicator(null); // Remove the default expand/collapse control
        initListeners();
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setDivider(null);
        setGroupIndicator(null);
        initListeners();
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setDivider(null);
        setGroupIndicator(null);
        initListeners();
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }

    /**
     * Child is -1 for a group row. In the pushed-up state the header is laid out above the top by
     * its overlap with the second visible row, so the next group's row seems to push it away.
     */
    public void configureHeader(int groupPos, int childPos)
    {
        if (pinnedHeader == null || adapter == null)
            return;

        int state = adapter.getPinnedState(groupPos, childPos, this);
        switch (state)
        {
        case TrashExpandableAdapter.PINNED_HEADER_HIDDEN:
            headerVisible = false;
            break;

        case TrashExpandableAdapter.PINNED_HEADER_VISIBLE:
            adapter.configurePinnedHeader(pinnedHeader, groupPos, childPos, this);
            pinnedHeader.layout(0, 0, headerWidth, headerHeight);
            headerVisible = true;
            break;

        case TrashExpandableAdapter.PINNED_HEADER_PUSHED_UP:
            View spanView = getChildAt(1);
            int width = headerWidth;
            int height = headerHeight;
            if(spanView == null)
            {
                LogUtils2.logVerbose("PinnedHeaderExpandableListView", "configure pinned head getChildAt(1) == null");
            }
            else
            {
                int top = spanView.getTop();
                // Example: header height 60 and second row top 40 give top -20, so the header
                // spans -20 to 40 and ends where that row begins. A row lower than the header
                // leaves it at 0.
                top = (top <= height) ? top - height : 0;
                adapter.configurePinnedHeader(pinnedHeader, groupPos, childPos, this);
                if (pinnedHeader.getTop() != top)
                {
                    pinnedHeader.layout(0, top, width, height + top);
                }
                headerVisible = true;
                break;
           }
        }
    }

    /**
     * Keeps a typed reference for the pinned-header calls and binds the header once for group 0,
     * child 0, passing any earlier header for reuse. The layout params let measureChild measure
     * it, and requestLayout starts the pass that gives it a size.
     */
    public void setAdapter(TrashExpandableAdapter adapter)
    {
        super.setAdapter(adapter);
        this.adapter = adapter;
        if (this.adapter == null || this.adapter.getPinnedHeaderCount() <= 0)
            return;

        pinnedHeader = adapter.bindPinnedHeader(0, 0, pinnedHeader, this);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        pinnedHeader.setLayoutParams(params);
        this.requestLayout();
    }

    private void initListeners()
    {
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeader != null)
        {
            // Scroll and layout callbacks get no specs, so these are kept for remeasuring the
            // header there.
            lastWidthSpec = widthMeasureSpec;
            lastHeightSpec = heightMeasureSpec;
            measureHeader(lastWidthSpec, lastHeightSpec);
        }
    }

    /**
     * Skipped while the header is hidden, so headerWidth and headerHeight keep the last visible
     * size (0 before the first one).
     */
    private void measureHeader(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (pinnedHeader == null || !headerVisible)
        {
            return;
        }

        int spec = widthMeasureSpec,spec2 = heightMeasureSpec;
        measureChild(pinnedHeader, spec, spec2);
        headerWidth = pinnedHeader.getMeasuredWidth();
        headerHeight = pinnedHeader.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        long flatPos = getExpandableListPosition(getFirstVisiblePosition());
        int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);
        int childPos = ExpandableListView.getPackedPositionChild(flatPos);
        if (pinnedHeader != null && adapter != null) {
            int state = adapter.getPinnedState(groupPos, childPos, this);

            // On a state change the header goes back to top 0, dropping any offset left from a
            // push-up.
            if (state != headerState)
            {
                headerState = state;
                int top = 0;
                pinnedHeader.layout(0, top, headerWidth, headerHeight + top);
            }
        }
        // Configuring uses the sizes from the previous measure; remeasuring afterwards refreshes
        // them for the next call.
        configureHeader(groupPos,childPos);
        measureHeader(lastWidthSpec, lastHeightSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        if (headerVisible)
        {
            // Drawn after the rows so it covers the top row.
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
            /* This handles clicking on the "sections" */
            boolean handle = true;
            int action = ev.getAction();
            int y = (int) ev.getY();
            if (action == MotionEvent.ACTION_DOWN && headerVisible && y >= pinnedHeader.getTop() && y <= pinnedHeader.getBottom())
            {
                touchingHeader = true;
            }
            if(headerVisible && pinnedHeader != null && touchingHeader && y >= pinnedHeader.getTop() &&
                    y <= pinnedHeader.getBottom() && (adapter.getChildrenCount(0) != 0))
            {
                // Release toggles the group the adapter reports as expanded; isGroupClickConsumed
                // is called so the adapter sees the tap, and its result is ignored here.
                if (ev.getAction() == MotionEvent.ACTION_UP)
                {
                    int groupPosition = adapter.getExpandedGroup();
                    if (isGroupExpanded(groupPosition))
                    {
                        collapseGroup(groupPosition);
                    } else
                    {
                        expandGroup(groupPosition);
                    }
                    adapter.isGroupClickConsumed(groupPosition);
                    touchingHeader = false;
                }
            } else
            {
                handle = super.dispatchTouchEvent(ev);
            }
            return handle;
    }

    /**
     * Repeats the onLayout steps for the new first visible row.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        long flatPos = getExpandableListPosition(firstVisibleItem);
        configureHeader(
            ExpandableListView.getPackedPositionGroup(flatPos),
            ExpandableListView.getPackedPositionChild(flatPos));
        measureHeader(lastWidthSpec, lastHeightSpec);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // not implement
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        // The adapter's answer is inverted: returning true tells ExpandableListView the click is
        // handled, which stops its own expand or collapse, so the list toggles only when the
        // adapter returns true.
        if(adapter.isGroupClickConsumed(groupPosition) == false)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        // Same inversion for child rows.
        if(adapter.isChildClickConsumed(groupPosition, childPosition) == false)
        {
            return true;
        }
        return false;
    }
}
