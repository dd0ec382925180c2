/*
 * Runs the main anti-spam screen: a two-tab pager (stranger call log and black list) with a title
 * indicator and a floating menu whose five buttons each open AntispamBlackListAddStylerActivity
 * with index 0 to 4 under "addStyler". Page selection shows or hides a second floating menu with a
 * scale animation. Tab switches are reported when scrolling settles, and the static
 * scrollOrHeadClick separates swipes from header taps. Lifecycle callbacks report 7003 statistics:
 * time to first window focus, resume and pause per current tab with the exit style, and destroy. A
 * SystemDialogWatcher is registered in onResume and unregistered in onPause.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.PhoneCallHandler;
import com.baidu.mobileguardian.antispam.modules.threeview.FloatingActionButton;
import com.baidu.mobileguardian.antispam.modules.threeview.FloatingActionsMenu;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.antispam.util.TabInfo;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;

public class AntispamShow extends AntispamBdBaseActivity implements
		OnPageChangeListener, OnClickListener {

	private static final String TAG = "AntispamShow";

	FloatingActionsMenu fam;

	private FloatingActionButton fabOne;

	private FloatingActionButton fabTwo;

	private FloatingActionButton fabThr;

	private FloatingActionButton fabFor;

	private FloatingActionButton fabFiv;

	/**
	 * Tab ids; they also equal the tabs' pager positions, because onPrepareTabInfoData adds them
	 * in this order.
	 */
	private static int FRAG_CALL_RECORD = 0;

	private static int FRAG_BLACK_LIST = 1;

	private TitleIndicator mIndicator;

	private static final String mComeFrom = "comeFrom";

	/**
	 * Read when scrolling goes idle: 0 reports the swipe codes, while 1 reports the header-tap
	 * codes and is then reset to 0. Being static, it is shared by every instance.
	 */
	public static int scrollOrHeadClick = 0;

	protected AntispamViewPager mPager;

	protected int mCurrentTab = 0;

	/**
	 * -1 means no settled page yet, so the first idle event only records the current tab.
	 */
	protected int mLastTab = -1;

	protected ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();

	protected TabPagerAdapter myAdapter = null;

	LinearLayout filter = null, floatingVG;

	FloatingActionsMenu scaleAnimition;

	private ScaleAnimation mShowAddFam, mHideAddFam;

	/**
	 * Ensures the startup time is reported only once per instance.
	 */
	private boolean hasReportTime = false;

	private long createTime;
	
	int mReturnStyler=4;
	
	private SystemDialogWatcher mHomeWatcher;

	private ImageButton BtnBack, BtnSetting;

	/**
	 * onCreate sets this to 1, so the first resume on tab 0 reports "5","1"; it then becomes 2,
	 * and later resumes on tab 0 report "5","2".
	 */
	private int mTablesEnter = 2;

	private static final String mExtraInfo = "addStyler";

	/**
	 * The five floating buttons differ only in their sub-code and extra index (fabOne 0 through
	 * fabFiv 4), and each collapses the menu after starting the activity. A tap on the filter
	 * overlay only collapses the menu. The settings button passes comeFrom=1, so
	 * AntispamSettingCenter reports "1".
	 */
	@Override
	public void onClick(View v) {
		if (v == BtnBack) {
			mReturnStyler=1;
			AntispamShow.this.finish();
		} else if (v == BtnSetting) {
			StatisticsReporter.reportCommand(7003,
					1, "10", "3");			
			Intent intent = new Intent(getApplicationContext(),
					AntispamSettingCenter.class);
			intent.putExtra(mComeFrom, 1);
			startActivity(intent);
		} else if (v == filter) {
			fam.collapse();
		} else if (v == fabOne) {
			StatisticsReporter.reportCommand(7003,
					1, "11", "1");
			Intent intent = new Intent(getApplicationContext(),
					AntispamBlackListAddStylerActivity.class);
			intent.putExtra(mExtraInfo, 0);
			startActivity(intent);
			fam.collapse();
		} else if (v == fabTwo) {
			StatisticsReporter.reportCommand(7003,
					1, "11", "2");
			Intent intent = new Intent(getApplicationContext(),
					AntispamBlackListAddStylerActivity.class);
			intent.putExtra(mExtraInfo, 1);
			startActivity(intent);
			fam.collapse();
		} else if (v == fabThr) {
			StatisticsReporter.reportCommand(7003,
					1, "11", "3");
			Intent intent = new Intent(getApplicationContext(),
					AntispamBlackListAddStylerActivity.class);
			intent.putExtra(mExtraInfo, 2);
			startActivity(intent);
			fam.collapse();
		} else if (v == fabFor) {
			StatisticsReporter.reportCommand(7003,
					1, "11", "4");
			Intent intent = new Intent(getApplicationContext(),
					AntispamBlackListAddStylerActivity.class);
			intent.putExtra(mExtraInfo, 3);
			startActivity(intent);
			fam.collapse();
		} else if(v==fabFiv) {
			StatisticsReporter.reportCommand(7003,
					1, "11", "5");
			Intent intent = new Intent(getApplicationContext(),
					AntispamBlackListAddStylerActivity.class);
			intent.putExtra(mExtraInfo, 4);
			startActivity(intent);
			fam.collapse();
		}
	}

	// 生命周期函数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Taken before super.onCreate, so the interval reported on first focus includes inflating
		// the layout and running init.
		createTime = System.currentTimeMillis();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.antispam_table_show);
		init();
		mTablesEnter = 1;
		StatisticsReporter.reportCommand(7003,
				1, "1", "1");
		PhoneCallHandler.clearAllNotifications(getApplicationContext());
	}

	/**
	 * Order matters: views and listeners first, then the tab list, adapter and pager, and only
	 * then the indicator, which needs both mTabs and mPager. The animations are built last, before
	 * any page selection can use them. The second menu and its container start invisible because
	 * tab 0 is shown first.
	 */
	private void init() {

		BtnBack = (ImageButton) findViewById(R.id.backButton);
		BtnSetting = (ImageButton) findViewById(R.id.setBtn);

		fam = (FloatingActionsMenu) findViewById(R.id.addToBlackList);
		fabOne = (FloatingActionButton) findViewById(R.id.fab_fromCalls);
		fabTwo = (FloatingActionButton) findViewById(R.id.fab_fromContacts);
		fabThr = (FloatingActionButton) findViewById(R.id.fab_fromLabels);
		fabFor = (FloatingActionButton) findViewById(R.id.fab_fromLocations);
		fabFiv = (FloatingActionButton) findViewById(R.id.fab_fromUseDefine);
		floatingVG = (LinearLayout) findViewById(R.id.contacts_ll2);
		floatingVG.setVisibility(View.INVISIBLE);
		scaleAnimition = (FloatingActionsMenu) findViewById(R.id.scaleAnimination);
		scaleAnimition.setVisibility(View.INVISIBLE);

		fabOne.setOnClickListener(this);
		fabTwo.setOnClickListener(this);
		fabThr.setOnClickListener(this);
		fabFor.setOnClickListener(this);
		fabFiv.setOnClickListener(this);

		filter = (LinearLayout) findViewById(R.id.contacts_filter);
		filter.setOnClickListener(this);
		BtnBack.setOnClickListener(this);
		BtnSetting.setOnClickListener(this);

		mCurrentTab = onPrepareTabInfoData(mTabs);
		myAdapter = new TabPagerAdapter(this, getApplicationContext(),
				getSupportFragmentManager(), mTabs);
		mPager = (AntispamViewPager) findViewById(R.id.pager);
		mPager.setAdapter(myAdapter);
		mPager.setOnPageChangeListener(this);
		// An off-screen limit equal to the tab count keeps every tab's fragment alive while
		// switching.
		mPager.setOffscreenPageLimit(mTabs.size());
		mPager.setCurrentItem(mCurrentTab);

		// getInitMessage returns null here. The runnable is posted to the pager, so it runs on the
		// UI thread after the current setup finishes.
		Message initShowMessage = getInitMessage();
		mPager.post(new ShowTabRunnable(this, initShowMessage));

		mIndicator = (TitleIndicator) findViewById(R.id.pagerindicator);
		mIndicator.init(mCurrentTab, mTabs, mPager);// 初始化标题栏

		fam.setOnFloatingActionsMenuUpdateListener(new FloatingViewCallback(
				this));
		scaleAnimition
				.setOnFloatingActionsMenuUpdateListener(new FloatingHideCallback(
						this));

		mShowAddFam = showScaleAnimation();
		mHideAddFam = dismissScaleAnimation();

	}

	/**
	 * Fills the given list and returns the id of the tab to show first.
	 */
	protected int onPrepareTabInfoData(ArrayList<TabInfo> mTabs) {
		mTabs.add(new TabInfo(FRAG_CALL_RECORD, getString(R.string.antispam_tab_fir_name),
				StrangerCallLogFragment.class));
		mTabs.add(new TabInfo(FRAG_BLACK_LIST, getString(R.string.antispam_tab_sec_name),
				BlackListAddFragment.class));
		return FRAG_CALL_RECORD;
	}

	protected Message getInitMessage() {
		return null;
	}

	/**
	 * Linear search by tab id; returns null when no tab matches.
	 */
	protected TabInfo getFragmentById(int mId) {
		if (null != mTabs) {
			int tabs_arr_len = mTabs.size();
			for (int i = 0; i < tabs_arr_len; i++) {
				TabInfo _tabInfo = mTabs.get(i);
				if (_tabInfo.getTabId() == mId) {
					return _tabInfo;
				}
			}
		}
		return null;
	}

	public void onScrollIn() {
		onShow();
	}

	public void onShow() {
	};

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Converts page position plus pixel offset into one pixel distance for the indicator, e.g.
	 * width 1080, margin 0, position 1 and offset 200 give 1280.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		mIndicator.onScrolled((mPager.getWidth() + mPager.getPageMargin()) * arg0
				+ arg2);
		for (int i = 0; i < mTabs.size(); i++) {
			TabInfo t = mTabs.get(i);
			if (null != t.fragment) {

			}
		}
	}

	/**
	 * On tab 0 the shrink animation starts before the view is hidden. On other tabs the view is
	 * made visible before the grow animation starts, so the animation can be seen.
	 */
	@Override
	public void onPageSelected(int arg0) {
		mIndicator.onSwitched(arg0);
		mCurrentTab = arg0;

		if (arg0 == 0) {
			scaleAnimition.startAnimation(mHideAddFam);
			scaleAnimition.setVisibility(View.INVISIBLE);
		} else {
			scaleAnimition.setVisibility(View.VISIBLE);
			scaleAnimition.startAnimation(mShowAddFam);
		}

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

		switch (arg0) {
		case ViewPager.SCROLL_STATE_IDLE: {
			// 无状态
			if (mLastTab != mCurrentTab && mLastTab >= 0
					&& mLastTab < mTabs.size()) {
				// Only a settled switch between different valid tabs is reported. For example, a
				// swipe from 0 to 1 reports "7","1", and a header tap doing the same reports
				// "7","2".
				switch (scrollOrHeadClick) {
				case 0:
					if (mLastTab == 0 && mCurrentTab == 1) {
						StatisticsReporter.reportCommand(7003,
								1, "7", "1");
					} else if (mLastTab == 1 && mCurrentTab == 0) {
						StatisticsReporter.reportCommand(7003,
								1, "12", "1");
					}
					break;

				case 1:
					if (mLastTab == 0 && mCurrentTab == 1) {
						StatisticsReporter.reportCommand(7003,
								1, "7", "2");
					} else if (mLastTab == 1 && mCurrentTab == 0) {
						StatisticsReporter.reportCommand(7003,
								1, "12", "2");
					}
					scrollOrHeadClick = 0;
					break;
				}
			}

			// Updated on every idle event, so repeated settles on the same tab report nothing.
			mLastTab = mCurrentTab;
			break;
		}
		}

	}

	/**
	 * 记录当前程序启动时间
	 */
	@Override
	public void onWindowFocusChanged(boolean arg0) {

		// The first time the window gains focus, this reports the milliseconds since createTime.
		super.onWindowFocusChanged(arg0);
		if (hasReportTime == false && arg0 == true) {

			StatisticsReporter.reportCommand(7003,
					1, "2", String.valueOf(System.currentTimeMillis()
							- createTime));
			LogUtils2.logDebug(TAG, "onWindow get Focus time:"+ (System.currentTimeMillis() - createTime));
			hasReportTime = true;
		}
	}

	/**
	 * 用户记录tab页面切换情况
	 */
	@Override
	protected void onResume() {		
		// Tab 0 reports the "5" code depending on mTablesEnter; any other tab reports "9","1".
		mHomeWatcher = new SystemDialogWatcher(getApplicationContext());
		mHomeWatcher.setListener(new ReturnStyleCallback2(this));
		mHomeWatcher.register();
		if (mCurrentTab == 0) {
			if (mTablesEnter == 1) {
				StatisticsReporter.reportCommand(7003,
						1, "5", "1");
			} else {
				StatisticsReporter.reportCommand(7003,
						1, "5", "2");
			}
			mTablesEnter = 2;
		} else {
			StatisticsReporter.reportCommand(7003,
					1, "9", "1");
		}

		super.onResume();

	}

	/**
	 * 退出上报情况
	 */
	@Override
	protected void onDestroy() {	
		// Reported once when the activity is destroyed, before the base class tears down.
		StatisticsReporter.reportCommand(7003,
				1, "3", "1");
		super.onDestroy();
	}

	/**
	 * 返回键控制
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the floating menu is expanded, any key only collapses it and is consumed, so back
		// does not leave the screen. A back press is marked as an exit only when the menu is
		// already collapsed.
		if (fam.isExpanded()) {
			fam.collapse();
			return true;
		}else {
		 if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			 mReturnStyler=2;				
		 }				 
		 return super.onKeyDown(keyCode, event); 		 
		}
	}
	
	/**
	 * Maps the exit style as the settings screen does, then reports it under "4" when paused on
	 * tab 0 or "8" otherwise. The style is reset to 4 before reporting.
	 */
	@Override
	protected void onPause() {
		mHomeWatcher.unregister();
		String commandResult="";
		switch (mReturnStyler) {
		case 1:
			commandResult="1";
			break;
		case 2:
			commandResult="2";
			break;
		case 3:
			commandResult="3";
			break;
		case 4:
			commandResult="4";
			break;
		default:
			break;
		}
		mReturnStyler=4;
		if (mCurrentTab == 0) {
			StatisticsReporter.reportCommand(7003,
					1, "4", commandResult);
		} else {
			StatisticsReporter.reportCommand(7003,
					1, "8", commandResult);
		}
		super.onPause();
	}

	/**
	 * Shrinks from full size to nothing about the view's centre in 200 ms; it is used when tab 0
	 * is selected.
	 */
	public ScaleAnimation dismissScaleAnimation() {
		ScaleAnimation mHideAction = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mHideAction.setDuration(200);
		return mHideAction;
	}

	/**
	 * The reverse of dismissScaleAnimation, growing from nothing to full size about the centre in
	 * 200 ms, for non-zero tabs.
	 */
	public ScaleAnimation showScaleAnimation() {
		ScaleAnimation mShowAction = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mShowAction.setDuration(200);
		return mShowAction;
	}

}
