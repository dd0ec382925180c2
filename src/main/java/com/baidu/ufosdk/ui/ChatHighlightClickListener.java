/*
 * Click handler for chat bubbles: a click repaints the clicked view's background with the fixed
 * light-gray color, and onClick never reads the stored adapter.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.bairInject.Hack;

/**
 * 气泡点击监听器
 */
final class ChatHighlightClickListener implements View.OnClickListener {
	final ChatAdapter adapter;

	ChatHighlightClickListener(ChatAdapter chatAdapter) {
		adapter = chatAdapter;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		view.setBackgroundColor(-1184275);//浅灰色
	}
	
}
