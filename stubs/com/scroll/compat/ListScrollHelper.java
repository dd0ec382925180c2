/*
 * Stand-in for the list-scroll compat helper (com.scroll.compat), outside code that is not
 * served by Maven Central. It scrolls a ListView smoothly so that a position ends at the given
 * distance from the top, through the platform's AbsListView.smoothScrollToPositionFromTop.
 */
package com.scroll.compat;

import android.widget.AbsListView;

public class ListScrollHelper {

    public static void smoothScrollToPositionFromTop(AbsListView list, int position, int offset) {
        list.smoothScrollToPositionFromTop(position, offset);
    }
}
