/*
 * Forwards every long press on a chat item to the activity's onItemLongClick, passing the pressed
 * view.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.bairInject.Hack;

final class ChatLongClickListener implements View.OnLongClickListener {
	final ChatAdapter adapter;
	
	ChatLongClickListener(ChatAdapter chatAdapter) {
		adapter = chatAdapter;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public boolean onLongClick(View view) {
		adapter.activity.onItemLongClick(view);
		// Returning false reports the long click to the framework as not consumed.
		return false;
	}
	
}
