/*
 * Opens a full-screen preview of a tapped chat image. The bitmap is handed over through a static
 * field on FeedbackActivity, and then the preview activity is started from the adapter's activity.
 */
package com.baidu.ufosdk.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.baidu.bairInject.Hack;

/**
 * 气泡图片点击监听器
 */
final class ChatImageClickListener implements View.OnClickListener {
	final ChatAdapter adapter;

	ChatImageClickListener(ChatAdapter chatAdapter) {
		adapter = chatAdapter;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		// Expects the view to be an ImageView holding a BitmapDrawable, otherwise the casts throw
		// ClassCastException. The field is set before startActivity so the preview can read it.
		FeedbackActivity.previewBitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
		Intent i = new Intent(adapter.activity, FeedbackImageViewFlipperActivity.class);
		adapter.activity.startActivity(i);
	}

}
