package com.baidu.mobileguardian.swipemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {
    private SwipeMenuListView listView;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        AppStartSupport.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new SwipeMenuListView(activity);
        listView.setmLastItemContral(true);
        listView.setMenuCreator(new MenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(menu.getContext());
                item.setBackground(new ColorDrawable(Color.RED));
                item.setWidth(120);
                item.setTitle("删除");
                item.setTitleSize(16);
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);
            }
        });
        listView.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenuLayout menu, int index) {
                events.add("click " + position + " " + index);
                return false;
            }
        });
        listView.setOnSwipeDeleteListener(new OnSwipeDeleteListener() {
            @Override
            public void onSwipeDeleteAnimationFinish(int position, SwipeMenuLayout menu, int direction) {
                events.add("deleted " + position + " " + direction);
            }
        });
        listView.setOnSwipeListener(new SwipeStateListener() {
            @Override
            public void onSwipeStart(int position) {
                events.add("start " + position);
            }

            @Override
            public void onSwipeEnd(int position) {
                events.add("end " + position);
            }
        });
        // The rows take clicks themselves, as the app's list rows do.
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] {"a", "b", "c"}) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        events.add("row");
                    }
                });
                return row;
            }
        });
        activity.setContentView(listView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void swipeLeft(SwipeMenuLayout row, int distance) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = listView.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            listView.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE,
                    x - distance * step / 5f, y, 0));
        }
        listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - distance, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** Swiping a row opens its menu; a click the listener leaves to the list plays the delete animation. */
    @Test
    public void swipeOpensMenuAndMenuClickDeletesRow() {
        SwipeMenuLayout row = (SwipeMenuLayout) listView.getChildAt(1);
        assertEquals("b", ((android.widget.TextView) row.getContentView()).getText().toString());

        swipeLeft(row, 200);
        assertTrue(row.isOpen());
        assertEquals("start 1", events.get(0));
        assertEquals("end 1", events.get(1));

        View menuItem = row.getMenuView().getChildAt(0);
        menuItem.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        assertEquals("click 1 0", events.get(2));
        assertEquals("deleted 1 0", events.get(3));
        assertFalse(row.isOpen());
    }

    /** A short swipe snaps back, and the last row (the "add" row) does not swipe at all. */
    @Test
    public void shortSwipeClosesAndLastRowStaysFixed() {
        SwipeMenuLayout row = (SwipeMenuLayout) listView.getChildAt(0);
        swipeLeft(row, 40);
        assertFalse(row.isOpen());

        SwipeMenuLayout last = (SwipeMenuLayout) listView.getChildAt(2);
        swipeLeft(last, 200);
        assertFalse(last.isOpen());
    }
}
