package com.baidu.ufosdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.StringTable;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One feedback as a chat: the user's texts and the replies, with a button to go on writing.
 */
public class FeedbackActivity extends Activity {
	/** The picture that the image preview shows. */
	static Bitmap previewBitmap;

	FeedbackHandler handler;
	Intent launchIntent;
	String msgId;
	String feedbackId;
	ExecutorService executor;
	final ArrayList<Map<String, Object>> messageList = new ArrayList<Map<String, Object>>();
	ChatAdapter messageAdapter;
	ListView messageListView;
	View contentView;
	View inputView;
	View footerView;
	View errorView;
	View loadingView;
	View reloadLayout;
	View loadingLayout;
	boolean historyLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new FeedbackHandler(this);
		launchIntent = getIntent();
		msgId = launchIntent.getStringExtra("msgid");
		feedbackId = msgId;

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		LinearLayout titleBar = new LinearLayout(this);
		titleBar.setGravity(Gravity.CENTER_VERTICAL);
		titleBar.setBackgroundColor(0xFF2B8CE8);
		TextView title = new TextView(this);
		title.setText(StringTable.strings.get("1"));
		title.setTextColor(Color.WHITE);
		title.setTextSize(AppConfig.titleTextSize);
		titleBar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
		Button mine = new Button(this);
		mine.setText(StringTable.strings.get("2"));
		mine.setOnClickListener(new OpenFeedbackListClickListener(this));
		titleBar.addView(mine);
		root.addView(titleBar);

		FrameLayout body = new FrameLayout(this);
		messageListView = new ListView(this);
		messageListView.setDivider(null);
		messageAdapter = new ChatAdapter(this);
		messageListView.setAdapter(messageAdapter);
		messageListView.setRecyclerListener(new ScrapRecycleListener(this));
		messageListView.setOnTouchListener(new FeedbackTouchListener(this));
		contentView = messageListView;
		contentView.setVisibility(View.GONE);
		body.addView(contentView);
		TextView error = new TextView(this);
		error.setText(StringTable.strings.get("5"));
		error.setGravity(Gravity.CENTER);
		error.setOnClickListener(new LoadFeedbackClickListener(this));
		error.setVisibility(View.GONE);
		errorView = error;
		reloadLayout = error;
		body.addView(error);
		loadingView = new ProgressBar(this);
		loadingLayout = loadingView;
		body.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		root.addView(body, new LinearLayout.LayoutParams(-1, 0, 1));

		LinearLayout footer = new LinearLayout(this);
		Button more = new Button(this);
		more.setText(StringTable.strings.get("3"));
		more.setOnClickListener(new SubmitFeedbackClickListener(this));
		inputView = more;
		footer.addView(more, new LinearLayout.LayoutParams(-1, -2));
		footerView = footer;
		footerView.setVisibility(View.GONE);
		root.addView(footer);
		setContentView(root);

		executor = Executors.newSingleThreadExecutor();
		if (msgId != null && msgId.length() > 0) {
			executor.execute(new LoadMessageRunnable(this));
		} else {
			handler.obtainMessage(4, null).sendToTarget();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// the input screen has sent more text: load the conversation again
		if (requestCode == 20 && resultCode == RESULT_OK) {
			executor.execute(new FeedbackMessageRunnable(this));
		}
	}

	@Override
	protected void onDestroy() {
		executor.shutdownNow();
		super.onDestroy();
	}

	/** Offers to copy the text of a long-pressed bubble. */
	void onItemLongClick(View view) {
		TextView copy = new TextView(this);
		copy.setText(StringTable.strings.get("4"));
		copy.setTextColor(Color.WHITE);
		copy.setPadding(30, 20, 30, 20);
		copy.setBackgroundColor(0xFF333333);
		PopupWindow popup = new PopupWindow(copy, -2, -2, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		copy.setOnClickListener(new CopyTextClickListener(this, view, popup));
		popup.showAsDropDown(view);
	}
}
