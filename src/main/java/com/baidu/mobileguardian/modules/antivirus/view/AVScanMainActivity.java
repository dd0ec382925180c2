/*
 * Runs the antivirus scan screen. It starts a scan through the presenter and takes progress and
 * result callbacks through the ScanView methods. From those it moves between a scanning page, a
 * danger result page and a safe result page, each with its own animations. setScanMode must run
 * before setScanState(0), because it builds the per-group result cards that the scanning callbacks
 * index into. Every page change goes through setShowPage, which records mPageType, sends
 * statistics, and toggles the keep-screen-on flag and the ad list. On the result page the one-key
 * button passes the risk list to the presenter, first offering a lead dialog when a selected item
 * is of type 1 or 2. Ad cards come from the brain data manager and are rebuilt when the receiver
 * hub delivers query id "3".
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AdManager;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.notification.NotificationHelper;
import com.baidu.mobileguardian.common.notification.NotificationPresets;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.utils.ActivityUtils;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.common.view.BdFontTextView;
import com.baidu.mobileguardian.common.view.BdTextProgressBar;
import com.baidu.mobileguardian.engine.configure.ConfigureManager;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.AccessibilityConnectReceiver;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;
import com.baidu.mobileguardian.modules.antivirus.policy.AVScanPolicy;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVPresenter;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanStatReporter;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageAnimations;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ScanView so the presenter can drive the UI, ReceiverListener for ad refresh messages,
 * and OnClickListener for every clickable view. The lead dialog's buttons also land here, so
 * onClick dispatches on view id.
 */
public class AVScanMainActivity extends BdBaseActivity implements View.OnClickListener,
        ReceiverListener, ScanView {

    private static final String TAG = "AVScanMainActivity";

    /**
     * Backs the risk list view. notifyChange reloads it and then resizes the list to fit its rows.
     */
    private RiskListAdapter mAdapter;

    TextView mScanProgressText;
    /**
     * There are two risk counters. mScanningRetNumText shows the running total while scanning, and
     * mScanRetNumText shows the total on the danger result page. setScanResultCount writes both,
     * and setScanState(2) parses mScanRetNumText back into an int.
     */
    BdFontTextView mScanningRetNumText;
    BdFontTextView mScanRetNumText;
    private LinearLayout mScanRetSafeWithOutBrainLayout;
    TextView mScanRetSafeHasBrainViceText;
    TextView mScanRetSafeViceUnitText;
    TextView mScanRetSafeViceNumText;
    TextView mScanningSmallFindDangerText;

    TextView mScanRetSafeViceText;
    ImageView mScanRetSafeCheck;

    TextView mScanRetDangerViceText;
    TextView mScanRetDangerTwoLineText;

    private ImageView mScanLightUpView;
    private ImageView mScanLightDownView;
    ImageView mMobiusCircle;
    ImageView mScanSafeMobiusCircle;
    /**
     * Created in onCreate with this activity as both context and view, and released in onDestroy.
     */
    AVPresenter mAVPresenter;

    LinearLayout mScanningPage;
    LinearLayout mScanRetDangerPage;
    FrameLayout mScanRetSafePage;
    FrameLayout mScanMainPage;
    /**
     * Swipeable risk list. Its menu, swipe-delete, swipe-end and swipe-length callbacks are wired
     * up in initView.
     */
    ListViewForScrollView mScanRetListView;

    ScrollView mRetAdScrollView;
    private LinearLayout mAdListLinerLayout;
    private View mDefaultPicture;
    private LinearLayout mBlankSpace;

    /**
     * Each animation is loaded once in initAnim and reused. startAVSafeAnim sets a 200 ms start
     * offset on mRetListUpAnimation, and that offset stays on the shared object for any later
     * start.
     */
    private Animation mRotateSlowAnim;
    private Animation mScanLineAnimation;
    private Animation mScanLineAnimationDown;
    private Animation mRetListUpAnimation;
    private Animation mRetListDownAnimation;

    /**
     * Ad card views built by getAdData. The same View objects are added to the ad container again
     * on each refresh, so refreshAdList detaches each one from its old parent first.
     */
    private List<View> mADViewList;

    /**
     * Page identifiers for setShowPage. 1 and 2 are used while scanning, 3 and 4 when a live scan
     * finishes, and 5 and 6 when setScanState(3) shows results without a scanning phase. 7 and 8
     * are used when the risk count later crosses zero on the result page.
     */
    private static final int PAGE_SCANNING_SAFE = 1;
    private static final int PAGE_SCANNING_DANGER = 2;
    private static final int PAGE_RET_SAFE = 3;
    private static final int PAGE_RET_DANGER = 4;
    private static final int PAGE_DIRECT_SAFE = 5;
    private static final int PAGE_DIRECT_DANGER = 6;
    private static final int PAGE_SAFE_FROM_DANGER = 7;
    private static final int PAGE_DANGER_FROM_SAFE = 8;
    /**
     * Last page entered through setShowPage. initData sets it to -1 before any page is shown.
     */
    private int mPageType;

    /**
     * Exit reason sent from onDestroy. It stays "4" unless the back button sets "1", the back key
     * sets "2", or the safe-page check mark sets "3".
     */
    private String mDestroyMode = "4";
    /**
     * Highest valid group index: 1 when the scan mode is 2 and 3 otherwise. setScanState(0) loops
     * up to and including it.
     */
    private int mScanPanelMaxIndex;
    private int[] mScanPanelImageIds;
    private int[] mScanPanelScanningImageIds;
    private int[] mScanInfoLayoutIds;
    private View[] mScanInfoLayout;
    /**
     * One card per scan group, built by setScanMode. setScanResultCount writes counts by
     * groupIndex, so the presenter's group indices must stay below this array's length.
     */
    private ScanResultCard[] mScanPanelHolder;

    /**
     * These two guards make sure the scanning summary and the result-page exit are each reported
     * at most once per activity instance.
     */
    private boolean mIsReportedOutScanning = false;
    /**
     * Set to true when the scanning animation starts. It is cleared only by
     * reportScanningData("1"), which runs when a result page appears. Back handling, onPause and
     * onResume choose which event to report based on it.
     */
    private boolean mIsScanning = false;
    private boolean mIsReportedOutResultPage = false;

    private long mStartTime;

    /**
     * mNotificationClick is set by onNewIntent when the screen is reopened from the notification.
     * mNotificationShow is set when a danger result notification is posted while this activity is
     * not on top. onResume reads both to report a click or an ignore.
     */
    private boolean mNotificationClick = false;
    private boolean mNotificationShow = false;
    /**
     * True from onCreate until the window first gains focus. onResume skips its reports while it
     * is set, and onWindowFocusChanged sends the first-entry report instead.
     */
    private boolean mIsFirstIn = false;
    private boolean mIsHasBrainData;// bd广告牌
    private boolean mIsHasRisk;// 有风险
    private boolean mIsInScanningDangerPage = false; //用来判断扫描时候是否进入过危险界面
    /**
     * setScanResultChange compares against this flag, so each time the risk count crosses zero the
     * page switches only once.
     */
    private boolean mIsInRetSafePage = true; //用来判断是在哪个安全界面
    /**
     * Lets setScanState(2) run its result transition only the first time.
     */
    private boolean mIsInRetPage = false; //用来标记扫描完成后的结果页面

    /**
     * Once set, TryLeadAutoOperation returns false for the rest of this activity's life.
     */
    private boolean mUserCanceledSuperDlg = false; //用户主动取消了强效服务Dlg

    /**
     * Built lazily on first need and reused afterwards. setNoHintPrefs and getNoHintPrefs read its
     * checkbox, so they may only run once the dialog exists.
     */
    private Dialog mLeadAutoOperationDlg;
    private int mScanMode;
    private BdTextProgressBar mOneKeyHandleBtn;

    /**
     * Vertical offsets converted from 116 and 110 dip. The safe check offset is negated, so a
     * translation by it places the check above its resting position.
     */
    private int mSafeCheckMovePix;
    private int mDangerNumMovePix;
    ConfigureManager mConfigureManager;
    boolean mIsClickHandleBtn = false;
    int mCheckedRiskCardCount = 0;
    /**
     * Risk items shared with the one-key logic and passed to the presenter's handleRisks. After
     * the scan its size is shown as the risk count.
     */
    List<RiskItem> mRiskList = new ArrayList<>();

    /**
     * Set when the user accepts the lead dialog but the service setting had to be opened. onResume
     * then finishes handling the risks when the user comes back.
     */
    private boolean mNeedUninstallAppsInResume = false;
    /**
     * True when the screen is launched from the real-time scan notification. It is passed to
     * startScan and switches the safe-page wording to the real-time variants.
     */
    private boolean mJumpScanForRealTimeMonitor = false;
    /**
     * Risk count captured when a result page first appears. It is used as the cleaned count in the
     * safe wording.
     */
    private int mResultCount = 0;

    /**
     * Tap time of the one-key button. setScanResultChange uses it to report how long the list took
     * to reach the safe page.
     */
    private boolean mOneKeyBtnClicked = false;
    private long mOneKeyBtnClickedTimePoint = 0;

    /**
     * Entry type sent with result reports. "1" is the default and is restored after a report in
     * onResume, "2" means a notification click, and "3" means a launch from real-time scanning.
     */
    private String mIntoResultType = "1";

    public AVScanMainActivity() {
        // 引用注入辅助类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The start time is taken before super.onCreate and setContentView, so the durations
        // measured from it include layout inflation.
        mStartTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av_scan_main_view);
        LogUtils2.logDebug(TAG, "Antivirus Scan Activity creates");
        ScanStatReporter.reportScanPath(getIntent().getStringExtra("antivirus_start_form"));
        // Clears notification 111 whenever this screen opens. onResume does the same on every
        // return.
        NotificationHelper.cancel2(this, 111);
        if(getIntent().getBooleanExtra("real_time_scan_notify_bar", false)) {
            mJumpScanForRealTimeMonitor = true;
            mIntoResultType = "3";
        }
        mIsFirstIn = true;
        // The presenter is created before the views, but startScan runs last, after views,
        // animations, adapter and hub registration are ready, so any callback it makes finds them
        // in place.
        mAVPresenter = new AVPresenter(this, this);
        initView();
        initAnim();
        initData();
        mAVPresenter.startScan(mJumpScanForRealTimeMonitor);
    }

    private void initData() {
        mAdapter = new RiskListAdapter(this);
        mADViewList = new ArrayList<View>();
        mScanRetListView.setAdapter(mAdapter);
        mIsHasBrainData = false;
        mIsHasRisk = false;
        mPageType = -1;//-1是初始状态
        mDangerNumMovePix = DensityUtils.dipToPx(this, 116.0f);
        mSafeCheckMovePix = -DensityUtils.dipToPx(this, 110.0f);
        // Subscribes to hub subject 5 so doReceive gets ad refresh messages. onDestroy unregisters
        // from the same subject.
        ReceiverHub.getInstance(this).getSubject(5).register(this);
        mConfigureManager = ConfigureManager.getInstance(this);
        getAdData();
    }

    /**
     * Rebuilds the ad views for query id "3" without attaching them; refreshAdList does the
     * attaching. mIsHasBrainData becomes true whenever the card list is non-empty, even if no card
     * produces a view. The list is cleared first, so repeated calls do not pile up duplicates.
     */
    private void getAdData() {
        mIsHasBrainData = false;
        if (mADViewList != null) {
            mADViewList.clear();
        }
        LogUtils2.logDebug(TAG, "to get ad data");
        List<CardItem> list = BrainDataManager.getInstance(this).getCards("3");
        if (list != null && list.size() > 0) {
            mIsHasBrainData = true;
            for (CardItem cardItem : list) {
                View ad = AdManager.getInstance(this).getAdView(cardItem, null);
                if (ad != null) {
                    mADViewList.add(ad);
                }
            }
            LogUtils2.logDebug(TAG, "get ad data size " + list.size());
        }
    }

    /**
     * Replaces the container's children with the current ad views. With an empty list the
     * container is simply left empty.
     */
    private void refreshAdList() {
        mAdListLinerLayout.removeAllViews();
        if (mADViewList != null && mADViewList.size() > 0) {
            for (View view : mADViewList) {
                // Android refuses to add a child that already has a parent. These views may still
                // be attached from an earlier refresh, so each one is detached first.
                removeViewParent(view);
                mAdListLinerLayout.addView(view);
            }
            LogUtils2.logDebug(TAG, "add ad view size " + mADViewList.size());
        }
    }

    /**
     * Looks up every view used by the pages and wires the click listeners and the list's swipe and
     * menu listeners.
     */
    private void initView() {
        ImageButton backBtn = (ImageButton) findViewById(R.id.activity_back_btn);
        mScanProgressText = (TextView) findViewById(R.id.scanning_progress_text);
        mScanningRetNumText = (BdFontTextView) findViewById(R.id.ret_risk_num_while_scanning);
        mScanRetSafeCheck = (ImageView) findViewById(R.id.scan_ret_safe_check);
        mScanRetSafeCheck.setOnClickListener(this);
        mScanningSmallFindDangerText = (TextView) findViewById(R.id.small_text_find_risks);
        mDefaultPicture = findViewById(R.id.ad_default_pic);
        mBlankSpace = (LinearLayout) findViewById(R.id.blank_space);
        mScanRetSafeViceText = (TextView) findViewById(R.id.scan_ret_safe_vice_text);
        mScanRetSafeWithOutBrainLayout = (LinearLayout) findViewById(R.id.ret_safe_2);
        mScanRetSafeHasBrainViceText = (TextView) findViewById(R.id.ret_safe_vice_brain_text);
        mScanRetSafeViceUnitText = (TextView) findViewById(R.id.scan_ret_safe_vice_unit_text);
        mScanRetSafeViceNumText = (TextView) findViewById(R.id.scan_ret_safe_vice_num_text);
        mScanRetDangerViceText = (TextView) findViewById(R.id.scan_ret_danger_vice_text);
        mScanRetDangerTwoLineText = (TextView) findViewById(R.id.scan_ret_danger_vice_2_text);
        mScanRetNumText = (BdFontTextView) findViewById(R.id.scan_ret_risk_num_text);
        backBtn.setOnClickListener(this);
        mScanRetListView = (ListViewForScrollView) findViewById(R.id.risk_list_view);

        mScanningPage = (LinearLayout) findViewById(R.id.scanning_page);
        mScanRetDangerPage = (LinearLayout) findViewById(R.id.scan_ret_danger_page);
        mScanMainPage = (FrameLayout) findViewById(R.id.scan_main_page);
        mScanRetSafePage = (FrameLayout) findViewById(R.id.scan_ret_safe_page);

        mScanLightUpView = (ImageView) findViewById(R.id.top_scan_line);
        mScanLightDownView = (ImageView) findViewById(R.id.bottom_scan_line);
        mMobiusCircle = (ImageView) findViewById(R.id.scanning_mobius_circle);
        mScanSafeMobiusCircle = (ImageView) findViewById(R.id.scan_safe_mobius_circle);

        mRetAdScrollView = (ScrollView) findViewById(R.id.scan_ret_ad_scroll_view);
        mAdListLinerLayout = (LinearLayout) findViewById(R.id.ret_ad_list);
        mOneKeyHandleBtn = (BdTextProgressBar) findViewById(R.id.one_key_handle);
        mOneKeyHandleBtn.setTextWithColor(getString(R.string.av_content_one_key_handle_enabled),
                ContextCompat.getColor(this, R.color.av_main_page_button_text_enabled));
        mOneKeyHandleBtn.setOnClickListener(this);

        //初始界面是扫描中
        mScanningPage.setVisibility(View.VISIBLE);
        mScanRetDangerPage.setVisibility(View.INVISIBLE);
        mScanRetSafePage.setVisibility(View.INVISIBLE);

        AVScanMenuCreator menuCreator = new AVScanMenuCreator(this);
        mScanRetListView.setMenuCreator(menuCreator);
        mScanRetListView.setOnMenuItemClickListener(new RiskMenuClickListener(this));
        mScanRetListView.setOnSwipeDeleteListener(new SwipeDeleteFinishListener(this));
        mScanRetListView.setOnSwipeListener(new SwipeEndListener(this));
        mScanRetListView.setOnSwipeLengthChangeListener(new SwipeAlphaListener(this));
    }

    /**
     * Toasts only for type 3 items whose file path no longer exists. Every other type shows
     * nothing.
     */
    final void showIsFileRemoved(RiskItem item) {
        if (item.type == 3) {
            if (!FileUtils2.exists(item.filePath)) { // 文件已不存在
                Toast.makeText(getApplicationContext(), getString(R.string.av_remove_item), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gives ignore feedback. A type 3 item toasts only when its file is gone, a type 4 item always
     * toasts, and other types stay silent.
     */
    final void showToast(RiskItem item) {
        if (item.type == 3) {
            if (!FileUtils2.exists(item.filePath)) {
                Toast.makeText(getApplicationContext(), getString(R.string.av_ignore_toast), Toast.LENGTH_SHORT).show();
            }
        } else if (item.type == 4) {
            Toast.makeText(getApplicationContext(), getString(R.string.av_body_ignore_toast), Toast.LENGTH_SHORT).show();
        }
    }

    private void initAnim() {
        mRotateSlowAnim = AnimationUtils.loadAnimation(this, R.anim.av_scan_mobius_rotation);
        mRetListUpAnimation = AnimationUtils.loadAnimation(this, R.anim.av_ret_ad_anim_up);
        mScanLineAnimation = AnimationUtils.loadAnimation(this, R.anim.av_ret_scan_line_up);
        mScanLineAnimationDown = AnimationUtils.loadAnimation(this, R.anim.av_ret_scan_line_down);
        mRetListDownAnimation = AnimationUtils.loadAnimation(this, R.anim.av_ret_ad_anim_down);
    }

    /**
     * Runs on every return to the screen. It settles any pending notification report, sends
     * re-entry statistics, and resumes deferred one-key handling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both flags set means the user came back through the posted notification. If only the
        // show flag is set, the user returned some other way, so the notification is reported as
        // ignored and cancelled.
        if (mNotificationClick && mNotificationShow) {
            mNotificationClick = false;
            mNotificationShow = false;
            ScanStatReporter.reportNotificationClick();
        } else if (!mNotificationClick && mNotificationShow) {
            ScanStatReporter.reportNotificationIgnored();
            mNotificationShow = false;
            NotificationHelper.cancel2(this, 2);
        }
        // Skipped on the first resume, which onWindowFocusChanged covers. On later resumes, a
        // running scan is reported as a scan start and a finished one as a result view. The entry
        // type is reset to "1" after a result view so a later plain return is not counted as a
        // notification visit.
        if (!mIsFirstIn) {
            if (mIsScanning) {
                ScanStatReporter.reportScanStarted();
            } else {
                ScanStatReporter.reportScanSettings(mIsHasBrainData, mIsHasRisk, true, mIntoResultType);
                mIntoResultType = "1";
            }
            // Re-attaches the ad views, which doReceive may have rebuilt while the screen was
            // away.
            refreshAdList();
        }
        // Picks up the handling that the lead dialog's OK button deferred. It reports whether the
        // service is now enabled, then passes the risks to the presenter in either case.
        if(mNeedUninstallAppsInResume) {
            mNeedUninstallAppsInResume = false;
            // 关闭弹层
            BroadcastUtils.sendInternal(this, new Intent("action.acc.accessibility.close.window"));
            boolean isQxEnable = SuperAccPrefs.isSuperAccEnabled(this);
            if (isQxEnable) {
                ScanStatReporter.reportSuperAccEnabled();
                ScanStatReporter.reportMessage("1");
            } else {
                ScanStatReporter.reportMessage("2");
            }
            mAVPresenter.handleRisks(this, mRiskList);
        }
        NotificationHelper.cancel2(this, 111);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus after creation ends the first-entry phase and reports the time from
        // onCreate until the window became usable.
        if (mIsFirstIn && hasFocus) {
            mIsFirstIn = false;
            NotificationHelper.cancel2(this, 2);
            ScanStatReporter.reportScanDuration(System.currentTimeMillis() - this.mStartTime);
            LogUtils2.logDebug(TAG, "onWindow get Focus time:" + (System.currentTimeMillis() - mStartTime));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils2.logDebug(TAG, "onNewIntent");
        // Only records where the new intent came from, for onResume's next report. If both extras
        // are set, the notification branch wins and the real-time extra is ignored.
        if (intent.getBooleanExtra("notification_start", false)) {
            LogUtils2.logDebug(TAG, "onResume by notification");
            mNotificationClick = true;
            mIntoResultType = "2";
        } else if(intent.getBooleanExtra("real_time_scan_notify_bar", false)) {
            LogUtils2.logDebug(TAG, "start by real time");
            mIntoResultType = "3";
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the result animations, releases the presenter, reports the exit mode and drops the
        // hub subscription.
        endAVRetAnim();
        mAVPresenter.release();
        ScanStatReporter.reportScanResult(mDestroyMode);
        ReceiverHub.getInstance(this).getSubject(5).unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The scanning summary goes out with type "4" unless it was already sent. The result-page
        // exit is reported only after a result page has ended the scanning phase.
        reportScanningData("4");
        if(!mIsScanning) {
            reportOutResultPage("4");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first press of the back key, when the repeat count is 0. It reports by
        // phase, cancels the scan, clears keep-screen-on and records exit mode "2". The event is
        // still passed to super so the normal back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mIsScanning) {
                reportScanningData("3");
            } else {
                reportOutResultPage("2");
            }
            mAVPresenter.cancelScan();
            stopScreenLight();
            mDestroyMode = "2";
        }
        return super.onKeyDown(keyCode, event);
    }

    /*********************************************************************
     *
     *                           杀毒回调
     *
     *********************************************************************/

    // 扫描过程中，发现带风险的数量
    @Override
    public void setScanResultCount(final int totalCount, int groupIndex, int itemCount) {
        // The first positive total switches the scanning page to danger, and
        // mIsInScanningDangerPage stops it from switching again. For example, totals 0, 0, 1, 2
        // switch on the third call only. Both counters always receive the total, and the card at
        // groupIndex receives that group's count.
        if (totalCount > 0) {
            if(!mIsInScanningDangerPage) {
                setShowPage(PAGE_SCANNING_DANGER);
            }
            mIsInScanningDangerPage = true;
            mIsHasRisk = true;
        }
        mScanRetNumText.setText(String.valueOf(totalCount));
        mScanningRetNumText.setText(String.valueOf(totalCount));
        mScanPanelHolder[groupIndex].setCount(itemCount);
        LogUtils2.logDebug(TAG, "total risk count:" + totalCount + " item risk count:" + itemCount);
    }

    /**
     * Sets the danger result counter to the current size of the risk list.
     */
    public void updateScanResult() {
        mScanRetNumText.setText(String.valueOf(mRiskList.size()));
    }

    /**
     * Responds to risk-count changes after the scan and ignores calls made during scanning. For
     * example, on the danger page a call with 0 switches to the safe page and sets
     * mIsInRetSafePage, so a second 0 changes nothing. A later call with 1 switches back to
     * danger.
     */
    @Override
    public void setScanResultChange(int riskCount) {
        if (!mIsScanning) {
            if (riskCount == 0 && !mIsInRetSafePage) {
                // 切换到安全结果页
                setShowPage(PAGE_SAFE_FROM_DANGER);
                // When the switch follows a one-key tap, the delay since the tap is reported and
                // the tap flag is cleared so it is reported only once.
                if (mOneKeyBtnClicked) {
                    ScanStatReporter.reportDelay(System.currentTimeMillis() - mOneKeyBtnClickedTimePoint);
                    mOneKeyBtnClicked = false;
                }
                LogUtils2.logDebug(TAG, "go in safe page from danger");
                mIsInRetSafePage = true;
                mIsHasRisk = false;
                resetSafeViceWording(AvSettings.getLastScanCount(this), mResultCount);
            }
            if (riskCount != 0 && mIsInRetSafePage) {
                // 切换到有风险结果页
                setShowPage(PAGE_DANGER_FROM_SAFE);
                LogUtils2.logDebug(TAG, "go in direct danger page from safe page");
                mIsInRetSafePage = false;
                mIsHasRisk = true;
                resetDangerViceWording(AvSettings.getLastScanCount(this));
            }
            // The list reloads its data unless mIsClickHandleBtn is set. The counter is refreshed
            // from mRiskList in either case.
            if (!mIsClickHandleBtn) {
                refreshRetList(true);
            }
            mScanRetNumText.setText(String.valueOf(mRiskList.size()));
        }
    }

    /**
     * Chooses one of four strings, depending on whether anything was cleaned and whether the
     * launch came from real-time monitoring. For example, resultCount 0 on a normal launch gives
     * av_ret_safe_vice_text with scanCount. The chosen text always goes to the ad-layout line and
     * is saved so setSafeViceLastWording can reuse it.
     */
    private void resetSafeViceWording(int scanCount, int resultCount) {
        String viceWord;
        if (resultCount == 0) {
            if (mJumpScanForRealTimeMonitor) {
                viceWord = getString(R.string.scan_result_vice_real_time_monitor_text);
            } else {
                viceWord = getString(R.string.av_ret_safe_vice_text, scanCount);
            }
        } else {
            if (mJumpScanForRealTimeMonitor) {
                viceWord = getString(R.string.scan_result_vice_real_time_monitor_clean_text, resultCount);
            } else {
                viceWord = getString(R.string.av_ret_safe_vice_clean_text, scanCount, resultCount);
            }
        }
        // In the layout without ads, real-time launches show the chosen text alone with the number
        // hidden. Normal launches show a fixed line, the unit and the separate scan count.
        if (mJumpScanForRealTimeMonitor) {
            mScanRetSafeViceText.setText(viceWord);
            mScanRetSafeViceUnitText.setVisibility(View.GONE);
            mScanRetSafeViceNumText.setVisibility(View.GONE);
        } else {
            mScanRetSafeViceText.setText(getString(R.string.av_ret_safe_clean_text));
            mScanRetSafeViceUnitText.setVisibility(View.VISIBLE);
            mScanRetSafeViceNumText.setVisibility(View.VISIBLE);

        }
        mScanRetSafeHasBrainViceText.setText(viceWord);
        AvSettings.setLastSafePageViceText(this, viceWord);
        mScanRetSafeViceNumText.setText(String.valueOf(scanCount));
    }

    private void resetDangerViceWording(int scanCount) {
        String viceWord = getString(R.string.av_ret_danger_vice_text, scanCount);
        mScanRetDangerViceText.setText(viceWord);
    }

    /**
     * Central page switch. Each case records mPageType and applies that page's visibility,
     * background, ad list, reports and screen flag. Pages 3 and 4 also save the finish time and
     * send the scanning summary as "1", which ends the scanning phase.
     */
    private void setShowPage(int type) {
        switch (type) {
            case PAGE_SCANNING_SAFE:
                ScanStatReporter.reportScanStarted();
                // Keep-screen-on starts with the scanning page. It is cleared when a result page
                // is reached or the user leaves.
                keepScreenLight();
                mPageType = PAGE_SCANNING_SAFE;
                LogUtils2.logDebug(TAG, " into PAGE_SCANNING_SAFE");
                break;
            case PAGE_SCANNING_DANGER:
                LogUtils2.logDebug(TAG, " into PAGE_SCANNING_DANGER");
                mPageType = PAGE_SCANNING_DANGER;
                showScanningBgColorAnimator();
                break;
            case PAGE_RET_SAFE:
                mPageType = PAGE_RET_SAFE;
                AvSettings.setLastFinishScanTime(this, System.currentTimeMillis());
                LogUtils2.logDebug(TAG, " into PAGE_RET_SAFE:" + (System.currentTimeMillis() - mStartTime));
                mScanMainPage.setBackgroundResource(R.drawable.av_ret_purple_bg);
                reportScanningData("1");
                ScanStatReporter.reportScanSettings(mIsHasBrainData, mIsHasRisk, false, "null");
                refreshAdList();
                stopScreenLight();
                showAdViewList();
                break;
            case PAGE_RET_DANGER:
                mPageType = PAGE_RET_DANGER;
                AvSettings.setLastFinishScanTime(this, System.currentTimeMillis());
                LogUtils2.logDebug(TAG, " into PAGE_RET_DANGER:" + (System.currentTimeMillis() - mStartTime));
                ScanStatReporter.reportScanSettings(mIsHasBrainData, mIsHasRisk, false, "null");
                mScanMainPage.setBackgroundResource(R.drawable.av_ret_danger_bg);
                reportScanningData("1");
                stopScreenLight();
                // The result notification is posted only when this activity is not in front. It is
                // also marked as shown so onResume can report a click or an ignore.
                if (!ActivityUtils.isTopActivity(AVScanMainActivity.class.getName(), this)) {
                    NotificationPresets.showAntivirusNotification(AVScanPolicy.getScanIntervalMs(this));
                    ScanStatReporter.reportNotificationShown();
                    mNotificationShow = true;
                }
                hideAdViewList();
                break;
            case PAGE_DIRECT_SAFE://一进来是安全
                mPageType = PAGE_DIRECT_SAFE;
                LogUtils2.logDebug(TAG, " into PAGE_DIRECT_SAFE:" + (System.currentTimeMillis() - mStartTime));
                ScanStatReporter.reportScanSettings(mIsHasBrainData, mIsHasRisk, false, "null");
                // The direct pages skip the scanning phase, so they hide the scanning page
                // immediately and set up the result layout with no entrance animation.
                mScanningPage.setVisibility(View.INVISIBLE);
                mScanMainPage.setBackgroundResource(R.drawable.av_ret_purple_bg);
                refreshAdList();
                layoutSafeRet();
                showAdViewList();
                break;
            case PAGE_DIRECT_DANGER://一进来是危险
                mPageType = PAGE_DIRECT_DANGER;
                LogUtils2.logDebug(TAG, " into PAGE_DIRECT_DANGER:" + (System.currentTimeMillis() - mStartTime));
                ScanStatReporter.reportScanSettings(mIsHasBrainData, mIsHasRisk, true, mIntoResultType);
                mScanningPage.setVisibility(View.INVISIBLE);
                mScanRetSafePage.setVisibility(View.INVISIBLE);
                mScanRetDangerPage.setVisibility(View.VISIBLE);
                mRetAdScrollView.setVisibility(View.VISIBLE);
                mScanMainPage.setBackgroundResource(R.drawable.av_ret_danger_bg);
                refreshAdList();
                hideAdViewList();
                break;
            case PAGE_SAFE_FROM_DANGER://从危险界面到安全界面
                mPageType = PAGE_SAFE_FROM_DANGER;
                LogUtils2.logDebug(TAG, " into PAGE_SAFE_FROM_DANGER:" + (System.currentTimeMillis() - mStartTime));
                // The entrance animation depends on whether ad data exists, and layoutSafeRet then
                // fixes the final positions and visibilities for that case.
                showDangerToSafePageAnimal(mIsHasBrainData);
                mScanMainPage.setBackgroundResource(R.drawable.av_ret_purple_bg);
                refreshAdList();
                layoutSafeRet();
                showAdViewList();
                break;
            case PAGE_DANGER_FROM_SAFE://从安全界面到危险界面
                mPageType = PAGE_DANGER_FROM_SAFE;
                LogUtils2.logDebug(TAG, " into PAGE_DANGER_FROM_SAFE");
                // Moves from the safe page to the danger page with plain visibility changes, with
                // no animation, and hides the ads behind the blank space.
                mScanRetSafePage.setVisibility(View.INVISIBLE);
                mScanRetDangerPage.setVisibility(View.VISIBLE);
                mRetAdScrollView.setVisibility(View.VISIBLE);
                mScanMainPage.setBackgroundResource(R.drawable.av_ret_danger_bg);
                hideAdViewList();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the background animator set from GarbageAnimations for the main page, attaches an end
     * listener, and starts it the first time a risk appears during scanning.
     */
    private void showScanningBgColorAnimator() {
        AnimatorSet animatorset = GarbageAnimations.createShowAnimatorSet(this, mScanMainPage);
        animatorset.addListener(new ScanEndAnimatorListener(this));
        animatorset.start();
    }

    /**
     * Posts notifyChange to the UI thread, so it can be requested from any thread. Passing true
     * also reloads the adapter's data.
     */
    private void refreshRetList(boolean isRefreshData) {
        runOnUiThread(new NotifyChangeRunnable(this, isRefreshData));
    }

    /**
     * Marks the scanning phase and starts the rotating circle and both scan lines.
     * endAVScanningAnim stops all three and hides the lines again.
     */
    private void startAVScanningAnim() {
        mIsScanning = true;

        mScanLightUpView.setVisibility(View.VISIBLE);
        mScanLightDownView.setVisibility(View.VISIBLE);
        mMobiusCircle.startAnimation(mRotateSlowAnim);
        mScanLightUpView.startAnimation(mScanLineAnimation);
        mScanLightDownView.startAnimation(mScanLineAnimationDown);
    }

    private void endAVScanningAnim() {
        mMobiusCircle.clearAnimation();
        mScanLightUpView.clearAnimation();
        mScanLightDownView.clearAnimation();
        mScanLightUpView.setVisibility(View.INVISIBLE);
        mScanLightDownView.setVisibility(View.INVISIBLE);
    }

    /**
     * Danger result entrance: the number sequence plays while the ad area slides up.
     */
    private void startAVRetAnim() {
        showDangerResultAnimWithoutList();
        mRetAdScrollView.startAnimation(mRetListUpAnimation);
    }

    /**
     * With ad data, the check mark animates and the ad list slides up after the 200 ms offset.
     * Without ad data, only the check mark and the scan count fade in.
     */
    private void startAVSafeAnim() {
        if (mIsHasBrainData) {
            mScanRetSafeWithOutBrainLayout.setVisibility(View.GONE);
            mRetAdScrollView.setVisibility(View.VISIBLE);
            mScanRetSafeHasBrainViceText.setVisibility(View.VISIBLE);
            showSafeResultAnimWithList();
            mRetListUpAnimation.setStartOffset(200);
            mRetAdScrollView.startAnimation(mRetListUpAnimation);
        } else {
            mScanRetSafeWithOutBrainLayout.setVisibility(View.VISIBLE);
            mScanRetSafeHasBrainViceText.setVisibility(View.GONE);
            showSafeResultAnimWithoutList();
        }
    }

    private void endAVRetAnim() {
        mScanRetNumText.clearAnimation();
        mMobiusCircle.clearAnimation();
        mScanProgressText.clearAnimation();
        mRetAdScrollView.clearAnimation();
    }

    private void endAVScan() {}

    /***
     * 根据mScanMode和上次的扫描模式刷新提示文字
     * @param lastMode  设置中的扫描模式
     * @param curMode  本次扫描模式
     */
    private void determineProgressTextBeforeScan(int lastMode, int curMode) {
        // Shows the plain scanning message by default. It names the new mode only when the
        // settings mode is 1 and a stored earlier mode, other than 0, differs from this scan's
        // mode. For example, stored 2 with current 3 gives the full-scan wording, while stored 0
        // keeps the default. The mode is stored afterwards, so the next scan compares against this
        // one.
        mScanProgressText.setText(getString(R.string.av_progress_scanning_message));
        if (lastMode == 1) {
            int lastScanMode = AvSettings.getLastScanMode(this);
            // 第一次上次扫描模式为0
            // 根据上次的扫描模式和此次扫描模式来确定提示文字
            if (lastScanMode != curMode && lastScanMode != 0) {
                String settingsTip = "";
                if (curMode == 2) {
                    settingsTip = getString(R.string.av_progress_scan_mode_quick_message);
                } else if (curMode == 3) {
                    settingsTip = getString(R.string.av_progress_scan_mode_full_message);
                }
                mScanProgressText.setText(getString(R.string.av_progress_scan_mode_changed_message, settingsTip));
            }
        }
        AvSettings.setLastScanMode(this, mScanMode);
    }

    @Override
    public void setScanState(int state) {
        // Moves between phases by state code: 0 starts scanning, 2 ends a live scan on a result
        // page, and 3 shows a result page directly. Any other code is ignored.
        switch (state) {
            case 0:
                // Relies on setScanMode having already filled the panel arrays that the loop below
                // reads.
                determineProgressTextBeforeScan(AvSettings.getScanMode(this), mScanMode);
                setShowPage(PAGE_SCANNING_SAFE);
                startAVScanningAnim();
                for (int i = 0; i <= mScanPanelMaxIndex; i++) {
                    mScanPanelHolder[i].showResult(mScanPanelImageIds[i]);
                }
                break;
            case 2:
                // Runs only the first time state 2 arrives. The count is parsed from the counter
                // text, so that text must hold a plain integer, as written by setScanResultCount.
                if (!mIsInRetPage) {
                    mIsInRetPage = true;
                    endAVScanningAnim();
                    mResultCount = Integer.parseInt(mScanRetNumText.getText().toString());
                    if (mResultCount > 0) {//如果风险数大于0，显示风险页面
                        mIsInRetSafePage = false;
                        mIsHasRisk = true;
                        mScanRetNumText.setText(String.valueOf(mResultCount));
                        startAVRetAnim();
                        setShowPage(PAGE_RET_DANGER);
                        resetDangerViceWording(AvSettings.getLastScanCount(this));
                    } else {//如果风险为0，显示安全页面
                        mIsInRetSafePage = true;
                        mIsHasRisk = false;
                        startAVSafeAnim();
                        setShowPage(PAGE_RET_SAFE);
                        resetSafeViceWording(AvSettings.getLastScanCount(this), mResultCount);
                    }
                    // Refreshes the list view without reloading its data once the result page is
                    // chosen.
                    refreshRetList(false);
                }
                break;
            case 3:
                // Case 3 counts mRiskList instead of the counter text. runOnUiThread runs the
                // refresh at once when already on the UI thread, so in that case the list is
                // refreshed before its size is read.
                refreshRetList(true);
                mResultCount = mRiskList.size();
                if (mResultCount > 0) {//如果风险数大于0，显示风险页面
                    mIsInRetSafePage = false;
                    mIsHasRisk = true;
                    mScanRetNumText.setText(String.valueOf(mResultCount));
                    setShowPage(PAGE_DIRECT_DANGER);
                    resetDangerViceWording(AvSettings.getLastScanCount(this));
                } else {//如果风险为0，显示安全页面
                    mIsInRetSafePage = true;
                    mIsHasRisk = false;
                    setShowPage(PAGE_DIRECT_SAFE);
                    // Real-time launches build fresh wording. Other launches reuse the text saved
                    // after the last scan.
                    if (mJumpScanForRealTimeMonitor) {
                        resetSafeViceWording(AvSettings.getLastScanCount(this), mResultCount);
                    } else {
                        setSafeViceLastWording();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the wording saved by the last resetSafeViceWording together with the stored scan
     * count. If nothing has been saved yet, it builds fresh wording, which also saves it.
     */
    private void setSafeViceLastWording() {
        String viceWordDirect = AvSettings.getLastSafePageViceText(this);
        if (viceWordDirect != null) {
            mScanRetSafeHasBrainViceText.setText(viceWordDirect);
            mScanRetSafeViceNumText.setText(String.valueOf(AvSettings.getLastScanCount(this)));
        } else {
            resetSafeViceWording(AvSettings.getLastScanCount(this), mResultCount);
        }
    }

    @Override
    public void setScanCaption(String text) {
        mScanProgressText.setText(getString(R.string.av_progress_holder_message, text));
    }

    /**
     * Mode 2 builds two groups and any other value builds four. The layout ids, images and titles
     * must line up by index, and the titles array must have at least as many entries as there are
     * groups.
     */
    @Override
    public void setScanMode(int scanMode) {
        mScanMode = scanMode;
        String[] titles;
        if (scanMode == 2) {
            mScanPanelMaxIndex = 1;
            mScanInfoLayoutIds = new int[]{R.id.unzip_info_layout, R.id.installed_info_layout};
            mScanInfoLayout = new View[2];
            mScanPanelHolder = new ScanResultCard[2];
            mScanPanelImageIds = new int[]{R.drawable.will_scan_apk, R.drawable.will_scan_app};
            mScanPanelScanningImageIds = new int[]{R.drawable.already_scan_apk, R.drawable.already_scan_app};
            titles = getResources().getStringArray(R.array.panel_titles_quick_scan);
        } else {
            mScanPanelMaxIndex = 3;
            mScanInfoLayoutIds = new int[]{R.id.unzip_info_layout, R.id.export_info_layout, R.id.installed_info_layout, R.id.backup_info_layout};
            mScanInfoLayout = new View[4];
            mScanPanelHolder = new ScanResultCard[4];
            mScanPanelImageIds = new int[]{R.drawable.will_scan_apk, R.drawable.will_scan_app, R.drawable.will_scan_mm, R.drawable.will_scan_backup};
            mScanPanelScanningImageIds = new int[]{R.drawable.already_scan_apk, R.drawable.already_scan_app, R.drawable.already_scan_mm, R.drawable.already_scan_backup};
            titles = getResources().getStringArray(R.array.panel_titles_full_scan);
        }
        // Makes each group's info layout visible and wraps it in a card. The layouts of groups not
        // used in quick mode keep their visibility from the XML.
        for (int i = 0; i < mScanPanelHolder.length; i++) {
            mScanInfoLayout[i] = findViewById(mScanInfoLayoutIds[i]);
            mScanInfoLayout[i].setVisibility(View.VISIBLE);
            mScanPanelHolder[i] = new ScanResultCard(titles[i], mScanPanelImageIds[i], mScanInfoLayout[i]);
        }
    }

    private void removeViewParent(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void doReceive(Context context, Intent intent) {
        // Rebuilds the ad views when the message carries query id "3". They appear on screen at
        // the next refreshAdList, for example in onResume or on a page switch.
        if (intent.getStringExtra("brain_query_id").equals("3")) {
            getAdData();
        }
    }

    /**
     * @param view 任意界面上的任意view
     */
    @Override
    public void onClick(View view) {
        // Shared click handler for this screen and the lead dialog.
        switch (view.getId()) {
            case R.id.activity_back_btn://返回按钮
                // The back button reports by phase, cancels the scan, records exit mode "1" and
                // leaves through onBackPressed.
                if (mIsScanning) {
                    reportScanningData("2");
                } else {
                    reportOutResultPage("1");
                }
                mAVPresenter.cancelScan();
                mDestroyMode = "1";
                stopScreenLight();
                onBackPressed();
                break;
            case R.id.scan_ret_safe_check://安全结果页的对勾
                // With ad data, tapping the check mark keeps the screen open. The exit report "3"
                // is sent in either case, at most once per activity.
                if (!mIsHasBrainData) {
                    mDestroyMode = "3";
                    onBackPressed();
                }
                reportOutResultPage("3");
                break;
            case R.id.one_key_handle:
                mOneKeyBtnClicked = true;
                mOneKeyBtnClickedTimePoint = System.currentTimeMillis();
                oneKeyHandleRisks(mRiskList);
                break;
            // Tapping the row flips the checkbox, so the whole row works as the checkbox's label.
            case R.id.layout_dont_hint_lead_superacc:
                CheckBox chBxDontHint = (CheckBox) mLeadAutoOperationDlg.findViewById(R.id.cb_dont_hint_lead_superacc);
                boolean isChecked = chBxDontHint.isChecked();
                chBxDontHint.setChecked(!isChecked);
                break;
            case R.id.btn_enable_superacc_cancel:// 取消按钮
                // Cancel saves the opt-out if it is checked and remembers the refusal for this
                // activity. It then handles the risks without the service.
                setNoHintPrefs();
                mLeadAutoOperationDlg.dismiss();
                mUserCanceledSuperDlg = true;
                ScanStatReporter.reportPair(getNoHintPrefs(), false);
                ScanStatReporter.reportMessage("2");
                LogUtils2.logVerbose(TAG, "不开启强效服务");
                mAVPresenter.handleRisks(AVScanMainActivity.this, mRiskList);
                break;
            case R.id.btn_enable_superacc_ok://确定开启按钮
                // OK saves the opt-out, then either handles the risks at once if the service is
                // already on, or defers them to onResume after the settings screen.
                setNoHintPrefs();
                mLeadAutoOperationDlg.dismiss();
                ScanStatReporter.reportPair(getNoHintPrefs(), true);
                if (beginToGuideQiangxiao(this)) {
                    LogUtils2.logVerbose(TAG, "直接开启强效服务，进行卸载任务");
                    mAVPresenter.handleRisks(AVScanMainActivity.this, mRiskList);
                    ScanStatReporter.reportMessage("1");
                } else {
                    LogUtils2.logVerbose(TAG, "跳转开启强效服务，等待resume处理");
                    mNeedUninstallAppsInResume = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 尝试着进行强效操作的引导
     * @return true，弹层已经打开，false，弹层没有打开，一般是不需要弹层
     */
    private boolean TryLeadAutoOperation() {
        // Returns false once the user has cancelled the dialog in this activity.
        if (mUserCanceledSuperDlg) {
            return false;
        }
        boolean isQxEnable = SuperAccPrefs.isSuperAccEnabled(this);
        boolean isNeverLeadAutoOpt = AvSettings.isNeverLeadAutoOpt(this);
        // Sends "1" when the service is already on, and "2" when it is off but the user chose
        // never to be asked. Both paths return false.
        if (isQxEnable) {
            ScanStatReporter.reportMessage("1");
        }
        if (isNeverLeadAutoOpt && !isQxEnable) {
            ScanStatReporter.reportMessage("2");
        }
        // The dialog is shown only when the service is off and the user has not opted out.
        // Returning true tells the caller that handling now waits for the dialog's buttons.
        if (!isQxEnable && !isNeverLeadAutoOpt) {
            if (mLeadAutoOperationDlg == null) {
                mLeadAutoOperationDlg = new Dialog(this, R.style.UtilBusinessDialog);
                View view = getLayoutInflater().inflate(R.layout.av_operation_window, null);
                mLeadAutoOperationDlg.setContentView(view);
                view.findViewById(R.id.btn_enable_superacc_cancel).setOnClickListener(this);
                view.findViewById(R.id.btn_enable_superacc_ok).setOnClickListener(this);
                view.findViewById(R.id.layout_dont_hint_lead_superacc).setOnClickListener(this);
                mLeadAutoOperationDlg.setOnKeyListener(new BackKeyListener(this, view));
            }
            mLeadAutoOperationDlg.show();
            ScanStatReporter.reportLeadDialogShown();
            return true;
        }
        return false;
    }

    /**
     * 一键处理,判断选择的风险项是否是有卸载风险,如果有,则尝试着执行引导
     * @param mRiskList 安全卫士扫描结果
     */
    private void oneKeyHandleRisks(List<RiskItem> mRiskList) {
        // Calls TryLeadAutoOperation for each selected item of type 1 or 2 and stops at the first
        // call that opens the dialog. Each call sends its own report. If the dialog opens,
        // handling waits for its buttons; otherwise the risks go to the presenter right away.
        boolean needShowLeadAutoUninstallDlg = true;
        boolean hasThreatItem = false;
        for (RiskItem riskItem : mRiskList) {
            if((riskItem.type == 2 || riskItem.type == 1) && riskItem.selected) {
                boolean hasTriedLeadDlg = TryLeadAutoOperation();
                hasThreatItem = true;
                if(hasTriedLeadDlg) {
                    needShowLeadAutoUninstallDlg = false;
                    break;
                }
            }
        }
        // Sends "2" when a threat item is selected after an earlier refusal, and "3" when no
        // selected threat item exists.
        if (mUserCanceledSuperDlg && hasThreatItem) {
            ScanStatReporter.reportMessage("2");
        }
        if (needShowLeadAutoUninstallDlg) {
            if (!hasThreatItem) {
                ScanStatReporter.reportMessage("3");
            }
            mAVPresenter.handleRisks(this, mRiskList);
        }
    }

    /**
     * @return true 强效服务已开启
     */
    private boolean beginToGuideQiangxiao(Activity activity) {
        // Passes the call to the receiver singleton. A false result makes the OK handler defer
        // handling to onResume.
        AccessibilityConnectReceiver accessibilityConnectReceiver = AccessibilityConnectReceiver.getInstance(this);
        return accessibilityConnectReceiver.startAccessibilitySetting(activity);
    }

    /**
     * Saves the opt-out only when the box is checked. Leaving it unchecked never clears an opt-out
     * saved earlier.
     */
    private void setNoHintPrefs() {
        CheckBox chBxDontHint = (CheckBox) mLeadAutoOperationDlg.findViewById(R.id.cb_dont_hint_lead_superacc);
        boolean isChecked = chBxDontHint.isChecked();
        if (isChecked) {
            AvSettings.setNeverLeadAutoOpt(this, true);
        }
    }

    private boolean getNoHintPrefs() {
        CheckBox chBxDontHint = (CheckBox) mLeadAutoOperationDlg.findViewById(R.id.cb_dont_hint_lead_superacc);
        return chBxDontHint.isChecked();
    }

    /**
     * Besides enabling or disabling the button, swaps its label and color between the enabled
     * wording and the clean wording.
     */
    final void setOneBtnEnabled(boolean isEnabled) {
        mOneKeyHandleBtn.setEnabled(isEnabled);
        if (isEnabled) {
            mOneKeyHandleBtn.setTextWithColor(getString(R.string.av_content_one_key_handle_enabled),
                    ContextCompat.getColor(this, R.color.av_main_page_button_text_enabled));
        } else {
            mOneKeyHandleBtn.setTextWithColor(getString(R.string.av_content_one_key_handle_clean),
                    ContextCompat.getColor(this, R.color.av_main_page_button_text_disabled));
        }
    }

    /**
     * Reached through refreshRetList on the UI thread. The list height is recomputed from its
     * children after the data reload and before the adapter notifies its observers.
     */
    final void notifyChange(boolean isRefreshData) {
        mAdapter.refreshRiskList(isRefreshData);
        ListViewForScrollView.setListViewHeightBasedOnChildren(mScanRetListView);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 第一次 从扫描到检测到隐患 无广告
     */
    private void showDangerResultAnimWithoutList() {
        // Hides the subtitle and moves the number and the second line down by mDangerNumMovePix
        // before the sequence starts.
        mScanRetDangerViceText.setAlpha(0.0f);
        mScanRetNumText.setTranslationY(mDangerNumMovePix);
        mScanRetDangerTwoLineText.setTranslationY(mDangerNumMovePix);

        ValueAnimator mobiusFade = ValueAnimator.ofFloat(1.0f, 0.0f);
        mobiusFade.setTarget(mMobiusCircle);
        mobiusFade.setDuration(400);
        mobiusFade.addUpdateListener(new ScanFadeListener(this));
        mobiusFade.addListener(new RiskCountSetListener(this));

        ValueAnimator numSlideUp = ValueAnimator.ofFloat(mDangerNumMovePix, mDangerNumMovePix + 20.0f);
        numSlideUp.setTarget(mScanRetNumText);
        numSlideUp.setInterpolator(new AccelerateDecelerateInterpolator());
        numSlideUp.setDuration(200);
        numSlideUp.addUpdateListener(new ScanNumSlideListener(this));

        ValueAnimator numSlideDown = ValueAnimator.ofFloat(mDangerNumMovePix + 20.0f, 0.0f);
        numSlideDown.setTarget(mScanRetNumText);
        numSlideDown.setInterpolator(new AccelerateDecelerateInterpolator());
        numSlideDown.setStartDelay(200);
        numSlideDown.setDuration(500);
        numSlideDown.addUpdateListener(new ScanDangerSlideListener(this));

        ValueAnimator viceFade = ValueAnimator.ofFloat(0.0f, 1.0f);
        viceFade.setTarget(mScanRetDangerViceText);
        viceFade.setDuration(120);
        viceFade.addUpdateListener(new DangerViceFadeListener(this));

        AnimatorSet animatorSet = new AnimatorSet();
        // Plays in order: circle fade 400 ms, number up 200 ms, a 200 ms pause, number down 500
        // ms, then subtitle fade 120 ms, about 1420 ms in total. If mDangerNumMovePix were 232,
        // the number's values would run 232 to 252, then 252 to 0.
        animatorSet.playSequentially(mobiusFade, numSlideUp, numSlideDown, viceFade);
        animatorSet.start();
    }

    /**
     * Makes the safe page visible with its texts and check fully transparent. The count fade (400
     * ms) runs alongside the check fade, which starts at 200 ms and lasts 400 ms, so both finish
     * by 600 ms.
     */
    private void showSafeResultAnimWithoutList() {
        mScanRetSafeViceText.setAlpha(0.0f);
        mScanRetSafeViceNumText.setAlpha(0.0f);
        mScanRetSafeViceUnitText.setAlpha(0.0f);
        mScanRetSafeCheck.setAlpha(0.0f);
        mScanRetSafePage.setVisibility(View.VISIBLE);

        ValueAnimator numFade = ValueAnimator.ofFloat(1.0f, 0.0f);
        numFade.setTarget(mScanningRetNumText);
        numFade.setDuration(400);
        numFade.addUpdateListener(new ScanProgressFadeListener(this));
        numFade.addListener(new ScanPagesHideListenerTwo(this));

        ValueAnimator checkFade = ValueAnimator.ofFloat(0.0f, 1.0f);
        checkFade.setTarget(mScanRetSafeCheck);
        checkFade.setStartDelay(200);
        checkFade.setDuration(400);
        checkFade.addUpdateListener(new SafeResultFadeListener(this));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(numFade, checkFade);
        animatorSet.start();
    }

    /**
     * Version for a safe page with ads. The mobius circle on the safe page is hidden, and the
     * check both fades in and slides.
     */
    private void showSafeResultAnimWithList() {
        mScanRetSafeHasBrainViceText.setAlpha(0.0f);
        mScanRetSafeCheck.setAlpha(0.0f);
        mScanRetSafePage.setVisibility(View.VISIBLE);
        mScanSafeMobiusCircle.setVisibility(View.GONE);

        ValueAnimator mobiusFade = ValueAnimator.ofFloat(1.0f, 0.0f);
        mobiusFade.setTarget(mMobiusCircle);
        mobiusFade.setDuration(400);
        mobiusFade.addUpdateListener(new ScanFadeInListener(this));
        mobiusFade.addListener(new ScanPagesHideListener(this));

        ValueAnimator checkFade = ValueAnimator.ofFloat(0.0f, 1.0f);
        checkFade.setTarget(mScanRetSafeCheck);
        checkFade.setStartDelay(200);
        checkFade.setDuration(400);
        checkFade.addUpdateListener(new SafeCheckFadeListener(this));

        ValueAnimator checkSlideUp = ValueAnimator.ofFloat(0, 20);
        checkSlideUp.setTarget(mScanRetSafeCheck);
        checkSlideUp.setInterpolator(new AccelerateDecelerateInterpolator());
        checkSlideUp.setStartDelay(600);
        checkSlideUp.setDuration(200);
        checkSlideUp.addUpdateListener(new SafeCheckSlideListenerTwo(this));

        // If mSafeCheckMovePix were -220, the check would move 0 to 20 and then 20 to -220,
        // dipping briefly before rising above its resting position.
        ValueAnimator checkSlideDown = ValueAnimator.ofFloat(20, mSafeCheckMovePix);
        checkSlideDown.setTarget(mScanRetSafeCheck);
        checkSlideDown.setInterpolator(new AccelerateDecelerateInterpolator());
        checkSlideDown.setStartDelay(200);
        checkSlideDown.setDuration(500);
        checkSlideDown.addUpdateListener(new SafeCheckSlideListenerThree(this));

        ValueAnimator viceFade = ValueAnimator.ofFloat(0.0f, 1.0f);
        viceFade.setTarget(mScanRetSafeViceText);
        viceFade.setDuration(120);
        viceFade.addUpdateListener(new SafeBrainFadeListener(this));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(mobiusFade, checkFade);
        animatorSet.playSequentially(checkSlideUp, checkSlideDown, viceFade);// 有广告
        animatorSet.start();
    }

    /**
     * With ads, only the check fades in over 400 ms. Without ads, the check slides into place and
     * the safe circle fades in afterwards.
     */
    private void showDangerToSafePageAnimal(boolean isHasBrainData) {
        if (isHasBrainData) {
            mScanRetSafeCheck.setAlpha(0.0f);
            mScanRetSafeHasBrainViceText.setAlpha(0.0f);
            ValueAnimator checkFade = ValueAnimator.ofFloat(0.0f, 1.0f);
            checkFade.setTarget(mScanRetSafeCheck);
            checkFade.setDuration(400);
            checkFade.addUpdateListener(new SafeCheckBrainFadeListener(this));


            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(checkFade);
            animatorSet.start();
        } else {
            mScanSafeMobiusCircle.setAlpha(0.0f);
            mScanRetSafeViceText.setAlpha(0.0f);
            mScanRetSafeViceNumText.setAlpha(0.0f);
            mScanRetSafeViceUnitText.setAlpha(0.0f);
            // Places the check at the raised offset so the slide brings it down to 0.
            mScanRetSafeCheck.setTranslationY(mSafeCheckMovePix);

            mRetAdScrollView.startAnimation(mRetListDownAnimation);

            ValueAnimator checkSlideMove = ValueAnimator.ofFloat(mSafeCheckMovePix, 0f);
            checkSlideMove.setTarget(mScanRetSafeCheck);
            checkSlideMove.setInterpolator(new AccelerateDecelerateInterpolator());
            checkSlideMove.setDuration(500);
            checkSlideMove.addUpdateListener(new SafeCheckSlideListener(this));
            checkSlideMove.addListener(new ScanBackgroundListener(this));

            ValueAnimator mobiusFade = ValueAnimator.ofFloat(0.0f, 1.0f);
            mobiusFade.setTarget(mScanSafeMobiusCircle);
            mobiusFade.setDuration(400);
            mobiusFade.addUpdateListener(new SafeMobiusFadeListener(this));
            mobiusFade.addListener(new AdScrollHideListener(this));
            mRetAdScrollView.setVisibility(View.VISIBLE);
            mRetAdScrollView.startAnimation(mRetListDownAnimation);

            AnimatorSet animatorSet = new AnimatorSet();
            // The slide takes 500 ms, then the circle fade takes 400 ms.
            animatorSet.playSequentially(checkSlideMove, mobiusFade);
            animatorSet.start();
        }
    }

    /**
     * Fixes the final safe-page layout. With ads, the check sits raised, the ad list and the
     * ad-layout subtitle show, and the count is hidden. Without ads, the check rests at 0, the
     * circle and count show, and the ad area is removed.
     */
    private void layoutSafeRet() {
        mScanRetDangerPage.setVisibility(View.INVISIBLE);
        mScanRetSafePage.setVisibility(View.VISIBLE);
        if (mIsHasBrainData) {
            mScanRetSafeCheck.setTranslationY(mSafeCheckMovePix);
            mScanSafeMobiusCircle.setVisibility(View.GONE);
            mRetAdScrollView.setVisibility(View.VISIBLE);
            mScanRetSafeHasBrainViceText.setVisibility(View.VISIBLE);
            mScanRetSafeViceNumText.setVisibility(View.GONE);
            mScanRetSafeViceUnitText.setVisibility(View.GONE);
        } else {
            mScanRetSafeCheck.setTranslationY(0);
            mScanRetSafeHasBrainViceText.setVisibility(View.GONE);
            mScanSafeMobiusCircle.setVisibility(View.VISIBLE);
            mRetAdScrollView.setVisibility(View.GONE);
            mScanRetSafeViceNumText.setVisibility(View.VISIBLE);
            mScanRetSafeViceUnitText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The ads and the default picture are swapped for a blank space. showAdViewList reverses
     * exactly these three views.
     */
    private void hideAdViewList() {
        mAdListLinerLayout.setVisibility(View.GONE);
        mDefaultPicture.setVisibility(View.GONE);
        mBlankSpace.setVisibility(View.VISIBLE);
    }

    private void showAdViewList() {
        mAdListLinerLayout.setVisibility(View.VISIBLE);
        mDefaultPicture.setVisibility(View.VISIBLE);
        mBlankSpace.setVisibility(View.GONE);
    }

    private void keepScreenLight() {
        LogUtils2.logVerbose(TAG, "keep screen light");
        // While this flag is set on the window, the display stays on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void stopScreenLight() {
        LogUtils2.logVerbose(TAG, "stop screen light");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Sends the summary, with the time since onCreate and the presenter's risk count, only on the
     * first call. Later calls still mark it as sent. Type "1", sent from result pages, also ends
     * the scanning phase. For example, onPause during a scan reports "4", and reaching the result
     * page later clears mIsScanning without a second report.
     */
    private void reportScanningData(String eventType) {
        if (!mIsReportedOutScanning) {
            ScanStatReporter.reportScanSummary(eventType, System.currentTimeMillis() - mStartTime, mAVPresenter.getRiskCount());
        }
        mIsReportedOutScanning = true;
        if(eventType.equals("1")) {
            mIsScanning = false;
        }
    }

    /**
     * Reports the result-page exit type only on the first call per activity.
     */
    private void reportOutResultPage(String eventType) {
        if (!mIsReportedOutResultPage) {
            ScanStatReporter.reportScanError(eventType);
        }
        mIsReportedOutResultPage = true;
    }
}
