package com.baidu.ufosdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.StringTable;
import com.baidu.ufosdk.service.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The feedback entry screen: a tab with the FAQ web page and a tab to write and submit feedback.
 */
public class FeedbackViewPagerActivity extends Activity {
	Handler handler;
	ViewPager viewPager;
	WebView webView;
	View errorView;
	View progressView;
	Timer loadTimer;
	TextView charCountView;
	TextView firstTabView;
	TextView secondTabView;
	View tabIndicator;
	int currentTab;
	int tabWidth;
	boolean editCounted;
	boolean closing;
	EditText contentEdit;
	EditText contactEdit;
	String sysInfo;
	boolean sending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new PagerHandler(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout titleBar = new LinearLayout(this);
		titleBar.setGravity(Gravity.CENTER_VERTICAL);
		titleBar.setBackgroundColor(0xFF2B8CE8);
		Button back = new Button(this);
		back.setText(StringTable.texts.get("6"));
		back.setOnClickListener(new CloseClickListener(this));
		titleBar.addView(back);
		TextView title = new TextView(this);
		title.setText(StringTable.strings.get("1"));
		title.setTextColor(Color.WHITE);
		title.setTextSize(AppConfig.titleTextSize);
		titleBar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
		Button mine = new Button(this);
		mine.setText(StringTable.texts.get("7"));
		mine.setOnClickListener(new ReturnClickListener(this));
		titleBar.addView(mine);
		root.addView(titleBar);

		tabWidth = getResources().getDisplayMetrics().widthPixels / 2;
		LinearLayout tabs = new LinearLayout(this);
		firstTabView = tabView(StringTable.texts.get("1"), 0);
		secondTabView = tabView(StringTable.texts.get("2"), 1);
		tabs.addView(firstTabView, new LinearLayout.LayoutParams(0, -2, 1));
		tabs.addView(secondTabView, new LinearLayout.LayoutParams(0, -2, 1));
		root.addView(tabs);
		tabIndicator = new View(this);
		tabIndicator.setBackgroundColor(StringTable.selectedTabTextColor);
		root.addView(tabIndicator, new LinearLayout.LayoutParams(tabWidth, 6));

		List<View> pages = new ArrayList<View>();
		FrameLayout hotPage = new FrameLayout(this);
		webView = new WebView(this);
		webView.setWebViewClient(new FeedbackWebViewClient(this, (byte) 0));
		hotPage.addView(webView);
		progressView = new ProgressBar(this);
		hotPage.addView(progressView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		TextView error = new TextView(this);
		error.setText(StringTable.strings.get("5"));
		error.setGravity(Gravity.CENTER);
		error.setOnClickListener(new RetryClickListener(this));
		error.setVisibility(View.GONE);
		errorView = error;
		hotPage.addView(errorView);
		pages.add(hotPage);

		LinearLayout inputPage = new LinearLayout(this);
		inputPage.setOrientation(LinearLayout.VERTICAL);
		contentEdit = new EditText(this);
		contentEdit.setHint(StringTable.texts.get("3"));
		contentEdit.setTextSize(AppConfig.textSize);
		contentEdit.setMinLines(5);
		contentEdit.setGravity(Gravity.TOP);
		contentEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
		contentEdit.addTextChangedListener(new CharCountWatcher(this));
		contentEdit.setOnEditorActionListener(new SubmitEditorActionListener(this));
		inputPage.addView(contentEdit);
		charCountView = new TextView(this);
		charCountView.setGravity(Gravity.RIGHT);
		charCountView.setText("4-" + StringTable.maxTextLength + StringTable.texts.get("27"));
		inputPage.addView(charCountView);
		contactEdit = new EditText(this);
		contactEdit.setHint(StringTable.texts.get("4"));
		contactEdit.setSingleLine(true);
		contactEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
		contactEdit.setOnEditorActionListener(new ReplyEditorActionListener(this));
		inputPage.addView(contactEdit);
		Button send = new Button(this);
		send.setText(StringTable.texts.get("5"));
		send.setOnClickListener(new SendClickListener(this));
		inputPage.addView(send);
		pages.add(inputPage);

		viewPager = new ViewPager(this);
		viewPager.setAdapter(new ViewPagerAdapter(this, pages));
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
		root.addView(viewPager, new LinearLayout.LayoutParams(-1, 0, 1));
		setContentView(root);

		firstTabView.setTextColor(StringTable.selectedTabTextColor);
		secondTabView.setTextColor(StringTable.tabTextColor);
		if (getIntent().getIntExtra("currentview", 0) == 1) {
			viewPager.setCurrentItem(1, false);
			new Thread(new DelayedMessageRunnable(this)).start();
		}
		new Thread(new StartupRunnable(this)).start();
	}

	private TextView tabView(String text, int position) {
		TextView tab = new TextView(this);
		tab.setText(text);
		tab.setGravity(Gravity.CENTER);
		tab.setPadding(0, 20, 0, 20);
		tab.setOnClickListener(new TabClickListener(this, position));
		return tab;
	}

	@Override
	public void onBackPressed() {
		closing = true;
		goBack();
	}

	@Override
	protected void onDestroy() {
		if (loadTimer != null) {
			loadTimer.cancel();
		}
		super.onDestroy();
	}

	/** Leaves the screen after the keyboard is hidden. */
	void goBack() {
		new FinishTask(this).execute();
	}

	/** Opens the user's feedback list. */
	void openNext() {
		startActivity(new Intent(this, FeedbackListActivity.class));
	}

	/** Submits the text of the input tab, from the send button or the keyboard's send action. */
	static void access$6600(final FeedbackViewPagerActivity activity) {
		final String content = activity.contentEdit.getText().toString().trim();
		if (content.length() < 4 || content.length() > StringTable.maxTextLength) {
			Toast.makeText(activity, StringTable.texts.get("8"), Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.sending) {
			return;
		}
		activity.sending = true;
		final String contact = activity.contactEdit.getText().toString().trim();
		new Thread(new Runnable() {
			@Override
			public void run() {
				new PrepareRunnable(activity).run();
				String msgId = DeviceInfo.sendMessage(activity.getApplicationContext(), null, content, contact);
				activity.handler.obtainMessage(msgId == null ? 22 : 21, msgId).sendToTarget();
			}
		}).start();
	}

	/** The first edit of this screen has been counted. */
	static void access$6800(FeedbackViewPagerActivity activity) {
		activity.editCounted = true;
	}

	private static final class PagerHandler extends Handler {
		private final FeedbackViewPagerActivity activity;

		PagerHandler(FeedbackViewPagerActivity pagerActivity) {
			activity = pagerActivity;
		}

		@Override
		public void handleMessage(Message msg) {
			if (activity.closing || activity.isFinishing()) {
				return;
			}
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			switch (msg.what) {
				case 0:
					activity.sysInfo = (String) msg.obj;
					break;
				case 1:
					activity.webView.loadUrl(DeviceInfo.getHotPageUrl());
					break;
				case 3:
					if (activity.webView.getProgress() < 100) {
						activity.webView.stopLoading();
						activity.webView.setVisibility(View.GONE);
						activity.progressView.setVisibility(View.GONE);
						activity.errorView.setVisibility(View.VISIBLE);
					}
					break;
				case 4:
					activity.webView.setVisibility(View.GONE);
					activity.progressView.setVisibility(View.GONE);
					activity.errorView.setVisibility(View.VISIBLE);
					break;
				case 15:
					activity.contentEdit.requestFocus();
					imm.showSoftInput(activity.contentEdit, 0);
					break;
				case 16:
					imm.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
					break;
				case 21:
					Toast.makeText(activity, StringTable.texts.get("10"), Toast.LENGTH_SHORT).show();
					activity.contentEdit.setText("");
					Intent intent = new Intent(activity, FeedbackActivity.class);
					intent.putExtra("msgid", (String) msg.obj);
					activity.startActivity(intent);
					activity.sending = false;
					break;
				case 22:
					Toast.makeText(activity, StringTable.texts.get("9"), Toast.LENGTH_SHORT).show();
					activity.sending = false;
					break;
				default:
					break;
			}
		}
	}
}
