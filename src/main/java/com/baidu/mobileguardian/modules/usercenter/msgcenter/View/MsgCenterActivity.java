/*
 * Hosts the message center list and reports usage statistics under command 4003. The constructor
 * registers with the card manager singleton, and onDestroy unregisters. Card state changes are
 * posted through runOnUiThread to reload the adapter. onResume toggles the empty placeholder
 * against the list, refreshes the adapter and then the manager's cards. Exit flags from the back
 * key and the back button decide which code onPause and onDestroy report.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.View;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baidu.brain.CardArrivedListener;
import com.baidu.brain.CardItem;
import com.baidu.brain.strategy.CardActionListener;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.common.view.BdTitleBar;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.CardManager;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgCenterCardManager;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.CardStateListener;

import java.util.List;

public class MsgCenterActivity extends BdBaseActivity implements
		CardArrivedListener, CardActionListener, UiThreadRunner, CardStateListener {
	private static final String LOG_TAG = "MC_ACTIVITY";
	/**
	 * Set in onCreate after super; the first focus gain reports now minus this in milliseconds.
	 */
	private long mStartTime;

	boolean mBackBtnClicked = false;
	private boolean mBackPressed = false;

	private McListViewAdapter mcListViewAdapter;
	private CardManager mMcPresenter;
	/**
	 * True means the start time is still to be reported; cleared on the first focus gain.
	 */
	boolean bStartReported = true;

	public MsgCenterActivity() {
		super();
		mMcPresenter = MsgCenterCardManager.getInstance();
		mMcPresenter.addCardStateListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mStartTime = System.currentTimeMillis();
		StatisticsReporter.reportCommand(4003, 1, "1", "1");
		setContentView(R.layout.act_msg_center_main);
		// The adapter loads its initial cards in its constructor and gets this activity as its
		// UiThreadRunner.
		mcListViewAdapter = new McListViewAdapter(getLayoutInflater(), this);
		ListView listView = (ListView) findViewById(R.id.mg_card_list);
		if (listView != null) {
			listView.setAdapter(mcListViewAdapter);
		}

		BdTitleBar titleBar = (BdTitleBar) findViewById(R.id.mc_title_bar);
		if (titleBar != null) {
			titleBar.setBackBtnClickListener(new BackClickListener(this));
		}

		// set status bar height, only above 4.4
		if (android.os.Build.VERSION.SDK_INT > 18) {
			// get status bar view
			View statusbar_detect = findViewById(R.id.statusbar_detect);

			// set layoutparams
			ViewGroup.LayoutParams layout_para = statusbar_detect
					.getLayoutParams();
			layout_para.height = getStatusBarHeight();
			statusbar_detect.setLayoutParams(layout_para);

			// set visible
			statusbar_detect.setVisibility(View.VISIBLE);

			// move all the titlebar down
			FrameLayout.LayoutParams title_para = (FrameLayout.LayoutParams) titleBar
					.getLayoutParams();
			// The title bar gets the status bar height as its top margin outright, while the list
			// adds it to its existing margin, e.g. 48 plus 25 gives 73.
			title_para.topMargin = getStatusBarHeight();
			titleBar.setLayoutParams(title_para);

			// move listview down
			FrameLayout.LayoutParams layout_paral = (FrameLayout.LayoutParams) listView
					.getLayoutParams();
			layout_paral.topMargin = layout_paral.topMargin
					+ getStatusBarHeight();
			listView.setLayoutParams(layout_paral);
		}

		// set msg center card level, level 1
		mMcPresenter.setCurrentLevel(1);

	}

	@Override
	public void onPause() {
		super.onPause();

		// Skipped when leaving by either back path, since those report their own exit code.
		if (!this.mBackBtnClicked && !this.mBackPressed) {
			StatisticsReporter.reportCommand(4003, 1, "5", "3");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		StatisticsReporter.reportCommand(4003, 1, "4", "1");
		LogUtils2
				.logDebug(LOG_TAG,
						"mc activity resume. try refresh list and set all card readed");

		FrameLayout mFrameLayoutNoCard = (FrameLayout) findViewById(R.id.id_McNoCard);
		ListView msgListView = (ListView) findViewById(R.id.mg_card_list);
		// The placeholder and the list take opposite visibilities from hasNoCards.
		if (mFrameLayoutNoCard != null) {
			mFrameLayoutNoCard
					.setVisibility(mMcPresenter.hasNoCards() ? View.VISIBLE
							: View.INVISIBLE);
		}

		if (msgListView != null)
			msgListView.setVisibility(mMcPresenter.hasNoCards() ? View.INVISIBLE
					: View.VISIBLE);

		// Runs on every resume, so returning to the screen picks up cards that changed while it
		// was hidden.
		mcListViewAdapter.refreshData();
		mMcPresenter.refreshCards();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Reports on the first focus gain only; bStartReported is cleared before reporting.
		if (hasFocus  &&this.bStartReported) {
			this.bStartReported = false;
			LogUtils2.logDebug(LOG_TAG, "mc first has focus");
			StatisticsReporter.reportCommand(4003, 1, "2",
					Long.toString(System.currentTimeMillis() - mStartTime));
			LogUtils2.logDebug(LOG_TAG, "mc end first has focus");

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// One exit code per destruction: the button flag wins, then the back key, otherwise "3"
		// for any other way out.
		if (mBackBtnClicked) {
			StatisticsReporter.reportCommand(4003, 1, "3", "1");
		} else if (mBackPressed) {
			StatisticsReporter.reportCommand(4003, 1, "3", "2");
		} else {
			StatisticsReporter.reportCommand(4003, 1, "3", "3");
		}

		// remove listener
		mMcPresenter.removeCardStateListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		mBackPressed = true;
		StatisticsReporter.reportCommand(4003, 1, "5", "2");
		// mBackPressed is already set before the pause and destroy callbacks that read it.
		this.finish();
	}

	public Context getContext() {
		return this;
	}

	@Override
	public void onClick(String cardId) {

	}

	@Override
	public void onUserDealAction(String cardId, String action) {

	}

	public void refreshList() {
		mcListViewAdapter.refreshData();
	}

	/**
	 * Called from the manager's notify thread; the list is reloaded on the UI thread.
	 */
	@Override
	public void onCardsStateChange(CardItem card, int state) {
		// refreshList touches the adapter, so it is posted with runOnUiThread rather than run on
		// the caller's thread.
		doWorkOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshList();
			}
		});
	}

	@Override
	public void doWorkOnUiThread(Runnable r) {
		// Implements UiThreadRunner for the adapter's bitmap tasks by posting to the activity's UI
		// thread.
		runOnUiThread(r);
	}

	@Override
	public void onCardArrived(final String category, List<CardItem> cardItems) {
		LogUtils2.logDebug(LOG_TAG, "into mc activity on card arrived");
		// Without window focus the adapter list is reloaded; with focus the manager's refreshCards
		// is called instead.
		if (!this.hasWindowFocus()) {
			LogUtils2.logDebug(LOG_TAG,
					"mc activity not has wnd focus. try refresh list");
			this.refreshList();
		}

		if (this.hasWindowFocus()) {
			LogUtils2.logDebug(LOG_TAG,
					"mc activity has wnd focus. set all cards readed");

			mMcPresenter.refreshCards();

		}
	}

}
