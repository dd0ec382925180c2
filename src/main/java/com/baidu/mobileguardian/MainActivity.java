/*
 * Drives a home screen with a one-key scan-and-optimize flow. It inflates and wires the views,
 * then acts as the view for OneKeyOptimizePresenter, which calls the page* methods to move between
 * the scan, optimize and result layouts. Animation ends hold the flow together: when certain
 * circle, slide and fade animations finish, onAnimationEnd tells the presenter to start scanning,
 * start optimizing or show results. The activity also reports drawer events for statistics,
 * follows a message-center card manager for red dots and a message-box fragment, and runs a
 * version-update check on each resume that may show a dialog. initViews must run before initData,
 * because it creates the presenter that initData uses.
 */
package com.baidu.mobileguardian;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.brain.CardArrivedListener;
import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.message.MessageHandler;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemUtils2;
import com.baidu.mobileguardian.common.view.BdBaseActivity;
import com.baidu.mobileguardian.common.view.BdDrawerLayout;
import com.baidu.mobileguardian.common.view.NumberView;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.AccessibilityConnectReceiver;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanCallbackHolder;
import com.baidu.mobileguardian.modules.floatpermission.OpenPermissionActivity;
import com.baidu.mobileguardian.modules.onekeyoptimize.presenter.OneKeyOptimizePresenter;
import com.baidu.mobileguardian.modules.onekeyoptimize.view.OneKeyOptimizeView;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateChecker;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateUtil;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.View.MsgBoxFragment;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.CardManager;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.CardStateListener;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgBoxFragmentListener;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgCenterCardManager;

import java.util.List;

/**
 * 首页Activity
 * 
 */
public class MainActivity extends BdBaseActivity implements
        DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener,
        Animation.AnimationListener, CardArrivedListener, MessageCallback,
        OneKeyOptimizeView, CardStateListener, MsgBoxFragmentListener {
    private static final String TAG = "MainActivity";
    /**
     * Number of barrage slots; it sizes mBarrageText and mTranslatePUpdownAnim, and
     * startBarrageAnim ignores any count at or above it.
     */
    public static final int BARRAGE_NUM = 11;
    /**
     * Collapsible list container; its min and max heights are set once, in onWindowFocusChanged,
     * after layout has given it a height.
     */
    private MainLinearLayout mContentListLayout;
    /**
     * Shared card manager fetched in initData; this activity registers there as card provider and
     * state listener, and unregisters in onDestroy.
     */
    CardManager mMcPresenter;
    /**
     * Added by showMcMsgBox under mcMsgBoxFragmentTag and removed by onBackPressed while visible.
     */
    MsgBoxFragment mcMsgBoxFragment = new MsgBoxFragment();

    /**
     * 主页面动画
     */
    Animation mCircleClickZoom;
    /**
     * Played after mCircleClickZoom once the gesture has ended; when it ends, the one-key action
     * runs if the finger was lifted.
     */
    Animation mCircleClickEnlarge;
    /**
     * Played after mCircleClickZoom while the gesture is still neither lifted nor moved out, so
     * the pressed state holds.
     */
    private Animation mCircleClickKeep;
    /**
     * Its end tells onAnimationEnd that the entry animation is done and scanning can start; the
     * other three circle animations have no listener.
     */
    private Animation mCircleAboveAnim;
    private Animation mCircleLeftAnim;
    private Animation mCircleUnderAnim;
    private Animation mCircleRightAnim;
    private Animation mCircleAboveRotateAnim;
    private Animation mCircleLeftRotateAnim;
    private Animation mCircleUnderRotateAnim;
    private Animation mCircleRightRotateAnim;
    /**
     * Fast spin on the one-key button during scanning; the slow spin below replaces it when the
     * scan ends.
     */
    private Animation mRotateFastAnim;
    private Animation mRotateSlowAnim;
    /**
     * Slides the result option layout in; it is delayed 160 ms and holds its starting state during
     * the delay.
     */
    private Animation mTranslateDownupAnim;
    /**
     * Played on the scan list when the page switches to optimize; its end starts optimization in
     * the presenter.
     */
    private Animation mTranslateUpdownAnim;
    /**
     * Rebuilt on each pageOptToResult call and cancelled in pageResultToScan; when it ends, the
     * score layouts may swap.
     */
    private AnimationSet mAnim;
    private Animation mOptListDownupAnim;
    private Animation mOptListUpdownAnim;
    /**
     * One instance per barrage slot, so each text view runs and holds its own animation state.
     */
    private Animation[] mTranslatePUpdownAnim = new Animation[BARRAGE_NUM];
    /**
     * Fades the one-key button out at the end of optimization; its end moves the presenter to the
     * result page.
     */
    private Animation mCircleInvisibleAnim;
    private TranslateAnimation mScoreTAnim1;
    private TranslateAnimation mScoreTAnim2;
    private Animation mTextVisibleAnim;

    /**
     * 控件
     */
    private NumberView mScoreText;
    private NumberView mFinishScoreText;
    private TextView mScanText;
    private TextView mResultNumText;
    private BdDrawerLayout mDrawerLayout;
    private LinearLayout mScanListViewLayout;
    private RelativeLayout mHomeScoreLayout;
    private RelativeLayout mHomeFinishScoreLayout;
    private RelativeLayout mBarrageRelativeLayout;
    private LinearLayout mHomeResultBarrageLayout;
    private LinearLayout mContentOptLayout;
    private LinearLayout mHomeOptTextLayout;
    private LinearLayout mContentOptAddLayout;
    private ListView mContentList;
    private ScrollView mContentOptScroll;
    private ScrollView mContentOptListScroll;
    private FrameLayout mHomeContentOptListLayout;
    private ImageView mBarrageLine;
    private ImageView mOptIcon;
    private ImageView mContentOptEmpty;
    private ImageView mHomeCircleAbove;
    private ImageView mHomeCircleLeft;
    private ImageView mHomeCircleUnder;
    private ImageView mHomeCircleRight;
    private LinearLayout mHomeCircleAboveLayout;
    private LinearLayout mHomeCircleLeftLayout;
    private LinearLayout mHomeCircleUnderLayout;
    private LinearLayout mHomeCircleRightLayout;
    RelativeLayout mHomeCircleLayout;
    private ImageButton mOnekeyBtn;
    private ImageButton mMenuBtn;
    private ImageButton mFloatPerBtn;
    private ImageButton mMessageBtn;
    private ImageButton mBackBtn;
    private TextView mTopbarTitle;
    private FrameLayout mMenuBtnGroup;
    private FrameLayout mMcBtnGroup;

    /**
     * Vertical distance in screen pixels from the checking score layout to the finish score
     * layout, computed in pageOptToResult.
     */
    private int mTranslateY = 0;
    /**
     * Full height of mBarrageLine as laid out, captured on the first count-0 call; 0 means not
     * captured yet.
     */
    private int mBarrageLineHeight = 0;
    /**
     * Filled in reverse order: index 0 holds textView11 and index 10 holds textView.
     */
    private TextView[] mBarrageText = new TextView[BARRAGE_NUM];

    /**
     * True while the option list is expanded; flipped by taps on mHomeOptTextLayout and reset by
     * addBarrageResult with count 0.
     */
    private boolean mIsOptListShow = false;
    /**
     * Gesture flags read when the click zoom and enlarge animations end, to choose the next
     * animation or action.
     */
    boolean mOneKeyAcitonUp = false;
    boolean mOneKeyAcitonMove = false;

    /**
     * Set in onCreate so that only the first focus gain after creation reports startup time and
     * configures the list heights.
     */
    private boolean mIsFirstWndFocusChange = false;
    private long mCreateTime = 0;
    /**
     * Set when back closes the drawer or leaves the page; onDrawerClosed reads it, and the destroy
     * report sends 1 when it is set and 2 otherwise.
     */
    private boolean mIsBackPressed = false;

    // 首页监听器
    private ScanCallbackHolder mHomePageListener;

    // 一键优化
    private OneKeyOptimizePresenter mOneKeyOptimizePresenter;

    /**
     * The flags and timestamp are set before super.onCreate, so the startup time reported later
     * covers base setup, inflation and data setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mIsFirstWndFocusChange = true;
        mIsFirstCreate = true;
        mCreateTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // initViews creates the presenter, which initData needs through initListView, so these two
        // calls cannot be swapped.
        initViews();
        initData();
        StatisticsReporter.reportCommand(1001, 2,
                "tag", "1", "1", "1");
        StatisticsReporter.reportLevel(Integer.parseInt("1"));
    }

    @Override
    protected void onResume() {
        // pageOptToScan and pageResultToScan also call this method directly, to refresh the red
        // dots, the version check, the list collapse and the float-permission button when they
        // return to the scan page.
        super.onResume();
        showMcRedDot(mMcPresenter.hasMcRedDot());
        showMenuRedDot(mMcPresenter.hasMenuRedDot());
        mOneKeyOptimizePresenter.onResume();

        CheckVersionUpdate();
        mContentListLayout.collapse();
        // The permission button is set INVISIBLE rather than GONE, so it keeps its layout space.
        if (OpenPermissionActivity.isNeedGuidence(getApplicationContext())) {
            mFloatPerBtn.setVisibility(View.VISIBLE);
        } else {
            mFloatPerBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtils2.logDebug(TAG, "onWindowFocusChanged");

        // Only the first focus gain after onCreate gets through; later focus changes only log.
        if (mIsFirstWndFocusChange && hasFocus) {
            mIsFirstWndFocusChange = false;
            long timeBegin = mCreateTime;
            long timeEnd = System.currentTimeMillis();
            // For example, created at 1000 ms and focused at 1650 ms gives 650, which is reported
            // as the string "650".
            long timeDiff = timeEnd - timeBegin;
            Long time = timeDiff;
            StatisticsReporter.reportCommand(1001, 1,
                    "2", time.toString());
            // The list's laid-out height at first focus becomes its collapsed height; the expanded
            // height is 334 dp converted to pixels for this screen.
            mListMinHeight = mContentListLayout.getLayoutParams().height;
            mListMaxHeight = DensityUtils.dp2px(this, 334);
            mContentListLayout.configure(mListMinHeight, mListMaxHeight,
                    mScanListViewLayout);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what creation and resume set up: the accessibility receiver, the card manager
        // registrations, the version checker, the presenter and the scan listener.
        super.onDestroy();
        // 注销广播
        AccessibilityConnectReceiver
                .getInstance(getApplicationContext()).unRegisterReceiver();
        mMcPresenter.removeCardProvider(this);
        mMcPresenter.removeCardStateListener(this);

        mVerUpdate.release();
        mOneKeyOptimizePresenter.onDestroy();
        mHomePageListener.unregister();
        StatisticsReporter.reportCommand(1001, 1,
                "3", mIsBackPressed ? "1" : "2");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing this flag lets later showMcMsgBox calls with checkRootLevel set get past the
        // first-create guard.
        mIsFirstCreate = false;
        // Stops any spin on the one-key button while the page is not visible.
        mOnekeyBtn.clearAnimation();
        mOneKeyOptimizePresenter.onPause();
    }

    private void initViews() {
        LogUtils2.logDebug(TAG, "MainSetContentView - start");
        setContentView(R.layout.main02);
        LogUtils2.logDebug(TAG, "MainSetContentView - end");
        // 初始化控件
        mScoreText = ((NumberView) findViewById(R.id.home_score)); // 检测中的分数
        // Both score views start at 100 before any scan has run.
        mScoreText.setNumber(100);
        mFinishScoreText = ((NumberView) findViewById(R.id.home_finish_score)); // 结果的分数
        mFinishScoreText.setNumber(100);
        mScanText = ((TextView) findViewById(R.id.home_scan_text));
        mResultNumText = ((TextView) findViewById(R.id.home_result_num));

        mBarrageText[10] = ((TextView) findViewById(R.id.textView));
        mBarrageText[9] = ((TextView) findViewById(R.id.textView2));
        mBarrageText[8] = ((TextView) findViewById(R.id.textView3));
        mBarrageText[7] = ((TextView) findViewById(R.id.textView4));
        mBarrageText[6] = ((TextView) findViewById(R.id.textView5));
        mBarrageText[5] = ((TextView) findViewById(R.id.textView6));
        mBarrageText[4] = ((TextView) findViewById(R.id.textView7));
        mBarrageText[3] = ((TextView) findViewById(R.id.textView8));
        mBarrageText[2] = ((TextView) findViewById(R.id.textView9));
        mBarrageText[1] = ((TextView) findViewById(R.id.textView10));
        mBarrageText[0] = ((TextView) findViewById(R.id.textView11));

        mHomeCircleAbove = ((ImageView) findViewById(R.id.home_circle_above));
        mHomeCircleLeft = ((ImageView) findViewById(R.id.home_circle_left));
        mHomeCircleUnder = ((ImageView) findViewById(R.id.home_circle_under));
        mHomeCircleRight = ((ImageView) findViewById(R.id.home_circle_right));
        mHomeCircleAboveLayout = ((LinearLayout) findViewById(R.id.home_circle_above_layout));
        mHomeCircleLeftLayout = ((LinearLayout) findViewById(R.id.home_circle_left_layout));
        mHomeCircleUnderLayout = ((LinearLayout) findViewById(R.id.home_circle_under_layout));
        mHomeCircleRightLayout = ((LinearLayout) findViewById(R.id.home_circle_right_layout));
        mOnekeyBtn = ((ImageButton) findViewById(R.id.onekey_btn));
        mMenuBtn = ((ImageButton) findViewById(R.id.home_btn_menu));
        mFloatPerBtn = ((ImageButton) findViewById(R.id.float_window_permission));
        mMessageBtn = ((ImageButton) findViewById(R.id.home_btn_message));
        mBackBtn = ((ImageButton) findViewById(R.id.back_btn));
        mOptIcon = ((ImageView) findViewById(R.id.home_result_icon));
        mBarrageLine = ((ImageView) findViewById(R.id.barrage_line));
         mContentOptEmpty=(ImageView)findViewById(R.id.home_content_opt_empty);
        mDrawerLayout = ((BdDrawerLayout) findViewById(R.id.drawer_layout));
        mBarrageRelativeLayout = ((RelativeLayout) findViewById(R.id.home_content_barrage));
        mHomeResultBarrageLayout = ((LinearLayout) findViewById(R.id.home_result_barrage_layout));
        mContentListLayout = ((MainLinearLayout) findViewById(R.id.home_content_listView_layout));
        mScanListViewLayout = ((LinearLayout) findViewById(R.id.home_scan_listView_layout));
        mContentOptLayout = ((LinearLayout) findViewById(R.id.home_content_opt_layout));
        mContentOptAddLayout = ((LinearLayout) findViewById(R.id.home_content_opt_add_layout));
        mContentOptScroll = ((ScrollView) findViewById(R.id.home_content_opt_scroll));
        mContentOptListScroll = ((ScrollView) findViewById(R.id.home_content_opt_list_scroll));
        mHomeContentOptListLayout = ((FrameLayout) findViewById(R.id.home_content_opt_list_layout));
        mHomeCircleLayout = (RelativeLayout) findViewById(R.id.home_circle);
        mHomeScoreLayout = (RelativeLayout) findViewById(R.id.home_score_layout);
        mHomeFinishScoreLayout = ((RelativeLayout) findViewById(R.id.home_finish_score_layout));
        mHomeOptTextLayout = ((LinearLayout) findViewById(R.id.home_opt_text_layout));

        // 初始化动画
        initAnim();
        // The presenter receives this activity in all three constructor roles.
        mOneKeyOptimizePresenter = new OneKeyOptimizePresenter(this,
                this, this);

        // 设置监听
        mOnekeyBtn.setOnClickListener(this);
        mOnekeyBtn.setOnTouchListener(mOnekeyBtnTouch);
        mMenuBtn.setOnClickListener(this);
        mFloatPerBtn.setOnClickListener(this);
        mMessageBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mHomeOptTextLayout.setOnClickListener(this);
        mScanListViewLayout.setOnClickListener(this);
        // Draws the drawer shadow on the start edge and routes drawer events to this activity for
        // reporting.
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                Gravity.START);
        mDrawerLayout.setDrawerListener(this);

        if (mcMsgBoxFragment == null) {
            mcMsgBoxFragment = new MsgBoxFragment();
        }
        mcMsgBoxFragment.setFragmentListener(this);
        mTopbarTitle = (TextView) findViewById(R.id.topbar_title);
        mMenuBtnGroup = (FrameLayout) findViewById(R.id.topbar_menu_btngroup);
        mMcBtnGroup =   (FrameLayout) findViewById(R.id.topbar_mc_btngroup);
        // Touches on the list are sent to onTouch, which hands them to the activity's own touch
        // handling.
        mContentListLayout.setOnTouchListener(this);
    }

    private void initData() {

        // Accessibility is started only when the service reports that super acceleration is
        // supported.
        boolean isSuperRootSupport = MGAccessibilityService.getAccessibilitySuperAccSupport();
        if(isSuperRootSupport) {
            MGAccessibilityService.startAccessibility(this);
        }
        initListView();
        // Unregistered in onDestroy.
        mHomePageListener = new ScanCallbackHolder(this);

        mMcPresenter = MsgCenterCardManager.getInstance();
        mMcPresenter.addCardProvider(this);
        mMcPresenter.addCardStateListener(this);
    }

    /**
     * Loads each animation once and reuses it; only the instances given this activity as listener
     * report their end to onAnimationEnd.
     */
    private void initAnim() {
        // 初始化所有动画
        mCircleAboveAnim = AnimationUtils
                .loadAnimation(this, R.anim.home_circle_above_anim);
        mCircleAboveAnim.setAnimationListener(this);
        mCircleLeftAnim = AnimationUtils.loadAnimation(this,
                R.anim.home_circle_left_anim);
        mCircleUnderAnim = AnimationUtils.loadAnimation(this,
                R.anim.home_circle_under_anim);
        mCircleRightAnim = AnimationUtils.loadAnimation(this,
                R.anim.home_circle_right_anim);
        mCircleAboveRotateAnim = AnimationUtils.loadAnimation(this,
                R.anim.home_circle_above_rotate);
        mCircleLeftRotateAnim = AnimationUtils.loadAnimation(this,
                R.anim.home_circle_left_rotate);
        mCircleUnderRotateAnim = AnimationUtils.loadAnimation(this,
                R.anim.home_circle_under_rotate);
        mCircleRightRotateAnim = AnimationUtils.loadAnimation(this,
                R.anim.home_circle_right_rotate);
        mRotateFastAnim = AnimationUtils.loadAnimation(this,
                R.anim.common_circle_rotate_fast);
        mRotateSlowAnim = AnimationUtils.loadAnimation(this,
                R.anim.common_circle_rotate_slow);
        // Keeps the last rotation on the button after the slow spin ends.
        mRotateSlowAnim.setFillAfter(true);
        mTranslateDownupAnim = AnimationUtils.loadAnimation(this,
                R.anim.common_downup_translate);
        mTranslateDownupAnim.setStartOffset(160);
        mTranslateDownupAnim.setFillBefore(true);
        mTranslateUpdownAnim = AnimationUtils.loadAnimation(this,
                R.anim.common_updown_translate);
        mTranslateUpdownAnim.setAnimationListener(this);
        mOptListUpdownAnim = AnimationUtils.loadAnimation(this,
                R.anim.common_updown_translate);
        mOptListDownupAnim = AnimationUtils.loadAnimation(this,
                R.anim.common_downup_translate);
        mOptListDownupAnim.setAnimationListener(this);
        // Each barrage slot gets its own loaded copy with fill-after, so every text stays where
        // its slide ended.
        for (int i = 0; i < BARRAGE_NUM; i++) {
            mTranslatePUpdownAnim[i] = AnimationUtils.loadAnimation(this,
                    R.anim.common_updown_translate_p);
            mTranslatePUpdownAnim[i].setFillAfter(true);
        }
        mCircleInvisibleAnim = AnimationUtils.loadAnimation(this,
                R.anim.common_circle_invisible);
        mCircleInvisibleAnim.setAnimationListener(this);
        mTextVisibleAnim = AnimationUtils.loadAnimation(this,
                R.anim.common_text_visible);
        mCircleClickZoom = AnimationUtils.loadAnimation(this,
                R.anim.home_circle_click_zoom_anim);
        mCircleClickZoom.setFillAfter(true); // 动画完毕后停留在动画结束状态
        mCircleClickZoom.setAnimationListener(this);
        mCircleClickEnlarge = AnimationUtils.loadAnimation(this,
                R.anim.home_circle_click_enlarge_anim);
        mCircleClickEnlarge.setFillAfter(true); // 动画完毕后停留在动画结束状态
        mCircleClickEnlarge.setAnimationListener(this);
        mCircleClickKeep = AnimationUtils.loadAnimation(this,
                R.anim.home_circle_click_keep_anim);

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Matches the animation by identity. Each branch moves the flow on: circle entry starts the
     * scan, the list slide starts optimizing, the button fade shows results, and the score move
     * swaps layouts.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == mCircleAboveAnim) {
            mOnekeyBtn.setVisibility(View.VISIBLE);
            // The button becomes visible only after the entry animation, just before scanning
            // starts.
            mOneKeyOptimizePresenter.startScan();

        } else if (animation == mTranslateUpdownAnim) {
            mOneKeyOptimizePresenter.startOptimize();
        } else if (animation == mCircleInvisibleAnim) {
            LogUtils2
                    .logDebug(TAG, "onAnimationEnd mCircleInvisibleAnim");
            mOneKeyOptimizePresenter.toResultPage();
        }
        else if (animation == mAnim) {
            LogUtils2.logDebug(TAG, "onAnimationEnd mAnim");
            int pageState = mOneKeyOptimizePresenter
                    .getPageState();
            // Only in page state 3 is the moved checking score replaced by the fixed finish score
            // and the option text faded in.
            if (pageState == 3) {
                mHomeOptTextLayout.setVisibility(View.VISIBLE);
                mHomeOptTextLayout.startAnimation(mTextVisibleAnim);
                mHomeScoreLayout.clearAnimation();
                mHomeScoreLayout.setVisibility(View.INVISIBLE);
                mHomeFinishScoreLayout.setVisibility(View.VISIBLE);
            }
        } else if (animation == mCircleClickZoom) {
            // 重新检查手势状态，用户放手或移出后，做缩小动画，否则，停留在缩放结束状态
            if (mOneKeyAcitonUp || mOneKeyAcitonMove) {
                // Lifted or moved out: shrink back. Still pressed: hold the zoomed state.
                mHomeCircleLayout.startAnimation(mCircleClickEnlarge);
            } else {
                mHomeCircleLayout.startAnimation(mCircleClickKeep);
            }

        } else if (animation == mCircleClickEnlarge) {
            // A gesture that ended by moving out only shrinks back; only a lift runs the one-key
            // action.
            if (mOneKeyAcitonUp) {
                mOneKeyOptimizePresenter.onOneKeyClick();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    private void initListView() {
        // The presenter fills the collapsible list layout with the option items.
        mOneKeyOptimizePresenter.initOptItems(mContentListLayout);
    }

    /**
     * 控制开始检测的动画
     */
    @Override
    public void startCircleAnimAndScan() {
        // 开始动画
        mHomeCircleAboveLayout.startAnimation(mCircleAboveAnim);
        // All four circle layouts move and their images rotate at the same time; only the above
        // layout's animation has a listener, so its end alone starts the scan.
        mHomeCircleAbove.startAnimation(mCircleAboveRotateAnim);
        mHomeCircleLeftLayout.startAnimation(mCircleLeftAnim);
        mHomeCircleLeft.startAnimation(mCircleLeftRotateAnim);
        mHomeCircleUnderLayout.startAnimation(mCircleUnderAnim);
        mHomeCircleUnder.startAnimation(mCircleUnderRotateAnim);
        mHomeCircleRightLayout.startAnimation(mCircleRightAnim);
        mHomeCircleRight.startAnimation(mCircleRightRotateAnim);

    }

    /**
     * 函数名称 : setScore 功能描述 : 更新分数显示 参数及返回值说明：
     * 
     * @param start
     * @param end
     */
    @Override
    public void setScore(int start, int end) {
        // Both the checking and the finish score animate together, so whichever layout is visible
        // shows the current value.
        mScoreText.animateNumber(start, end);
        mFinishScoreText.animateNumber(start, end);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing through closeDrawer(false) resets the action recorder, so a close caused by
        // stopping is not reported as a slide or a click.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            LogUtils2.logDebug(TAG, "on stop. close drawer menu");
            closeDrawer(false);
        }
    }

    // //////版本更新部分 //////////
    VerUpdateChecker mVerUpdate;
    /**
     * Sends version-check messages back to handleMessage on this activity.
     */
    MessageHandler mMsgHandler = new MessageHandler(this);
    /**
     * Set true when the update dialog is shown; showMcMsgBox checks it so the message box does not
     * open over the dialog.
     */
    boolean mVerUpdDlgShowing = false;
    boolean closeUpdDlgByClickMargin = true;

    /**
     * Runs on every resume. It either shows a dialog for an already downloaded package or starts a
     * new check, and a successful check comes back as message 1026.
     */
    private void CheckVersionUpdate() {
        LogUtils2
                .logDebug(TAG, "main acitivity check ver upd");
        // Created on the first resume and reused afterwards, always with the same handler.
        if (mVerUpdate == null) {
            mVerUpdate = new VerUpdateChecker(
                    VerUpdateChecker.TRIGGER_AUTO, mMsgHandler,
                    "main activity");
        }

        boolean preDownloadReady = VerUpdateUtil.isPreDownloadReady();
        boolean isNewApkNeedNotif = mVerUpdate
                .needNotifyPreDownload();

        // The dialog path needs a ready pre-downloaded package and a version the checker still
        // wants to announce; otherwise a fresh check starts.
        if (preDownloadReady && isNewApkNeedNotif) {
            // The dialog shows only in page state 1, with no message box open and the start drawer
            // closed.
            if (mOneKeyOptimizePresenter
                    .getPageState() != 1) {
                LogUtils2
                        .logDebug(TAG,
                                "not in main wnd. do not show ver dlg");
                return;
            }
            if (mMcMsgBoxShowing) {
                LogUtils2
                        .logDebug(TAG,
                                "mc msg box showing. not show ver upd dlg");
                return;
            }
            if (mVerUpdDlgShowing) {
                LogUtils2
                        .logDebug(TAG,
                                "last ver upd dlg showing. do not show again");
            }
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                LogUtils2
                        .logDebug(TAG,
                                "drawer opened, not show any dlg");
                return;
            }

            // The message lists the new version, its size and its change details; the dialog's own
            // header view is hidden.
            Dialog dlg = new Dialog(this,
                    R.style.BdStyle_DefaultDialogTheme_FromBottom);
            String msg = "版本号：" + mVerUpdate.getNewVersion()
                    + "\n安装包大小：" + mVerUpdate.getNewVerSize() + "\n更新日志："
                    + mVerUpdate.getNewVerDetail();

            LayoutInflater inflater = getLayoutInflater();
            View mView = inflater
                    .inflate(R.layout.ver_upd_dialog, null);
            dlg.setContentView(mView);
            if (mView != null) {
                View zNoticeHeader = mView.findViewById(R.id.ver_upd_dlg_title);
                zNoticeHeader.setVisibility(View.GONE);
                TextView tShows = (TextView) mView
                        .findViewById(R.id.ver_upd_dlg_content);
                tShows.setText(msg);
                Button btnOk = (Button) mView.findViewById(R.id.ok_btn_ver_upd);
                btnOk.setOnClickListener(new UpdateDialogConfirmListener(
                        this, dlg));
                Button btnCancel = (Button) mView.findViewById(R.id.cancel_btn_ver_upd);
                btnCancel.setOnClickListener(new UpdateDialogCloseListener(
                        this, dlg));
            }
            // Cancel and key events go to listener objects that receive this activity.
            dlg.setOnCancelListener(new UpdateDialogCancelListener(this));

            dlg.setOnKeyListener(new UpdateDialogKeyListener(this));

            StatisticsReporter
                    .reportCommand(4005,
                            1, "5", "1");
            dlg.show();
            // Marks the dialog as showing and records the notified version through the checker.
            mVerUpdDlgShowing = true;
            mVerUpdate.saveNotifiedVersion(this);
            LogUtils2.logDebug(TAG,
                    "main activity notify user an new ver apk is ready vercode"+
                    mVerUpdate.getNewVersion());
        } else {
            mVerUpdate.startCheck();
        }

    }

    /**
     * Back is used up in this order: a visible message-box fragment, then an open drawer, then the
     * presenter's handleBack(false). Only when none of these applies does the activity finish,
     * with mIsBackPressed set for reporting.
     */
    @Override
    public void onBackPressed() {
        LogUtils2.logDebug(TAG, "onBackPressed");
        if (mcMsgBoxFragment.isVisible()) {
            getFragmentManager().beginTransaction().remove(mcMsgBoxFragment)
                    .commitAllowingStateLoss();
        } else {

            if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                // Set before the close so that onDrawerClosed, after closeDrawer has reset the
                // recorder, reports the close as the third kind.
                mIsBackPressed = true;
                closeDrawer(false);
                LogUtils2.logDebug(TAG, "onBackPressed CloseDrawer");
            } else {
                if (mOneKeyOptimizePresenter.handleBack(false)) {
                    LogUtils2.logDebug(TAG, "onBackPressed clickBack");
                } else {
                    mIsBackPressed = true;
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Stores the new version info and shows the red dot; the download starts only when
     * getNetworkType returns 1.
     */
    private void onVerUpdateCheckSucc() {
        mVerUpdate.saveNewVersionInfo(this);
        showVerUpdRedDot(true);
        if (SystemUtils2.getNetworkType(this) == 1) {
            mVerUpdate.startDownload();
        }
    }

    // //////////版本更新部分结束 //////////
    @Override
    public void handleMessage(Message msg) {
        // Message 1026 is the only one acted on; all other codes are ignored.
        switch (msg.what) {
        case 1026:
            onVerUpdateCheckSucc();
            break;
        default:
            break;
        }
    }

    @Override
    public void setScanText(String text, int color) {
        mScanText.setText(text);
        mScanText.setTextColor(color);
    }

    @Override
    public void startScanAnim() {
        mOnekeyBtn.startAnimation(mRotateFastAnim);
        // The button is disabled during the scan and enabled again in endScanAnim.
        mOnekeyBtn.setEnabled(false);
    }

    @Override
    public void endScanAnim() {
        mOnekeyBtn.startAnimation(mRotateSlowAnim);
        mOnekeyBtn.setEnabled(true);
    }

    @Override
    public void startOptimize() {
        pageScanToOpt();
    }

    @Override
    public void endOptimize() {
        LogUtils2.logDebug(TAG, "endOptimize");
        // When this fade ends, onAnimationEnd moves the presenter to the result page.
        mOnekeyBtn.startAnimation(mCircleInvisibleAnim);
    }

    @Override
    public void isShowContentOptEmpty(boolean isShow) {
        LogUtils2.logDebug(TAG, "isShowContentOptEmpty isShow ="
                + isShow);
        // The empty image and the option scroll are never visible together.
        mContentOptEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mContentOptScroll.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void startBarrageAnim(String barrageText, int count) {
        LogUtils2.logDebug(TAG, "startBarrageAnim barrageText = "
                + barrageText + ", count = " + count);
        // For example, count 3 shows and slides slot 3 and hides slot 2; count 0 hides nothing;
        // count 11 or more does nothing.
        if (count < BARRAGE_NUM) {
            mBarrageText[count].setText(barrageText);
            mBarrageText[count].setVisibility(View.VISIBLE);
            mBarrageText[count].startAnimation(mTranslatePUpdownAnim[count]);
            if (count > 0) {
                mBarrageText[count - 1].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void addBarrageResult(String barrageText, int count) {
        // Count 0 starts a new result list: it clears old rows, collapses the barrage line to zero
        // height and shows the list as collapsed.
        if (count == 0) {
            mHomeResultBarrageLayout.removeAllViews();
            ViewGroup.LayoutParams lp = mBarrageLine.getLayoutParams();
            // The full line height is captured only once, before the first time it is zeroed.
            if (mBarrageLineHeight == 0) {
                mBarrageLineHeight = lp.height;
            }
            lp.height = 0;
            mBarrageLine.setLayoutParams(lp);
            mIsOptListShow = false;
            mOptIcon
                    .setBackgroundResource(R.drawable.home_opt_up);
        } else {
            ViewGroup.LayoutParams lp = mBarrageLine.getLayoutParams();
            // The line grows in sixths of its full height, with integer division; for a full
            // height of 120, count 3 gives 60 and count 9 gives 180.
            lp.height = mBarrageLineHeight * count / 6;
            mBarrageLine.setLayoutParams(lp);
        }
        // 添加新的文本
        View layout = LayoutInflater.from(this).inflate(
                R.layout.home_barraage_result, mHomeResultBarrageLayout,
                false);
        TextView barrageResult = (TextView) layout
                .findViewById(R.id.home_result_barrage_textview);
        barrageResult.setText(barrageText);
        mHomeResultBarrageLayout.addView(layout);
        // The shown total is count + 1, so count is zero-based; count 0 shows 1.
        mResultNumText.setText(count + 1 + "");
    }

    /**
     * 函数名称 : pageScanToOpt 功能描述 : 切换页面上的元素，隐藏listview，显示上滚条幅
     */
    public void pageScanToOpt() {
        // Hides the list and slides it out; the end of that slide calls startOptimize on the
        // presenter. The drawer stays locked closed while on the optimize page.
        mOnekeyBtn.setEnabled(false);
        mContentListLayout.setVisibility(View.GONE);
        mContentListLayout.startAnimation(mTranslateUpdownAnim);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mBackBtn.setVisibility(View.VISIBLE);
        mMenuBtnGroup.setVisibility(View.GONE);
        mMcBtnGroup.setVisibility(View.GONE);
        mTopbarTitle.setText(getString(R.string.home_page_opt_topbar_text));
        mBarrageRelativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 函数名称 : pageScanToResult 功能描述 : 切换结果页面上元素，分数直接变大。 参数及返回值说明：
     */
    @Override
    public void pageScanToResult() {
        // Unlike pageOptToResult, this shows the finish score at once and hides the checking
        // score, with no movement animation.
        mOnekeyBtn.clearAnimation();
        mOnekeyBtn.setVisibility(View.INVISIBLE);
        mScanText.setVisibility(View.INVISIBLE);
        mContentListLayout.setVisibility(View.INVISIBLE);
        mHomeScoreLayout.setVisibility(View.INVISIBLE);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mBackBtn.setVisibility(View.VISIBLE);
        mMenuBtnGroup.setVisibility(View.GONE);
        mMcBtnGroup.setVisibility(View.GONE);
        mTopbarTitle.setText(getString(R.string.home_page_opt_topbar_text));
        // The option layout is shown only when the option list is not expanded.
        if (!mIsOptListShow) {
            mContentOptLayout.setVisibility(View.VISIBLE);
        }
        mContentOptListScroll.setVisibility(View.VISIBLE);
        mHomeOptTextLayout.setVisibility(View.VISIBLE);
        mHomeFinishScoreLayout.setVisibility(View.VISIBLE);

    }

    /**
     * 函数名称 : pageOptToScan 功能描述 : 清理中再点击返回按钮
     */
    @Override
    public void pageOptToScan() {

        mBackBtn.setVisibility(View.GONE);
        mMenuBtnGroup.setVisibility(View.VISIBLE);
        mMcBtnGroup.setVisibility(View.VISIBLE);
        mTopbarTitle.setText(getString(R.string.app_name));
        mBarrageRelativeLayout.setVisibility(View.GONE);
        mOnekeyBtn.clearAnimation();
        mHomeScoreLayout.clearAnimation();
        // Clears and hides every barrage slot, so the next optimize run starts from empty slots.
        for (int i = 0; i < BARRAGE_NUM; i++) {
            mBarrageText[i].clearAnimation();
            mBarrageText[i].setVisibility(View.INVISIBLE);
        }

        mOnekeyBtn.setEnabled(true);
        mOnekeyBtn.setVisibility(View.VISIBLE);
        mContentListLayout.setVisibility(View.VISIBLE);
        mScanText.setVisibility(View.VISIBLE);
        mScanText.setText(getResources().getString(R.string.home_page_scan_text));
        mScanText.setTextColor(getResources().getColor(
                R.color.home_scan_color));
        // Calling onResume directly refreshes the red dots, runs the version check and collapses
        // the list; the drawer is unlocked afterwards.
        onResume();
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * 函数名称 : pageOptToResult 功能描述 : 切换结果页面上元素 参数及返回值说明：
     */
    @Override
    public void pageOptToResult() {
        mOnekeyBtn.setVisibility(View.INVISIBLE);
        mScanText.setVisibility(View.INVISIBLE);
        mBarrageRelativeLayout.setVisibility(View.GONE);
        mContentListLayout.setVisibility(View.INVISIBLE);
        // 分数移动到结束时该显示的位置、
        int[] checkingScoreLayout = new int[2];
        int[] finishScoreLayout = new int[2];
        mHomeScoreLayout.getLocationOnScreen(checkingScoreLayout);
        mHomeFinishScoreLayout.getLocationOnScreen(finishScoreLayout);
        // For example, with the checking score at y 250 and the finish score at y 400, mTranslateY
        // is 150.
        mTranslateY = finishScoreLayout[1] - checkingScoreLayout[1];
        mScoreTAnim1 = new TranslateAnimation(0, 0, 0, 10);
        mScoreTAnim1.setDuration(120);
        mScoreTAnim2 = new TranslateAnimation(0, 0, 10, mTranslateY);
        mScoreTAnim2.setDuration(360);
        // The set gives both translations one AccelerateInterpolator and keeps its end state, so
        // the checking score stays moved until its animation is cleared.
        mAnim = new AnimationSet(true);
        mAnim.addAnimation(mScoreTAnim1);
        mAnim.addAnimation(mScoreTAnim2);
        mAnim.setInterpolator(new AccelerateInterpolator());
        mAnim.setFillAfter(true);
        mAnim.setAnimationListener(this);
        // When this set ends, it reaches the mAnim branch of onAnimationEnd.
        mHomeScoreLayout.startAnimation(mAnim);
        mContentOptLayout.setVisibility(View.VISIBLE);
        mContentOptLayout.startAnimation(mTranslateDownupAnim);

    }

    /**
     * 函数名称 : pageResultToScan 功能描述 : 点重新检测
     */
    @Override
    public void pageResultToScan() {
        LogUtils2.logDebug(TAG, "pageResultToScan");

        mBackBtn.setVisibility(View.GONE);
        mMenuBtnGroup.setVisibility(View.VISIBLE);
        mMcBtnGroup.setVisibility(View.VISIBLE);
        mTopbarTitle.setText(getString(R.string.app_name));
        mContentOptLayout.clearAnimation();
        mContentOptLayout.setVisibility(View.INVISIBLE);
        mContentOptListScroll.setVisibility(View.INVISIBLE);
        mHomeOptTextLayout.setVisibility(View.INVISIBLE);
        mHomeScoreLayout.clearAnimation();
        // mAnim stays null until the first pageOptToResult, hence the check before cancelling.
        if (mAnim != null) {
            mAnim.cancel();
        }
        mHomeFinishScoreLayout.setVisibility(View.INVISIBLE);

        // 重设页面元素
        mOnekeyBtn.setEnabled(true);
        mOnekeyBtn.setVisibility(View.VISIBLE);
        mContentListLayout.setVisibility(View.VISIBLE);
        mScanText.setVisibility(View.VISIBLE);
        mScanText.setText(getResources().getString(
                R.string.home_page_scan_text));
        mScanText.setTextColor(getResources().getColor(
                R.color.home_scan_color));
        // 展开分数
        mHomeScoreLayout.setVisibility(View.VISIBLE);
        onResume(); // 判断悬浮安全卫士是否还开着

        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public LinearLayout getOptLayout() {
        // The presenter adds option rows into this layout.
        return mContentOptAddLayout;
    }

    @Override
    public void updateOptLayoutScrollTo(int x, int y) {
        // Both scroll views are moved to the same offset, so the collapsed and expanded option
        // views stay aligned.
        mContentOptScroll.scrollTo(x, y);
        mContentOptListScroll.scrollTo(x, y);
    }

    @Override
    public void onClick(View v) {
        if (v == mOnekeyBtn) {
            mOneKeyOptimizePresenter.onOneKeyClick();
        } else if (v == mMenuBtn) {
            StatisticsReporter.reportCommand(
                    1002,
                    1, "1", "1");
            mDrawerLayout.openDrawer(Gravity.START);
        } else if (v == mFloatPerBtn) {
            Intent intent = new Intent(
                    "com.baidu.mobileguardian.modules.floatpermission.OpenPermissionActivity");
            intent.putExtra("comeFrom", true);
            startActivity(intent);
        } else if (v == mMessageBtn) {
            // Taps within 3000 ms of mLastTimeClickMcBtn are only logged.
            if ((System.currentTimeMillis() - mLastTimeClickMcBtn) < 3000) {
                LogUtils2.logDebug(TAG,
                        "mc btn click too fast");
            } else {
                LogUtils2.logDebug(TAG,
                        "mc btn click speed normal");
                // If level 3 has already popped up, the box opens with checkRootLevel false, which
                // skips the focus and first-create guards; otherwise the presenter opens the
                // message center.
                if (mMcPresenter.isLevelPopuped(3)) {
                    showMcMsgBox(3, false);
                } else {
                    mOneKeyOptimizePresenter.openMessageCenter();
                }
            }
        } else if (v == mBackBtn) {
            mOneKeyOptimizePresenter.handleBack(true);
        } else if (v == mHomeOptTextLayout) {

            // When expanded, a tap restores the up icon and slides the option layout back in; when
            // collapsed, it shows the list scroll and slides the option layout out.
            if (mIsOptListShow) {
                mOptIcon
                        .setBackgroundResource(R.drawable.home_opt_up);
                mContentOptLayout.setVisibility(View.VISIBLE);
                mContentOptLayout.startAnimation(mOptListDownupAnim);
            } else {
                mOptIcon
                        .setBackgroundResource(R.drawable.home_opt_down);
                mContentOptListScroll.setVisibility(View.VISIBLE);
                mContentOptLayout.setVisibility(View.INVISIBLE);
                mContentOptLayout.startAnimation(mOptListUpdownAnim);
            }
            StatisticsReporter.reportCommand(1005,
                    1, "4", mIsOptListShow ? "2" : "1");
            mIsOptListShow = !mIsOptListShow;
        } else if (v == mScanListViewLayout) {
            // Tapping the expanded list area collapses the list and hides this area.
            mContentListLayout.collapse();
            mScanListViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 函数名称 : isOperaOnView 功能描述 : 判定按下坐标是否在View的范围内 参数及返回值说明：
     */
    final boolean isOperaOnView(View view, float xVal, float yVal) {
        LogUtils2.logVerbose(
                TAG,
                String.format("x:%f,y:%f", xVal,
                        yVal));
        LogUtils2.logVerbose(
                TAG,
                String.format("left:%d,right:%d，top:%d,bottom:%d",
                        view.getLeft(), view.getRight(), view.getTop(),
                        view.getBottom()));
        return xVal > view.getLeft() && xVal < view.getRight()
                && yVal > view.getTop() && yVal < view.getBottom();
    }

    private void closeDrawer(boolean withNoReset) {
        // Passing false resets the action recorder first, so onDrawerClosed sees no recorded move
        // or down.
        if (!withNoReset) {
            mDrawerLayout.resetActionRecorder();
        }
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    // /////////////////边抽屉监听器/////////////////
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Log.d("drawer", "opend");
        // A recorded move is only logged here; the open report is the same however the drawer
        // opened.
        if (mDrawerLayout.isMoveRecorded()) {
            Log.d("main activity", "slide open drawer");
        }
        StatisticsReporter.reportCommand(4001,
                1,
                "1", "1");
        mDrawerLayout.resetActionRecorder();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Log.d("drawer", "closed");
        // Checked in order: a slide reports 1, a tap reports 2, and back reports 3 and clears the
        // flag; if none of these holds, nothing is reported.
        if (mDrawerLayout.isMoveRecorded()) {
            Log.d("main activity", "report drawer close by slid");
            StatisticsReporter.reportCommand(
                    4001,
                    1,
                    "2", "1");
        } else if (mDrawerLayout.isDownRecorded()) {
            Log.d("main activity", "report drawer close by click");
            StatisticsReporter.reportCommand(
                    4001,
                    1,
                    "2", "2");
        } else if (mIsBackPressed) {
            Log.d("main activity", "report drawer close by other way");
            mIsBackPressed = false;
            StatisticsReporter.reportCommand(
                    4001,
                    1,
                    "2", "3");
        }
        mDrawerLayout.resetActionRecorder();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        Log.d("drawer", "state changed " + newState);
    }

    // ////////////////////////////////////////////
    // //////开始添加消息中心相关逻辑
    @Override
    public void onCardArrived(String cardType, List<CardItem> cards) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new CardArrivedTask(this));
    }

    final void showMenuRedDot(boolean isShow) {
        runOnUiThread(new MenuRedDotTask(this, isShow));
    }

    /**
     * True from showMcMsgBox until onFragmentDestroy; it blocks a second box and also the update
     * dialog.
     */
    boolean mMcMsgBoxShowing = false;

    private String mcMsgBoxFragmentTag = "McMsgBox";

    /**
     * 显示消息弹窗
     */
    final void showMcMsgBox(int tarLevel, boolean checkRootLevel) {

        // Guards in order: main page state 1, then focus and first-create (only when
        // checkRootLevel is set), then no update dialog, then no box already added or showing.
        if (mOneKeyOptimizePresenter
                .getPageState() != 1) {
            LogUtils2
                    .logDebug(TAG,
                            "not in main wnd. not show mc msgbox");
            return;
        }

        if (hasWindowFocus() && checkRootLevel) {
            LogUtils2
                    .logDebug(TAG,
                            "has focus not show mc msg box");
            return;
        }

        if (mIsFirstCreate && checkRootLevel) {
            LogUtils2
                    .logDebug(TAG,
                            "activity first create from welcome wnd. not show mc msg box");
            return;
        }

        if (mVerUpdDlgShowing) {
            LogUtils2.logDebug(TAG,
                    "ver upd dl showing. not show mc msg box");
            return;
        }

        if (mcMsgBoxFragment.isAdded() || mMcMsgBoxShowing) {
            LogUtils2
                    .logDebug(TAG,
                            "mc msg box already added. do not add again");
            return;
        }

        // The drawer stays locked closed while the box is open; onFragmentDestroy unlocks it.
        mDrawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.START);
        LogUtils2.logDebug(TAG, "mc start show msg box");
        mcMsgBoxFragment.setLevel(tarLevel);
        mcMsgBoxFragment.setFragmentListener(this);

        Fragment f = getFragmentManager().findFragmentByTag(mcMsgBoxFragmentTag);
        // The add is skipped if a fragment with this tag already exists, but the state below still
        // switches to showing.
        if (f == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.mc_msg_box_fragment_container, mcMsgBoxFragment,
                            mcMsgBoxFragmentTag).commitAllowingStateLoss();
        }
        LogUtils2.logDebug(TAG, "mc end show msg box");

        mMcMsgBoxShowing = true;
        LogUtils2.logDebug(TAG, "mc btn hide");
        mMessageBtn.setVisibility(View.INVISIBLE);
        // The message button and its red dot are hidden while the box is open.
        showMcRedDot(false);
    }

    private void showVerUpdRedDot(boolean isShow) {
        runOnUiThread(new VerUpdRedDotTask(this, isShow));
    }

    final void showMcRedDot(boolean isShow) {
        runOnUiThread(new McRedDotTask(this, isShow));
    }

    // until fragment complete destroyed
    @Override
    public void onFragmentDestroy() {
        // Undoes what showMcMsgBox did and recomputes the red dot from the card manager.
        LogUtils2.logDebug(TAG, "on fragment destroy");
        mDrawerLayout
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mMcMsgBoxShowing = false;
        mMessageBtn.setVisibility(View.VISIBLE);
        showMcRedDot(mMcPresenter.hasMcRedDot());
    }

    @Override
    public void onCardsStateChange(CardItem card, int state) {
        // The card-state change is handled on the UI thread through a task that receives the new
        // state.
        runOnUiThread(new CardStateChangeTask(this, state));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Sends list touches to the activity's own onTouchEvent and returns its result, so the
        // list consumes an event only when that method does.
        return super.onTouchEvent(event);
    }

    /**
     * True from construction until the first onPause; it blocks showMcMsgBox calls that set
     * checkRootLevel.
     */
    private boolean mIsFirstCreate = true;
    {
        Class<Hack> clazz = Hack.class;
    }

    private int mListTouchY = 0;// 记录伸缩按钮位置
    /**
     * Both heights are set in onWindowFocusChanged and passed to the list's configure call.
     */
    private int mListMinHeight = 0;// 记录列表最小高度
    private int mListMaxHeight = 0;// 记录列表最大高度

    private final String comeFrom = "comeFrom";
    /**
     * Compared against the current time in onClick to drop message-button taps that come within
     * 3000 ms.
     */
    private long mLastTimeClickMcBtn = 0;



    /**
     * Created with this activity as the object is constructed, before onCreate, and attached to
     * the one-key button in initViews.
     */
    private View.OnTouchListener mOnekeyBtnTouch = new HomeCircleTouchListener(
            this);
}
