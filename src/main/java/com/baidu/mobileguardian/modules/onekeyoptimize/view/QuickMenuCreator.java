/*
 * Fills each row's swipe menu with two items, both 80 dp wide with white titles of size 16, using
 * the activity for strings and display metrics.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.view;

import android.graphics.Color;
import android.util.TypedValue;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.swipemenu.MenuCreator;
import com.baidu.mobileguardian.swipemenu.SwipeMenu;
import com.baidu.mobileguardian.swipemenu.SwipeMenuItem;

class QuickMenuCreator implements MenuCreator {
	final AntivirusQuickActivity activity;
	
	QuickMenuCreator(AntivirusQuickActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void create(SwipeMenu menu) {
		buildMenu(menu);
	}
	
	private int dpToPx(int dp) {
		// Scales by the display density and truncates, so 80 dp at density 2.0 gives 160 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				activity.getResources().getDisplayMetrics());
	} 
	
	private void buildMenu(SwipeMenu menu) {
		SwipeMenuItem item = new SwipeMenuItem(activity.getApplicationContext());
		item.setBackground(R.drawable.delete_state);
		item.setWidth(dpToPx(80));
		item.setTitle(activity.getString(R.string.quick_scan_uninstall));
		item.setTitleSize(16);
		item.setTitleColor(Color.WHITE);
		
		menu.addMenuItem(item);
		
		// The variable is reused for a second, separate item, added after the first.
		item = new SwipeMenuItem(activity.getApplicationContext());
		item.setBackground(R.drawable.action_scan);
		item.setWidth(dpToPx(80));
		item.setTitle(activity.getString(R.string.quick_scan_scan));
		item.setTitleColor(Color.WHITE);
		item.setTitleSize(16);
		menu.addMenuItem(item);
	}
}
