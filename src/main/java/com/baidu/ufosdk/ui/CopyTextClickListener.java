/*
 * Copies the text of the view a popup was shown for into the system clipboard and then dismisses
 * that popup.
 */
package com.baidu.ufosdk.ui;

import android.text.ClipboardManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

final class CopyTextClickListener implements View.OnClickListener {
	final FeedbackActivity activity;
	/**
	 * Must be a TextView, since onClick casts it; any other view throws ClassCastException.
	 */
	private final View anchorView;
	private final PopupWindow popupWindow;
	
	CopyTextClickListener(FeedbackActivity feedbackActivity, View view, PopupWindow window) {
		this.activity = feedbackActivity;
		this.anchorView = view;
		this.popupWindow = window;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Replaces the clipboard contents with the anchor's current text, then closes the popup; the
	 * clicked view itself is not used.
	 */
	@Override
	public final void onClick(View view) {
		((ClipboardManager) this.activity.getSystemService("clipboard")).setText(((TextView) this.anchorView).getText().toString());
		this.popupWindow.dismiss();
	}
}
