/*
 * Runs a screen that scans for junk in four categories, shows the size found, lets the user choose
 * items, then animates the cleaning and its result. A GarbageManager does the scanning and
 * disposal and reports back through the GarbageCallback methods, which pass their work to mHandler
 * as messages or posted runnables, so view changes happen in handleMessage or those runnables.
 * Four AnimationFactory sequences, built once in initAnimation, move the screen between stages,
 * and changeState sets which views are visible in each of five display states. The manager's cache
 * state (1 scanning, 2 scan done, 3 cleaning, 4 clean done) is saved and restored, so initData can
 * reopen at the stage already reached. Lifecycle methods use that state to pick statistics reports
 * and which looping animations to restart.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.baidu.bairInject.Hack;
import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AdManager;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.notification.NotificationHelper;
import com.baidu.mobileguardian.common.notification.NotificationPresets;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.utils.ActivityUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;
import com.baidu.mobileguardian.modules.garbagecollector.domain.GarbageManager;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageAnimations;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;
import com.baidu.mobileguardian.modules.garbagecollector.util.ReportHelper;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;
import com.baidu.mobileguardian.modules.garbagecollector.view.animation.AnimationFactory;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.OnWaveFinishedListener;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.PinnedHeaderExpandableListView;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashCategory;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashItem;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.WaveLoadingView;
import com.baidu.mobileguardian.modules.garbagecollector.view.swipe.SwipeTouchHandler;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as the view-click listener, the handler's MessageCallback, the list adapter's message
 * listener (through setCallback), the manager's GarbageCallback and the wave view's finish
 * listener, so all of these events arrive on this one instance.
 */
public class GarbageMain extends BdBaseActivity implements View.OnClickListener, MessageCallback, OnMessageClickListener, GarbageCallback,
        OnWaveFinishedListener {
    private static final String TAG = "GarbageMain";

    /**
     * Handler codes for the rolling status line: ADD queues a wording, UPDATE shows one queued
     * wording per tick.
     */
    private static final int ADD_NEW_PROGRESS_SHOW_WORD = 5;
    private static final int UPDATE_PROGRESS_SHOW_WORD = 6;
    /**
     * Delay in milliseconds between UPDATE_PROGRESS_SHOW_WORD ticks, used with
     * sendEmptyMessageDelayed.
     */
    private static final long UPDATE_PROGRESS_SHOW_WORD_WAIT_TIME = 30;

	/**
	 * Step durations and delays passed to the AnimationFactory sequences built in the
	 * make*Animation methods.
	 */
	private static final long SCAN_INFO_MOVE_TIME = 120;
	private static final long TOTAL_SIZE_MOVE_UP_WAIT_TIME = 430;
	private static final long TOTAL_SIZE_MOVE_TIME = 120;
	
	private static final long LIST_MOVE_UP_TIME = 200;
	private static final long CLEAN_BTN_SHOW_TIME = 120;
	
	private static final long CICLE_SHOW_TIME = 160;
	private static final long CHECK_ENLARGE_TIME = 400;

	private static final long CLEAN_INFO_SHOW_WAIT_TIME = 600;
	
	/**
	 * Offset passed to translateYBy for the size and unit views in stage 1 of the scan-finish
	 * sequence.
	 */
	private static final int  TOTAL_SIZE_MOVE_DISTANCE = 10;
    /**
     * Handler codes shared with the show-word codes and START_CLEAR_ANIMATION; together they take
     * the values 1 to 7 with no repeats, which handleMessage relies on to tell them apart.
     */
    private static final int  DISPOSE_TRASH_SUCCESS_MSG = 1;
    private static final int  DISPOSE_TRASHES_FINISH_MSG = 2;
    private static final int  DISPOSE_FINISH_ZERO_MSG = 4;
    private static final int  UPDATE_BRAIN_CONTENT_MSG = 3;
    private static final int  START_CLEAR_ANIMATION = 7;
    /**
     * Milliseconds between zeroing the displayed size and starting the clean-finish sequence,
     * after the last category has been disposed.
     */
    private static final long DISPOSE_TRASHES_FINISH_WAIT_TIME = 200;

    /**
     * Display states for changeState and ScanPanelHolder.applyState. This numbering differs from
     * the manager's cache state, where 1 means scanning; initData maps one onto the other.
     */
    public static final int SCANNING     = 0;
	public static final int SCAN_RESULT  = 1;
	public static final int CLEANING     = 2;
	public static final int CLEAN_RESULT_ONLY   = 3;
	public static final int CLEAN_RESULT_WITH_INFO = 4;

    // 可清理的垃圾大类数量 = 4
    private static final int NEED_FINISH_SCAN_NUM = 4;

    private static final int FINISH_STAY_TIME = 200;

    /**
     * Read for the default display height when sizing the adapter and computing panel heights and
     * offsets; initSysServices must set it before initAttrValue or any animation is built.
     */
    WindowManager manager;
    /**
     * Start of the scan, set when scanning begins in initData; every scan duration reported in
     * updateProgress and scanFinished is measured from it.
     */
    private long mStartScanningTime;
    
    // 头部区域
    private View mResultPanel;
    /**
     * Holds the header panel's subviews and its running size; most animations target the views it
     * exposes.
     */
    ScanPanelHolder mResultPanelHolder;
    
    /**
     * Three parallel arrays indexed by category 0 to 3: the row views, their holders and the
     * layout ids the rows are found by.
     */
    private View[] mScanInfoLayout = new View[NEED_FINISH_SCAN_NUM];
    SizeRowHolder[] mScanInfoHolder = new SizeRowHolder[NEED_FINISH_SCAN_NUM];
    private int[] mScanInfoLayoutIds = new int[]{R.id.list_1, R.id.list_2, R.id.list_3, R.id.list_4};
    
    // 扫描中的列表
    PinnedHeaderExpandableListView mScanList;
    
    // 清理垃圾的列表
    LinearLayout mCleanList;
    private ImageButton mReturnBtn;

    /**
     * Receives messages for this activity and hands them to handleMessage through the
     * MessageCallback interface.
     */
    MessageHandler mHandler = new MessageHandler(this);

	GarbageManager mManager;
	GarbageExpandableAdapter mAdapter;
	WaveLoadingView mLoadingWave;
	Button mCleanBtn;
    /**
     * Registered in initBrainContent and unregistered in onDestroy, so its lifetime matches the
     * activity's.
     */
    private ReceiverListener mBrainObserver = new QueryReceiver(this);

    View mInfoPanel;
	
	/**
	 * mListLayout is shown only in SCAN_RESULT, mBrainScroll only in CLEAN_RESULT_WITH_INFO; see
	 * changeState.
	 */
	View mListLayout, mBrainScroll;

	// 用于存储完成了的次数
	int mFinishedTime = 0;
	// 用于更新底部滚动信息的 标示位
	boolean mUpdateShowWordsStop = false;
	// 缓存待显示的扫描文案
	private List<String> mShowWords = new LinkedList<String>();

	// 扫描过程的信息面板的平移动画
	AnimationFactory mScanInterludeAnimation;
	// 开始清除垃圾时的信息面板下移动画
	private AnimationFactory mCleaningInterludeAnimation;
	// 清理完成后的信息面板的显示动画
	private AnimationFactory mCleanFinishInterludeAnimation;
	// 清理完成后显示脑图内容的动画
	private AnimationFactory mBrainContentShowAnimation;

    private long mStartTime;
    /**
     * mNotificationClick and mNotificationShow together decide which notification report onResume
     * sends.
     */
    private boolean mNotificationClick = false;      // 记录活动是由通知而来的
    private boolean mNotificationShow = false;       // 记录通知是否显示
    /**
     * Guards START_CLEAR_ANIMATION so the pre-clean sequence plays once, even if the message is
     * sent more than once.
     */
    private boolean mCleanBtnClicked = false;
    /**
     * Set when the screen is rebuilt already in cache state 4, so that the first onResume does not
     * rebuild the result a second time.
     */
    private boolean mCreateFromCleanFinish = false; // 是否以清理完成状态创建

    /**
     * Sets the clean button's text from the manager's selected size. onClick(Message) calls it
     * after every check change and changeStateToScanFinish calls it on entry to the result state.
     */
    final void updateCleanBtnWord() {
	    // 参数两个：size， unit
        String[] sizeAndUnit = SizeFormatter.formatSize(mManager.getSelectedSize());
        // Size and unit are joined without a space, so a pair such as "12.5" and "MB" becomes
        // "12.5MB" before it is put into the clean_btn_word format.
        String sizeWord = sizeAndUnit[0] + sizeAndUnit[1];
        LogUtils2.logVerbose(TAG, "update clean btn word:" + sizeWord);
        mCleanBtn.setText(getString(R.string.clean_btn_word, sizeWord));
    }


	// 背景颜色改变结束标志，用于在颜色改变结束之前清理完成的情况
	boolean mBgColorChangeFinished = false;
	/**
	 * Only ever set to true, in changeBackground, and private, so the blue-to-red animation starts
	 * at most once for each instance of the screen.
	 */
	private boolean mBgColorChangeRunning = false;
	/**
	 * Set by onFinished when the wave view reports completion; startScanFinishedInterludeAnimation
	 * will not proceed without it.
	 */
	private boolean mWaveLoadingFinished = false;

	/**
	 * Starts the move to the scan result once both the wave and any background change are done; it
	 * is reached from onFinished and can run more than once, returning early until those
	 * conditions hold.
	 */
	final void startScanFinishedInterludeAnimation() {
		// By Java precedence this returns when the wave is not finished, or when the background
		// change is still pending while the total exceeds the app cache size. Example: wave
		// finished, total 300 and app cache 100 with no colour change yet gives an early return;
		// total 100 and app cache 100 goes straight on.
		if (!mBgColorChangeFinished && mManager.getTotalSize() > mManager.getAppCacheSize() || !mWaveLoadingFinished) {
			return;
		}
        LogUtils2.logVerbose(TAG, "startScanFinishedInterludeAnimation");
        // Records cache state 2 (scan done) and saves it, so a screen rebuilt later opens on the
        // result instead of scanning again.
        mManager.setCacheState(2);
        mManager.saveCacheState();
		mManager.stopScan();
        // ScanInterludeStopRunnable runs 200 ms later on the handler, after the scan has been told
        // to stop.
        mHandler.postDelayed(new ScanInterludeStopRunnable(this), 200);
	}

    private AnimatorSet mBgBlueToRed;
    private AnimatorSet mBgRedToBlue;

    /**
     * Swaps the background resource at once; the colour-change animation runs only when blue is
     * true, animate is true and no change has started yet. initData and changeStateToScanFinish
     * pass animate false, so restoring a stage never replays it.
     */
    final void changeBackground(boolean blue, boolean animate) {
        LogUtils2.logVerbose(TAG, String.format("changeBackground(%b,%b)", blue, animate));
    	findViewById(R.id.base_panel).setBackgroundResource(blue ? R.drawable.bg_back_blue : R.drawable.bg_back_red);
    	if (!blue || mBgColorChangeRunning || !animate) {
    		return;
    	}
    	mBgColorChangeRunning = true;
        LogUtils2.logVerbose(TAG, "bg blue changed red");
        // Its listener, BgColorAnimatorListener, receives this activity and is what follows up
        // when the change ends.
        mBgBlueToRed.start();
    }

	// 高度，单位px
	int mResultPanelHeight = 0;
	/**
	 * Distance that hides the clean button fully below the bottom edge: its height plus its bottom
	 * margin.
	 */
	private int mCleanBtnMoveDistance = 0;
	int mTitleBarHeight = 0;
	int mTitleScanningPanelHeight = 0;
	int mMainInfoMoveDistance = 0;
    /**
     * Offset that lines up the finished result with the scan-info position: the aligned top minus
     * half the height under the title bar.
     */
    int mCleanFinishedNoBrainMoveDistance = 0;


    private void initSysServices() {
		manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Reads every pixel dimension the animations need; depends on manager from initSysServices for
	 * the display height.
	 */
	private void initAttrValue() {
		mResultPanelHeight = getResources().getDimensionPixelOffset(R.dimen.detail_info_panel_height);
		// 起始为底部边缘出现
		mCleanBtnMoveDistance = getResources().getDimensionPixelOffset(R.dimen.button_height)
				+ getResources().getDimensionPixelOffset(R.dimen.button_margin_bottom);

		mTitleBarHeight = getResources().getDimensionPixelOffset(R.dimen.single_title_bar_height);
		// Height of the title bar together with the scanning info strip, used in the pre-clean
		// offsets of the size and unit views.
		mTitleScanningPanelHeight = mTitleBarHeight + getResources().getDimensionPixelOffset(R.dimen.collect_scan_info_height);
		mMainInfoMoveDistance = getResources().getDimensionPixelOffset(R.dimen.main_info_move_distance);
		// Integer arithmetic; for example an aligned top of 300, display height 1920 and title bar
		// 150 give 300 - 1770 / 2 = 300 - 885 = -585, so a negative value moves upward.
		mCleanFinishedNoBrainMoveDistance =
                getResources().getDimensionPixelOffset(R.dimen.collect_scan_info_align_top)
                        - (manager.getDefaultDisplay().getHeight() - mTitleBarHeight) / 2;
	}
	
	/**
	 * Keeps the display on while the window shows; changeState calls it for SCANNING and CLEANING
	 * and the clean button calls it before cleaning starts.
	 */
	private void keepScreenLight() {
        LogUtils2.logVerbose(TAG, "keep screen light");
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Clears the keep-on flag; used by changeState for the result states and by finish.
	 */
	final void stopScreenLight() {
        LogUtils2.logVerbose(TAG, "stop screen light");
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
	
	/**
	 * Finds the views, makes the row and panel holders, and builds the two rotation animators; all
	 * of this must exist before initAnimation, initData and the lifecycle methods that start or
	 * cancel these objects.
	 */
	private void initView() {
		mLoadingWave = (WaveLoadingView) findViewById(R.id.loading);
		mLoadingWave.setOnFinishedListener(this);

        Resources res = getResources();
        mLoadingWave.setWaveColor(res.getColor(R.color.delting_wave_color));

		View titleBar = findViewById(R.id.title_bar);
		mResultPanel = findViewById(R.id.result_panel);
		mInfoPanel = findViewById(R.id.info_panel);
		mScanList = (PinnedHeaderExpandableListView) findViewById(R.id.scan_list);
		mCleanList = (LinearLayout) findViewById(R.id.clean_list);
		mBrainScroll = (View) findViewById(R.id.brain_scroll);

		mListLayout = findViewById(R.id.list_exp);
		mReturnBtn = (ImageButton) titleBar.findViewById(R.id.title_return);
		mReturnBtn.setOnClickListener(this);
		mCleanBtn = (Button) findViewById(R.id.clean_btn);
		mCleanBtn.setOnClickListener(this);
		
		// The loop indexes this array up to NEED_FINISH_SCAN_NUM, so the scan_item array must hold
		// at least four labels, in the same order as mScanInfoLayoutIds.
		String[] scanInfoLabels = getResources().getStringArray(R.array.scan_item);
		for (int i = 0; i < mScanInfoHolder.length; ++i) {
			mScanInfoLayout[i] = findViewById(mScanInfoLayoutIds[i]);
			mScanInfoHolder[i] = new SizeRowHolder(this, scanInfoLabels[i], mScanInfoLayout[i]);
		}
		
		mResultPanelHolder = new ScanPanelHolder(this, mResultPanel);

        // Receives this activity twice, as context and as the owner it reports to; its balls are
        // started in onResume and hidden when cleaning ends and in onStop and onDestroy.
        mWhiteBallViews = new BallAnimationController(this, this);

        // Fast spin of the panel icon, one full turn per 1000 ms with linear timing, repeating
        // without end until cancelled; onResume starts it while cleaning.
        mCircleQuickly = ObjectAnimator.ofFloat(mResultPanelHolder.iconView, "rotation", new float[]{0.0f, 360.0f});
        mCircleQuickly.setDuration(1000);
        mCircleQuickly.setInterpolator(new LinearInterpolator());
        mCircleQuickly.setRepeatMode(ValueAnimator.RESTART);
        mCircleQuickly.setRepeatCount(ObjectAnimator.INFINITE);

        // Slow spin of the same icon, one turn per 6000 ms; onResume starts it while scanning and
        // after cleaning when there are no brain cards.
        mCircleSlowly = ObjectAnimator.ofFloat(mResultPanelHolder.iconView, "rotation", new float[]{0.0f, 360.0f});
        mCircleSlowly.setDuration(6000);
        mCircleSlowly.setInterpolator(new LinearInterpolator());
        mCircleSlowly.setRepeatMode(ValueAnimator.RESTART);
        mCircleSlowly.setRepeatCount(ObjectAnimator.INFINITE);
	}

	/**
	 * Looks up the platform dimension named status_bar_height; returns 0 when that resource id is
	 * not found.
	 */
	@Override
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
	
	/**
	 * Rebuilds mCleanList from the brain views and tells the caller which finish layout to use:
	 * true for the layout with cards, false for the result alone.
	 */
	private boolean showBrainContent() {
        mCleanList.removeAllViews();
		for (View v : mBrainContent) {
			// removeAllViews above detaches the views that were in this list, so they are added
			// again; a view that still has another parent is skipped, because adding it would
			// throw.
			if (v.getParent() == null) {
                mCleanList.addView(v);
			}
		}
		// 用于运用不同动画，如果为空，则不显示图形区域
		return !(mBrainContent.size() == 0);
	}
	
	/**
	 * Builds the manager and adapter, restores a saved scan, and shows the screen at the stage the
	 * saved progress names, or starts a fresh scan.
	 */
	private void initData() {
        // Clears a notification through NotificationHelper, as onResume also does when the user
        // came back without using it.
        NotificationHelper.cancel2(this, 3);
		mManager = new GarbageManager(getApplicationContext(), this);
		// The adapter gets the usable height, the display height less the status bar.
		mAdapter = new GarbageExpandableAdapter(getApplicationContext(), mManager.getExpandedAttrs(),
				mManager.getCollapsedAttrs(), manager.getDefaultDisplay().getHeight() - getStatusBarHeight(),
                mManager.getCategories(), mManager.getChildGroups());
		mAdapter.setCallback(this);
		mScanList.setAdapter(mAdapter);
        // Must run before isScanCacheValid and the size getters, which read the restored result.
        mManager.restoreScanResult();
        // 缓存可用的情况下，只需按缓存的进度显示即可
        if (mManager.isScanCacheValid()) {
            LogUtils2.logVerbose(TAG, String.format("使用缓存来初始化界面:%d", GarbageConfig.getLastScanCleanProgress(this)));
            // Maps the saved progress, which uses the cache-state numbering 1 to 4, onto a display
            // state and the matching start report; any other value leaves the views as the layout
            // inflated them.
            switch (GarbageConfig.getLastScanCleanProgress(this)) {
                case 1:
                    mStartScanningTime = System.currentTimeMillis();
                    changeState(SCANNING);
                    mLoadingWave.start();
                    mManager.getStatistics().reportScanStart();
                    break;
                case 2:
                    // Stops the status-line loop after its first tick, since the scan is not
                    // running in these stages.
                    mUpdateShowWordsStop = true;
                    changeStateToScanFinish();
                    mManager.getStatistics().reportScanFinishStart();
                    break;
                case 3:
                    mUpdateShowWordsStop = true;
                    // The background choice follows the same size rule as changeStateToScanFinish,
                    // without animation.
                    mBgColorChangeFinished = mManager.getTotalSize() > mManager.getAppCacheSize();
                    changeBackground(mBgColorChangeFinished, false);
                    mResultPanelHolder.addSizeAndRefresh(mManager.getSelectedSize(), mManager.getAccCount());
                    mResultPanelHolder.showSizeWording(this, mManager.getSelectedSize());
                    changeState(CLEANING);
                    mManager.getStatistics().reportCleanStart();
                    break;
                case 4:
                    mUpdateShowWordsStop = true;
                    // Brain cards were built in initBrainContent, which onCreate runs before
                    // initData, so showBrainContent has them here.
                    mCreateFromCleanFinish = true;
                    mResultPanelHolder.showSizeWording(this, mManager.getDisposedSize());
                    if (showBrainContent()) {
                        changeState(CLEAN_RESULT_WITH_INFO);
                        mManager.getStatistics().reportCleanFinishStart("1");
                    } else {
                        changeState(CLEAN_RESULT_ONLY);
                        mManager.getStatistics().reportCleanFinishStart("2");
                    }
                    break;
                default:
                    break;
            }
        } else {
            LogUtils2.logVerbose(TAG, "重新开始");
            mStartScanningTime = System.currentTimeMillis();
            changeState(SCANNING);
            mLoadingWave.start();
            mManager.getStatistics().reportScanStart();
        }
        // Starts the status-line loop. Outside scanning, mUpdateShowWordsStop is already true, so
        // only one tick runs.
        mHandler.sendEmptyMessage(UPDATE_PROGRESS_SHOW_WORD);
	}
	
	/**
	 * Shows the scan result: the background by the size rule, the total in the header, the clean
	 * button text, then the SCAN_RESULT view set.
	 */
	final void changeStateToScanFinish() {
        mBgColorChangeFinished = mManager.getTotalSize() > mManager.getAppCacheSize();
		changeBackground(mBgColorChangeFinished, false);
        // The header shows the total found, while updateCleanBtnWord shows the selected size; the
        // two can differ.
        mResultPanelHolder.addSizeAndRefresh(mManager.getTotalSize(), mManager.getAccCount());
		updateCleanBtnWord();
		changeState(SCAN_RESULT);
	}

	

	// 脑图内容
	List<View> mBrainContent = new LinkedList<View>();

	/**
	 * Turns the brain cards into views through AdManager, keeping only non-null ones, and
	 * registers mBrainObserver even when there are no cards.
	 */
	private void initBrainContent() {
        List<CardItem> mBrainContentData =
                BrainDataManager.getInstance(this).getCards("2");
        // A null or empty card list leaves mBrainContent empty, so later showBrainContent returns
        // false and the result-only layout is used.
        if (mBrainContentData == null || mBrainContentData.size() == 0) {
            LogUtils2.logVerbose(TAG, "Brain Content is empty");
        } else {
            LogUtils2.logVerbose(TAG, "Brain Content gets");
            for (CardItem cur : mBrainContentData) {
                View view = AdManager.getInstance(this).getAdView(cur, null);
                if (view != null) {
                    mBrainContent.add(view);
                }
            }
        }

        ReceiverHub.getInstance(getApplicationContext()).getSubject(5).register(mBrainObserver);
    }

	/**
	 * Builds the four AnimationFactory sequences and the two background animator sets; needs the
	 * holders from initView and the sizes from initAttrValue.
	 */
	private void initAnimation() {
		makeScanFinishInterludeAnimation();
		makePreCleanInterludeAnimation();
		makeCleanFinishedInterludeAnimation();
		makeBrainContentShowAnimation();

        // Both sets act on base_panel. The blue-to-red one is started from changeBackground and
        // the red-to-blue one from handleMessage when cleaning ends.
        mBgBlueToRed = GarbageAnimations.createShowAnimatorSet(this, findViewById(R.id.base_panel));
        mBgBlueToRed.addListener(new BgColorAnimatorListener(this));

        mBgRedToBlue = GarbageAnimations.createHideAnimatorSet(this, findViewById(R.id.base_panel));
        mBgRedToBlue.addListener(new BgAnimatorListener(this));
	}
	
	/**
	 * Builds the sequence the clean button starts: stage 0 hides the result text and slides the
	 * button down, stage 1 grows the panel and moves the size and unit views, stage 2 fades in the
	 * icon; each call's first argument is its stage index.
	 */
	private void makePreCleanInterludeAnimation() {
		mCleaningInterludeAnimation = new AnimationFactory(getApplicationContext());
		// 1.列表下移
		mCleaningInterludeAnimation.fadeOut(0, mResultPanelHolder.scanResultView, CLEAN_BTN_SHOW_TIME);
		mCleaningInterludeAnimation.translateYTo(0, mCleanBtn, CLEAN_BTN_SHOW_TIME, 0, mCleanBtnMoveDistance).setListeners(null, new HideButtonsRunnable(this), null, null);
		// Grows the panel from its result height to the display height less the title bar, so it
		// fills the area under the title while cleaning.
		mCleaningInterludeAnimation.animateHeight(1, mResultPanelHolder.panelLayout, LIST_MOVE_UP_TIME,
                mResultPanelHeight, manager.getDefaultDisplay().getHeight() - mTitleBarHeight).setListeners(null, new HideListRunnable(this), null, null);
		// Example for the target offset: display 1920 and mTitleScanningPanelHeight 350 give
		// -(1920 - 350) / 2 = -785.
		mCleaningInterludeAnimation.translateYTo(1, mResultPanelHolder.sizeView, LIST_MOVE_UP_TIME, mMainInfoMoveDistance * -1, (manager.getDefaultDisplay().getHeight() - mTitleScanningPanelHeight) * -1 / 2);
		mCleaningInterludeAnimation.translateYTo(1, mResultPanelHolder.unitView, LIST_MOVE_UP_TIME, mMainInfoMoveDistance * -1, (manager.getDefaultDisplay().getHeight() - mTitleScanningPanelHeight) * -1 / 2).setListeners(new BindResultRunnable(this), null, null, null);
		// 2.圆圈显示
		mCleaningInterludeAnimation.fadeIn(2, mResultPanelHolder.iconView, CICLE_SHOW_TIME).setListeners(new ShowResultRunnable2(this), new WhiteBallStartRunnable(this), null, null);
	}
	
	/**
	 * Played when cleaning ends with no brain cards: the clean button's check scales from 0.1 to
	 * full size while the scanning view fades in, with ResultPanelRevealTask and CleanFinishTask
	 * attached.
	 */
	private void makeCleanFinishedInterludeAnimation() {
		mCleanFinishInterludeAnimation = new AnimationFactory(getApplicationContext());
		mCleanFinishInterludeAnimation.animateScaleX(0, mResultPanelHolder.cleanButton, CHECK_ENLARGE_TIME, 0.1f, 1.0f);
		mCleanFinishInterludeAnimation.animateScaleY(0, mResultPanelHolder.cleanButton, CHECK_ENLARGE_TIME, 0.1f, 1.0f).setListeners(
				new ResultPanelRevealTask(this), null, null, null);
		mCleanFinishInterludeAnimation.fadeIn(0, mResultPanelHolder.scanningView, CLEAN_BTN_SHOW_TIME)
			.setListeners(null, new CleanFinishTask(this), null, null);
	}
	
	/**
	 * Played when cleaning ends with brain cards: stages 0 to 2 grow the check and swap the
	 * wording, stage 3 waits CLEAN_INFO_SHOW_WAIT_TIME and then shrinks the panel from the display
	 * height to its result height, and stage 4 fades in the second wording.
	 */
	private void makeBrainContentShowAnimation() {
		mBrainContentShowAnimation = new AnimationFactory(getApplicationContext());
		mBrainContentShowAnimation.animateScaleX(0, mResultPanelHolder.cleanButton, CHECK_ENLARGE_TIME, 0.1f, 1.0f);
		mBrainContentShowAnimation.animateScaleY(0, mResultPanelHolder.cleanButton, CHECK_ENLARGE_TIME, 0.1f, 1.0f).setListeners(
				new ShowCleanPanelTask(this), null, null, null);
		mBrainContentShowAnimation.fadeIn(0, mResultPanelHolder.sizeWordingView, CLEAN_BTN_SHOW_TIME)
			.setListeners(null, new ResetBrainAnimTask(this), null, null);
		mBrainContentShowAnimation.fadeOut(1, mResultPanelHolder.sizeWordingView, CLEAN_BTN_SHOW_TIME)
			.setListeners(new TextFadeInStartTask(this), null, null, null);
		mBrainContentShowAnimation.fadeOut(1, mResultPanelHolder.iconView, CICLE_SHOW_TIME);
		mBrainContentShowAnimation.translateYBy(2, mResultPanelHolder.cleanButton, CLEAN_BTN_SHOW_TIME, 10);
		mBrainContentShowAnimation.setDelay(3, CLEAN_INFO_SHOW_WAIT_TIME);
		mBrainContentShowAnimation.animateHeight(3, mResultPanel, LIST_MOVE_UP_TIME, manager.getDefaultDisplay().getHeight(), mResultPanelHeight)
			.setListeners(new ShowCleanListTask(this), null, null, null);
		mBrainContentShowAnimation.fadeIn(4, mResultPanelHolder.sizeWordingView2, CLEAN_BTN_SHOW_TIME)
			.setListeners(new ShowCleanButtonTask(this), new CleanFinishRunnable(this), null, null);
	}
	
	/**
	 * Runs after the scan: the four category rows slide in and the icon fades, the size moves,
	 * then after a wait the panel shrinks and the result text and clean button come in;
	 * startScanFinishedInterludeAnimation leads here through ScanInterludeStopRunnable.
	 */
	private void makeScanFinishInterludeAnimation() {
		mScanInterludeAnimation = new AnimationFactory(getApplicationContext());
		for (View v : mScanInfoLayout) {
			mScanInterludeAnimation.slideIn(0, v, SCAN_INFO_MOVE_TIME);
		}
		mScanInterludeAnimation.fadeOut(0, mResultPanelHolder.normalView, SCAN_INFO_MOVE_TIME);
		mScanInterludeAnimation.fadeOut(0, mResultPanelHolder.iconView, SCAN_INFO_MOVE_TIME)
			.setListeners(null, new ResultPanelLayoutRunnable(this), null, null);
		mScanInterludeAnimation.translateYBy(1, mResultPanelHolder.sizeView, TOTAL_SIZE_MOVE_TIME, TOTAL_SIZE_MOVE_DISTANCE);
		mScanInterludeAnimation.translateYBy(1, mResultPanelHolder.unitView, TOTAL_SIZE_MOVE_TIME, TOTAL_SIZE_MOVE_DISTANCE)
			.setListeners(new ScrollAnimStartRunnable(this), new ScrollAnimEndRunnable(this), null, null);
		mScanInterludeAnimation.setDelay(2, TOTAL_SIZE_MOVE_UP_WAIT_TIME);
		mScanInterludeAnimation.animateHeight(2, mResultPanel, LIST_MOVE_UP_TIME, manager.getDefaultDisplay().getHeight(), mResultPanelHeight)
			.setListeners(new CardSlideUpRunnable(this), null, null, null);
		mScanInterludeAnimation.fadeIn(3, mResultPanelHolder.scanResultView, CLEAN_BTN_SHOW_TIME)
			.setListeners(new ScanFinishRunnable(this), null, null, null);
		// Reverses the pre-clean move, bringing the button up from below the bottom edge to its
		// place.
		mScanInterludeAnimation.translateYTo(3, mCleanBtn, CLEAN_BTN_SHOW_TIME, mCleanBtnMoveDistance, 0)
			.setListeners(null, new ShowResultRunnable(this), null, null);
	}

	/**
	 * Shows exactly the views of one display state and hides the rest; the info panel and wave
	 * appear only in SCANNING, the list and clean button only in SCAN_RESULT, the card list and
	 * its scroll only in CLEAN_RESULT_WITH_INFO.
	 */
	private void changeState(int state) {
		LogUtils2.logVerbose(TAG, "我的状态是" + String.valueOf(state));
		mInfoPanel.setVisibility(state == SCANNING ? View.VISIBLE : View.GONE);
		mListLayout.setVisibility(state == SCAN_RESULT ? View.VISIBLE : View.GONE);
		mCleanList.setVisibility(state == CLEAN_RESULT_WITH_INFO ? View.VISIBLE : View.GONE);
		mCleanBtn.setVisibility(state == SCAN_RESULT ? View.VISIBLE : View.GONE);
		mLoadingWave.setVisibility(state == SCANNING ? View.VISIBLE : View.GONE);
		mResultPanelHolder.applyState(state);
		mBrainScroll.setVisibility(state == CLEAN_RESULT_WITH_INFO ? View.VISIBLE : View.GONE);
		// The display stays on only while work runs, in SCANNING and CLEANING.
		if (state == SCANNING || state == CLEANING) {
			keepScreenLight();
		} else {
			stopScreenLight();
		}
	}

    /**
     * When ActivityUtils reports this screen not running as the scan completes, shows the junk
     * notification and sets mNotificationShow, which onResume reads to report how the user came
     * back.
     */
    private void tryCheckNotifycation() {
        if (!ActivityUtils.isRunning(GarbageMain.class.getName(), GarbageMain.this)) {
            mNotificationShow = true;
            NotificationPresets.showGarbageNotification(System.currentTimeMillis());
            mManager.getStatistics().reportOptionFive();
        }
    }

    // ==================================
	// 回调部分
	// ==================================

	@Override
	public void updateShowWording(String showWording) {
        // May be called off the UI thread, so the wording goes to the handler to be queued in
        // ADD_NEW_PROGRESS_SHOW_WORD, not shown directly.
        LogUtils2.logVerbose(TAG, String.format("updateShowWording:%s", showWording));
		Message msg = mHandler.obtainMessage(ADD_NEW_PROGRESS_SHOW_WORD);
		msg.obj = showWording;
		mHandler.sendMessage(msg);
	}

	@Override
	public void updateProgress(double progress) {
        LogUtils2.logVerbose(TAG, String.format("progress:%f", progress));
		// At 1.0 or more the scan counts as complete: the scan time is reported and the
		// notification check runs.
		if (progress >= 1.0d) {
            mManager.getStatistics().reportScanTime(System.currentTimeMillis() - mStartScanningTime);
        }

        if (progress >= 1.0d) {
            tryCheckNotifycation();
        }
		// The wave update itself happens in LoadingProgressRunnable on the handler.
		mHandler.post(new LoadingProgressRunnable(this, progress));
	}

	@Override
	public void updateFoundTrashesSize(int type, long increasedSize) {
        LogUtils2.logVerbose(TAG, String.format("updateFoundTrashesSize%d,%d", type, increasedSize));
		// The row update runs in ScanItemUpdateRunnable on the handler.
		mHandler.post(new ScanItemUpdateRunnable(this, type, increasedSize));
	}

	@Override
	public void scanFinished(int type) {
        LogUtils2.logVerbose(TAG, String.format("scanFinished:%d", type));
		// Reports scan time and category size for types 0 to 3; type 0 also reports the top cached
		// apps.
		switch (type) {
		case 0:
			mManager.getStatistics().reportAppCacheScan(System.currentTimeMillis() - mStartScanningTime,
					((TrashItem) mManager.getCategories().get(type)).size);

            @SuppressWarnings("unchecked")
            List<TrashGroupItem> cachedData =
                    (List<TrashGroupItem>) (mManager.getChildGroups().get(type));
            // Reports at most ReportHelper.topCount apps, and fewer when the category has fewer
            // groups.
            for (int i = 0; i < ReportHelper.topCount && i < cachedData.size(); ++i) {
                String key = cachedData.get(i).name;
                mManager.getStatistics().reportTopApp(key, cachedData.get(i).totalSize);
            }
            break;
		case 1:
			mManager.getStatistics().reportUninstallScan(System.currentTimeMillis() - mStartScanningTime,
					((TrashItem) mManager.getCategories().get(type)).size);
			break;
		case 2:
			mManager.getStatistics().reportTrashScan(System.currentTimeMillis() - mStartScanningTime,
					((TrashItem) mManager.getCategories().get(type)).size);
			break;
		case 3:
			mManager.getStatistics().reportBackprocessScan(System.currentTimeMillis() - mStartScanningTime,
					((TrashItem) mManager.getCategories().get(type)).size,
					mManager.getAccCount());
			break;
		default:
			break;
		}

		// Type -1 refreshes the header with the selected size and ends the status-line loop; other
		// types go to ScanItemFinishRunnable on the handler.
		if (type == -1) {
			mResultPanelHolder.totalSize = mManager.getSelectedSize();
			mResultPanelHolder.setSize(mManager.getSelectedSize());
			mUpdateShowWordsStop = true;
		} else {
			// When all four categories have been counted, the wave is forced to full and the
			// status-line loop ends.
			if (mFinishedTime == NEED_FINISH_SCAN_NUM) {
				mLoadingWave.setProgress(1.0f);
				mUpdateShowWordsStop = true;
			}
			mHandler.post(new ScanItemFinishRunnable(this, type));
		}
	}
	
	/**
	 * Counts per-category dispose callbacks; it is never reset, so only the call that brings it to
	 * exactly four triggers the finish, and later calls push it past four and do nothing.
	 */
	private int mCleanFinishNum = 0;

	@Override
	public void disposeGarbageFinished(int type) {
        LogUtils2.logVerbose(TAG, String.format("disposeGarbageFinished:%d", type));
		// Type -1 ends cleaning at once. Otherwise, after types 0, 1, 2 and 3 the fourth call
		// zeroes the size now and sends the finish 200 ms later.
		if (type == -1) {
			mHandler.sendEmptyMessage(DISPOSE_TRASHES_FINISH_MSG);
		} else {
			if (++mCleanFinishNum == NEED_FINISH_SCAN_NUM) {
				mHandler.sendEmptyMessage(DISPOSE_FINISH_ZERO_MSG);
				mHandler.sendEmptyMessageDelayed(DISPOSE_TRASHES_FINISH_MSG,
						DISPOSE_TRASHES_FINISH_WAIT_TIME);
			}
		}
	}

	@Override
	public void disposeGarbageSuccessfully(BaseTrashData data) {
        LogUtils2.logVerbose(TAG, String.format("disposeGarbageSuccessfully:%d,%d,%d,%s",
                data.type, data.subtype, data.size, data.showWording));
		// The freed size travels as msg.obj and is cast to Long in handleMessage, so it must
		// arrive as a boxed long.
		mHandler.sendMessage(mHandler.obtainMessage(DISPOSE_TRASH_SUCCESS_MSG, data.size));
	}

    @Override
    public void updateDataFinish() {
        LogUtils2.logVerbose(TAG, "updateDataFinish");
        // RefreshResultRunnable does the refresh on the handler.
        mHandler.post(new RefreshResultRunnable(this));
    }


    // ==================================
	// 处理线程回调(UI线程)

    @Override
	public void handleMessage(Message msg) {
		// Runs on the handler's thread; every message the callbacks send is handled here.
		switch (msg.what) {
		// 清理垃圾成功
		case DISPOSE_TRASH_SUCCESS_MSG:
            // Lowers the header size by each freed amount, so the number counts down while
            // cleaning goes on.
            mResultPanelHolder.subtractSize((Long) msg.obj);
			break;
		case DISPOSE_FINISH_ZERO_MSG:
			mResultPanelHolder.setSize(0);
			break;
        // 所有垃圾清理完后
		case DISPOSE_TRASHES_FINISH_MSG:
			// Marks the finish animation as playing, which makes onResume skip the brain refresh
			// while it runs.
			mCleanAnimationPlay = true;
            LogUtils2.logVerbose(TAG, "Clean finish animation plays");
            long cleanedSize = mManager.getDisposedSize();
			mResultPanelHolder.showSizeWording(getApplicationContext(), cleanedSize);
			mWhiteBallViews.hideBalls();
			// If the background turned red during the scan, it fades back to blue first; otherwise
			// the result is shown at once through UPDATE_BRAIN_CONTENT_MSG.
			if (mBgColorChangeFinished) {
                LogUtils2.logVerbose(TAG, "disposing finished, I start change background");
                mBgRedToBlue.start();
			} else {
                LogUtils2.logVerbose(TAG, "disposing finished, I start ani without change background");
				mHandler.sendEmptyMessage(UPDATE_BRAIN_CONTENT_MSG);
			}
            break;
        case UPDATE_BRAIN_CONTENT_MSG:
            // Reports "1" when cards are shown and "2" for the result alone, the same codes
            // initData and onResume use.
            if (showBrainContent()) {
                LogUtils2.logVerbose(TAG, "start mBrainContentShowAnimation animation");
                mManager.getStatistics().reportCleanFinishStart("1");
                mBrainContentShowAnimation.play();
            } else {
                mManager.getStatistics().reportCleanFinishStart("2");
                LogUtils2.logVerbose(TAG, "start mCleanFinishInterludeAnimation animation");
                mCleanFinishInterludeAnimation.play();
            }
			break;
		case ADD_NEW_PROGRESS_SHOW_WORD:
            // Only String objects are queued; anything else is ignored.
            if (msg.obj instanceof String) {
                LogUtils2.logVerbose("testUpdateWords", "add : " + (String) msg.obj);
                mShowWords.add((String) msg.obj);
            }
			break;
		case UPDATE_PROGRESS_SHOW_WORD:
			// Shows one queued word per tick. With none queued, the title stays until
			// updateShowWording queues more.
			if (mShowWords.size() != 0) {
			    String wording = mShowWords.remove(0);
				mResultPanelHolder.setTitle(wording);
                LogUtils2.logVerbose("testUpdateWords", "update : " + wording);
			}
			// Schedules the next tick unless stopped; a stopped loop runs again only when onResume
			// sends a new UPDATE_PROGRESS_SHOW_WORD.
			if (!mUpdateShowWordsStop) {
                LogUtils2.logVerbose("testUpdateWords", "开启下一次update");
                mHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS_SHOW_WORD, UPDATE_PROGRESS_SHOW_WORD_WAIT_TIME);
			}
			break;
		case START_CLEAR_ANIMATION:
            // Plays the pre-clean sequence once; repeated messages do nothing.
            if (!mCleanBtnClicked) {
                mCleanBtnClicked = true;
                mCleaningInterludeAnimation.play();
            }
            break;
		default:
			break;
        }
	}

    @Override
    public void onClick(Message msg) {
        // Adapter events arrive here as messages: 3 opens a category, 4 toggles a check, 5 to 8
        // pass to runnables on the UI thread.
        switch (msg.what) {
            case 3:
                LogUtils2.logVerbose(TAG, "LIST_GRAND_CLICK_MSG");
                if (msg.obj instanceof TrashCategory) {
                    TrashCategory data = (TrashCategory) msg.obj;
                    ThreadPools.getInstance().postUi(new ItemSelectRunnable(this, msg, data));

                    // Assumes the category holds at least one item, and only its first item
                    // decides whether to open the detail screen.
                    BaseTrashData item = data.items.get(0);
                    if (item instanceof AppTrashData) {
                        AppTrashData data1 = (AppTrashData) item;
                        // 路径非空且为目录时进入详情页
                        if (!(data1.path.isEmpty())) {
                            File file = new File(data1.path);
                            if (file.isDirectory()) {
                                Intent intent = new Intent(this, GarbageDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("path", data1.path);
                                bundle.putString("name", data.title);
                                bundle.putInt("invalid_day", data1.invalidDays);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;
            case 4:
                LogUtils2.logVerbose(TAG, "LIST_CHECK_MSG");
                if (msg.obj instanceof TrashCategory) {
                    TrashCategory data = (TrashCategory) msg.obj;
                    ThreadPools.getInstance().postUi(new ItemSelectStateRunnable(this, msg, data));

                    // The sign follows the new check state: a 500-byte category just checked adds
                    // 500, just unchecked subtracts 500.
                    long size =  data.totalSize * (data.checked ? 1 : -1);
                    mManager.addSelectedSize(size);
                } else if (msg.obj instanceof TrashGroupItem) {
                    TrashGroupItem data = (TrashGroupItem) msg.obj;
                    ThreadPools.getInstance().postUi(new ItemReportRunnable(this, data));

                    // Groups use clickable as their check state, with the same sign rule as
                    // categories.
                    long size =  data.totalSize * (data.clickable ? 1 : -1);
                    mManager.addSelectedSize(size);
				}
				// Runs for every case-4 message, even when the object is neither type and the size
				// did not change.
				updateCleanBtnWord();
				break;
			case 5:
                LogUtils2.logVerbose(TAG, "IGNORE_CLICK_MSG");
                ThreadPools.getInstance().postUi(new PkgSelectRunnable(this, msg));
				break;
			case 6:
				ThreadPools.getInstance().postUi(new ItemCleanRunnable(this, msg));
				break;
			case 7:
				ThreadPools.getInstance().postUi(new ItemSizeRunnable(this, msg));
				break;
			case 8:
				ThreadPools.getInstance().postUi(new SizeUpdateRunnable(this, msg));
				break;
			default:
				break;
		}
	}
	

    @Override
    public void onClick(View v) {
        // The return button reports leaving with reason "2" for the current cache state, or "1" in
        // state 4, then the activity destroy report, then closes the screen.
        if (v == mReturnBtn) {
            long beginTime = System.currentTimeMillis();
            LogUtils2.logVerbose(TAG, String.format("begin to return when it's %d", beginTime));
            switch (mManager.getCacheState()) {
                case 1:
                    mManager.getStatistics().reportScanLeave("2");
                    break;
                case 2:
                    mManager.getStatistics().reportScanFinishLeave("2");
                    break;
                case 3:
                    mManager.getStatistics().reportCleanLeave("2");
                    break;
                case 4:
                    mManager.getStatistics().reportCleanFinishLeave("1");
                    break;
                default:
                    break;
            }
            mManager.getStatistics().reportActivityDestroy("1");
            LogUtils2.logVerbose(TAG, String.format("it takes %d to report", System.currentTimeMillis() - beginTime));
            finish();
		} else if (v == mCleanBtn) {
            LogUtils2.logVerbose(TAG, "Clean Click and Run");
            // Disabling the button blocks further taps; mCleanBtnClicked also guards the animation
            // in handleMessage.
            mCleanBtn.setEnabled(false);
            mManager.getStatistics().reportScanFinishLeave("1");
            mManager.getStatistics().reportCleanSelectSize(mManager.getSelectedSize());
            keepScreenLight();
            mManager.getStatistics().reportCleanStart();
            mHandler.sendEmptyMessage(START_CLEAR_ANIMATION);
		}
	}

	/**
	 * mCleanAnimationPlay is set when the finish animation starts and cleared in onStop;
	 * mBrainContentChang is read in onResume and cleared after a refresh.
	 */
	boolean mCleanAnimationPlay = false;
    boolean mBrainContentChang = false;

    // 管理器状态：1 扫描中，2 扫描完成，3 清理中，4 清理完成
    @Override
    public void onBackPressed() {
        LogUtils2.logVerbose(TAG, "onBackPressed");
        // The same per-state report as the return button, with reason "3" for a back press, or "2"
        // in state 4.
        switch (mManager.getCacheState()) {
            case 1:
                mManager.getStatistics().reportScanLeave("3");
                break;
            case 2:
                mManager.getStatistics().reportScanFinishLeave("3");
                break;
            case 3:
                mManager.getStatistics().reportCleanLeave("3");
                break;
            case 4:
                mManager.getStatistics().reportCleanFinishLeave("2");
                break;
            default:
                break;
        }
        mManager.getStatistics().reportActivityDestroy("2");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate, so the time reported on window focus covers the whole
        // setup.
        mStartTime = System.currentTimeMillis();
        LogUtils2.logVerbose(TAG, "Garbage Collect creates");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garbage_layout);
        // The init calls depend on each other in this order: manager before sizes, views and sizes
        // before animations, brain views before initData uses them.
        initSysServices();
        initView();
        initAttrValue();
        initAnimation();
        initBrainContent();
        initData();
        // The source of the launch is read from the garbage_start_from intent extra.
        mManager.getStatistics().reportActivityStart(getIntent().getStringExtra("garbage_start_from"));
	}

	@Override
	protected void onDestroy() {
	    // Cancels every sequence and animator and hides the balls, so nothing animates after the
	    // screen is gone.
	    super.onDestroy();
        SwipeTouchHandler.reset();
        LogUtils2.logVerbose(TAG, "Garbage Collect destroys");
        mCleanList.removeAllViews();
		mCleanFinishInterludeAnimation.cancel();
		mScanInterludeAnimation.cancel();
		mCleaningInterludeAnimation.cancel();
		mBrainContentShowAnimation.cancel();
		mWhiteBallViews.hideBalls();
		mCircleQuickly.cancel();
		mCircleSlowly.cancel();
        // Also clears any view animation on the icon, apart from the rotation animators cancelled
        // above.
        if (mResultPanelHolder.iconView != null) {
            mResultPanelHolder.iconView.clearAnimation();
        }
        mBgBlueToRed.cancel();
        mBgRedToBlue.cancel();

        mManager.getStatistics().reportActivityDestroy("4");
        // Pairs with register in initBrainContent.
        ReceiverHub.getInstance(getApplicationContext()).getSubject(5).unregister(mBrainObserver);
	}
	
	/**
	 * Stops scanning and disposal and saves the cache state only for states 1 and 3, then ends the
	 * loops and the keep-on flag.
	 */
	@Override
	public void finish() {
		super.finish();
        long beginTime = System.currentTimeMillis();
        LogUtils2.logVerbose(TAG, String.format("begin to finish when it's %d", beginTime));
        mManager.stopScan();
        mManager.stopDispose();
        if (mManager.getCacheState() == 3 || mManager.getCacheState() == 1) {
            mManager.saveCacheState();
        }
        if (mLoadingWave != null) {
			mLoadingWave.stop();
		}
		mManager.stopScan();
        stopScreenLight();
        LogUtils2.logVerbose(TAG, String.format("it takes %d to finish", System.currentTimeMillis() - beginTime));
	}

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils2.logVerbose(TAG, "Garbage Collect pause");
        // Reports leaving with reason "4" for whichever cache state is current.
        switch (mManager.getCacheState()) {
            case 1:
                mManager.getStatistics().reportScanLeave("4");
                break;
            case 2:
                mManager.getStatistics().reportScanFinishLeave("4");
                break;
            case 3:
                mManager.getStatistics().reportCleanLeave("4");
                break;
            case 4:
                mManager.getStatistics().reportCleanFinishLeave("4");
                break;
            default:
                break;
        }
    }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reports the time since onCreate began each time the window gains focus, not only the
		// first time.
		if (hasFocus) {
            long takenTime = System.currentTimeMillis() - mStartTime;
		    mManager.getStatistics().reportActivityInit(takenTime);
            LogUtils2.logVerbose(TAG, String.format("清理加速页初始化时间为%d", takenTime));
		}
	}

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils2.logVerbose(TAG, "onStop");
        // Stops every loop; setting mUpdateShowWordsStop ends the status-line loop after its next
        // tick, and onResume restarts it while scanning.
        mCleanAnimationPlay = false;
        LogUtils2.logVerbose(TAG, "clean animation is over");
        mLoadingWave.stop();
        mCircleQuickly.cancel();
        mWhiteBallViews.hideBalls();
        mCircleSlowly.cancel();
        mUpdateShowWordsStop = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils2.logVerbose(TAG, "onNewIntent");
        // Marks that the screen came back from the notification; onResume reads and clears this
        // flag.
        if (intent.getBooleanExtra("notification_start", false)) {
            LogUtils2.logVerbose(TAG, "onResume by notification");
            mNotificationClick = true;
        }
    }

    @Override
	protected void onResume() {
        super.onResume();
        LogUtils2.logVerbose(TAG, "Garbage Collect resumes");
        // Restarts the loops that onStop ended, chosen by cache state: wave, slow spin and status
        // line while scanning; balls at recordY and fast spin while cleaning; slow spin after
        // cleaning when there are no cards.
        if (mManager.getCacheState() == 1) {
            mLoadingWave.start();
            mCircleSlowly.start();
            mUpdateShowWordsStop = false;
            mHandler.sendEmptyMessage(UPDATE_PROGRESS_SHOW_WORD);
        } else if (mManager.getCacheState() == 3) {
            mWhiteBallViews.startBalls(recordY);
            mCircleQuickly.start();
		} else if (mManager.getCacheState() == 4){
            if (mBrainContent.size() == 0) {
                mCircleSlowly.start();
            }
		}

        // 如果是点进来的
        if (mNotificationClick && mNotificationShow) {
            mNotificationClick = false;
            mNotificationShow = false;
            mManager.getStatistics().reportOptionThree();
        }
        // 通知显示后未经通知返回
        else if (!mNotificationClick && mNotificationShow) {
            mManager.getStatistics().reportOptionTwo();
            mNotificationShow = false;
            NotificationHelper.cancel2(this, 3);
        }

        // The first resume after building the screen in state 4 only clears the flag, because
        // initData already showed the result and reported it.
        if (mCreateFromCleanFinish) {
            mCreateFromCleanFinish = false;
        }
        // 脑图内容发生变化时刷新
        else if (mBrainContentChang && !mCleanAnimationPlay) {
            // Runs only when the cards changed and no finish animation is playing; the state-4
            // report comes from the rebuild below.
            switch (mManager.getCacheState()) {
                case 1:
                    mManager.getStatistics().reportScanStart();
                    break;
                case 2:
                    mManager.getStatistics().reportScanFinishStart();
                    break;
                case 3:
                    mManager.getStatistics().reportCleanStart();
                    break;
                default:
                    break;
            }

                // Clears the old card views and stops both finish sequences before the result is
                // rebuilt.
                mCleanList.removeAllViews();
                mBrainContentShowAnimation.cancel();
                mCleanFinishInterludeAnimation.cancel();
                // Only the finished state is rebuilt, with the same choice between layouts that
                // initData makes.
                if (mManager.getCacheState() == 4) {
                    mResultPanelHolder.showSizeWording(this, mManager.getDisposedSize());
                    if (showBrainContent()) {
                        changeState(CLEAN_RESULT_WITH_INFO);
                        mManager.getStatistics().reportCleanFinishStart("1");
                    } else {
                        changeState(CLEAN_RESULT_ONLY);
                        mManager.getStatistics().reportCleanFinishStart("2");
                    }
                }
                mBrainContentChang = false;
        } else {
            // The usual path sends the start report for the current state; state 4 picks its code
            // by whether any cards exist.
            switch (mManager.getCacheState()) {
                case 1:
                    mManager.getStatistics().reportScanStart();
                    break;
                case 2:
                    mManager.getStatistics().reportScanFinishStart();
                    break;
                case 3:
                    mManager.getStatistics().reportCleanStart();
                    break;
                case 4:
                    mManager.getStatistics().reportCleanFinishStart(mBrainContent.size() != 0 ? "1" : "2");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * recordY is passed to startBalls when resuming while cleaning.
     */
    BallAnimationController mWhiteBallViews;
	ObjectAnimator mCircleSlowly;
	ObjectAnimator mCircleQuickly;
	float recordY = 0.0f;

    @Override
    public void onFinished() {
        LogUtils2.logVerbose(TAG, "Wave Loading finished!");
        mWaveLoadingFinished = true;
        mManager.getStatistics().reportTrashTotal(mManager.getTotalSize());
        startScanFinishedInterludeAnimation();
    }

    public GarbageMain() {
        // 保留对 Hack 类的引用
        Class<Hack> hackClass = Hack.class;
    }

}
