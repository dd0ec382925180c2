/*
 * Click handler for list items: a click sets the view's background to the fixed light-gray color,
 * and the adapter goes unused.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.bairInject.Hack;

final class ItemHighlightClickListener implements View.OnClickListener {
	final ChatAdapter adapter;

	ItemHighlightClickListener(ChatAdapter chatAdapter) {
		adapter = chatAdapter;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		view.setBackgroundColor(-1184275);//浅灰色
	}
	
}
