package com.baidu.mobileguardian.modules.garbagecollector.view.swipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.DensityUtils;

/**
 * Slides a list item view sideways to reveal its button
 *
 */

@SuppressLint({"ClickableViewAccessibility", "Recycle"})
public class SwipeTouchHandler
{
    public boolean isOpen = false; // the view is opened
    int downRawX; // pressed time x coordinate
    View itemView;
    Context context;
    int buttonWidth;
    float downX, downY;
    ListView parentList; // the parent ListView
    // Shared across all handlers, so only one item is recorded as open at a time.
    public static View openedView = null;
    public static SwipeTouchHandler openedHelper = null;

    /**
     * The constructor
     * @param view: single list item view
     * @param context: the context
     */
    public SwipeTouchHandler(View view, Context context)
    {
        itemView = view;
        this.context = context;
        // Reveal width: 66 dp in pixels.
        buttonWidth = DensityUtils.dpToPx(this.context, 66);
        setTouchListener();
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }

    /**
     * Attach the swipe touch listener to the item view
     */
    public void setTouchListener()
    {
        itemView.setOnTouchListener(new SwipeTouchListener(this));
    }

    // Animates over 10 ms and drops fractions, so -132.7 becomes -132. An offset of zero also
    // clears the shared open record.
    public void slideView(View view, float offset)
    {
        int intOffset = (int)offset;
        if (intOffset == 0 && openedHelper != null)
        {
            openedHelper.isOpen = false;
            openedView = null;
            openedHelper = null;
        }

        if (view != null)
            view.animate().translationX(intOffset).setDuration(10).start();
    }

    // True keeps the parent from taking over a sideways drag.
    public void setParentInterceptDisabled(boolean disabled, View view)
    {
        ViewParent parent = view.getParent();
        if(parent != null)
            parent.requestDisallowInterceptTouchEvent(disabled);
    }

    // Clears only the shared record; isOpen and the view's translation stay as they are.
    public static void reset ()
    {
        openedView = null;
        openedHelper = null;
    }
}
