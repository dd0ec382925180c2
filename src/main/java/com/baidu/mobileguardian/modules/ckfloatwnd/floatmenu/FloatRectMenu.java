/*
 * Drives a floating overlay menu that is added to the window manager. It shows memory usage and a
 * count from repeated scans, launches other screens from its buttons, and runs an accelerate
 * action with animated feedback. Scan and kill callbacks never touch views themselves; they store
 * fields or post numbered messages to handler, and handleMessage sends each message to the method
 * that updates views. Shared flags (firstOpen, scanRunning, scanDone, killAllowed, messageShown,
 * menuOpen) decide which panel is visible and whether taps or progress updates are acted on. The
 * refresh loop only rescans while menuOpen is true, so closeMenu, the back key or the dialog
 * watcher's callback ends it.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.antispam.util.SystemDialogListener;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndUtils;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.KillTaskCallback;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.ScanCallback;
import com.baidu.mobileguardian.modules.onekeyacc.TapAccHelper;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

/**
 * Acts as its own click, key, dialog, message, scan and kill listener, so one instance holds all
 * menu state. The left/right view pairs mirror the same UI for each screen side, and leftSide
 * picks which one is live.
 */
public class FloatRectMenu implements View.OnClickListener, View.OnKeyListener, SystemDialogListener, MessageCallback, KillTaskCallback,
        ScanCallback {

    private static final String TAG = "CkFloatRectMenu";
    private FrameLayout rootLayout = null;

    /**
     * All asynchronous results pass through this handler; handleMessage dispatches them by message
     * code.
     */
    MessageHandler handler = new MessageHandler(this);

    /**
     * Registered in openMenu and unregistered in closeMenu; its onDialogClosed callback closes the
     * menu.
     */
    SystemDialogWatcher homeKeyWatcher = new SystemDialogWatcher(ApplicationUtils.getApplicationContext());

    WindowManager windowManager = null;
    /**
     * Guards addView so the root layout is added to the window only once; closeMenu only hides it.
     */
    boolean viewAdded = false;
    /**
     * True from a completed openMenu until closeMenu; hide() leaves it unchanged.
     */
    boolean menuOpen = false;
    /**
     * Selects which view of each left/right pair is shown and animated; changed through
     * setLeftSide.
     */
    private boolean leftSide = true;
    LinearLayout antivirusButton;
    LinearLayout cleanButton;

    ImageView accelIconLeft;
    ImageView accelIconRight;

    LinearLayout shortcutButton;
    LinearLayout garbageButton;
    LinearLayout leftPanel;
    LinearLayout rightPanel;
    LinearLayout leftResultPanel;
    LinearLayout rightResultPanel;
    LinearLayout leftFinishPanel;
    LinearLayout rightFinishPanel;

    FrameLayout leftIdleFrame;
    FrameLayout rightIdleFrame;

    TextView leftPercent;
    TextView rightPercent;
    TextView leftCount;
    TextView rightCount;

    TextView leftFreedText;
    TextView rightFreedText;
    TextView leftKilledCount;
    TextView rightKilledCount;

    WindowManager.LayoutParams layoutParams = null;
    /**
     * Stays true until the first scan result reaches handleScanState. While it is true,
     * onItemFound forwards progress and onAccelerateClick skips its too-small check.
     */
    private boolean firstOpen = true;
    private ObjectAnimator leftRotateAnim = null;
    private ObjectAnimator rightRotateAnim = null;
    /**
     * Cleared when an accelerate run starts and set again in onKillFinished(Message) or
     * resetViews. While it is false, taps and scan progress are ignored.
     */
    private boolean killAllowed = true;

    /**
     * Time of the last finished or too-small accelerate, compared against the helper's interval to
     * reject rapid taps.
     */
    private long lastAccelTime = 0;
    private TextView messageView = null;
    private int killCount;

    private ImageView primaryIcon;
    private ImageView secondaryIcon;

    private MenuController menuListener;
    /**
     * True while the too-fast or too-small message is up. It stops updateProgress and updateCount
     * from swapping the panel back in until clearMessage runs.
     */
    boolean messageShown = false;


    /**
     * Stores the window params and controller and binds the child views; nothing is added to the
     * window until openMenu.
     */
    public FloatRectMenu(FrameLayout layout, WindowManager.LayoutParams params, MenuController controller) {
        layoutParams = params;
        rootLayout = layout;
        menuListener = controller;
        initViews();
        Class<Hack> hack = Hack.class;
    }

    public void openMenu(float x, float y) {
        LogUtils2.logDebug(TAG, "open menu");
        // Kill callbacks are acted on only when their id equals threadId, and every open restarts
        // that id at 0.
        threadId = 0;
        // Runs before the menuOpen check, so calling this on an already open menu still resets its
        // views.
        if (!firstOpen) {
            resetViews();
        }

        if (menuOpen) {
            return;
        }

        StatisticsReporter.reportCommand(12004, 2, "1", "1", "3", leftSide ? "1" : "2");

        if (windowManager == null) {
            windowManager = (WindowManager) ApplicationUtils.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        // Window add and listener setup happen once per instance; later opens only change
        // visibility.
        if (!viewAdded) {
            windowManager.addView(rootLayout, layoutParams);
            homeKeyWatcher.setListener(this);
            // Focusable in touch mode lets the root view receive the back key handled in onKey.
            rootLayout.setFocusableInTouchMode(true);
            rootLayout.setOnKeyListener(this);
            viewAdded = true;

        }

        // Until the first scan reports, both panels stay GONE and the accelerate icons stay
        // disabled; ScanAnimEndListener later re-enables them.
        if (firstOpen) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
            setButtonsEnabled(false);
        }
        leftIdleFrame.setVisibility(leftSide ? View.VISIBLE : View.GONE);
        rightIdleFrame.setVisibility(leftSide ? View.GONE : View.VISIBLE);
        rootLayout.setVisibility(View.VISIBLE);
        homeKeyWatcher.register();
        menuOpen = true;

        // The first open starts a scan directly. Later opens post message 3, and onRefreshTick
        // starts the scan because menuOpen was set just above.
        if (firstOpen) {
            FloatWndPresenter.getInstance().startScan(this);
        } else {
            handler.sendEmptyMessage(3);
        }

        menuListener.onShown(false);
        // Left margin of the message is 94dp when the menu is on the left side and 16dp otherwise;
        // the other margins are kept.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) messageView.getLayoutParams();
        params.setMargins((int) (leftSide ? FloatWndUtils.dpToPx(94) : FloatWndUtils.dpToPx(16)), params.topMargin, params.rightMargin,
                params.bottomMargin);
        messageView.setLayoutParams(params);
    }

    private void resetViews() {
        LogUtils2.logDebug(TAG, "reset all views");
        if (!scanRunning) {
            LogUtils2.logDebug(TAG, "first scan after open not finish. ");
        }

        // Listeners are removed before end() because end() would otherwise fire their end
        // callbacks on a menu that is being reset.
        if (leftRotateAnim != null) {
            leftRotateAnim.removeAllListeners();
            leftRotateAnim.end();
        }
        if (rightRotateAnim != null) {
            rightRotateAnim.removeAllListeners();
            rightRotateAnim.end();
        }
        if (shakeAnim != null) {
            shakeAnim.removeAllListeners();
            shakeAnim.end();
        }
        if (jumpAnim != null) {
            jumpAnim.removeAllListeners();
            jumpAnim.end();
        }
        messageView.clearAnimation();
        leftFinishPanel.clearAnimation();
        rightFinishPanel.clearAnimation();
        leftResultPanel.setVisibility(View.INVISIBLE);
        rightResultPanel.setVisibility(View.INVISIBLE);
        // The message stays visible only while firstOpen is true, that is, before any scan result
        // has arrived.
        messageView.setVisibility(firstOpen? View.VISIBLE: View.INVISIBLE);
        leftResultPanel.setVisibility(View.INVISIBLE);
        rightResultPanel.setVisibility(View.INVISIBLE);
        leftIdleFrame.setVisibility(leftSide ? View.VISIBLE : View.GONE);
        rightIdleFrame.setVisibility(leftSide ? View.GONE : View.VISIBLE);
        leftPanel.setVisibility(leftSide ? View.VISIBLE : View.GONE);
        rightPanel.setVisibility(leftSide ? View.GONE : View.VISIBLE);
        // Undoes the translation and alpha left by fadeSlideOut, so the panel shows at rest.
        leftPanel.setTranslationY(0);
        leftPanel.setAlpha(1.0f);
        rightPanel.setTranslationY(0);
        rightPanel.setAlpha(1.0f);

        primaryIcon.setVisibility((leftSide) ? View.VISIBLE: View.GONE);
        secondaryIcon.setVisibility((!leftSide) ? View.VISIBLE: View.GONE);
        primaryIcon.setTranslationY(0);
        secondaryIcon.setTranslationY(0);

        // Also clears any accelerate state, so closing during a kill lets the next open accelerate
        // again.
        setButtonsEnabled(true);
        killAllowed = true;
    }

    public void closeMenu(float x, float y) {
        LogUtils2.logDebug(TAG, "close menu");
        // Hiding runs only when the menu is open, but threadId is set back to 0 and views are
        // reset on every call.
        if (menuOpen) {
            rootLayout.setVisibility(View.GONE);
            homeKeyWatcher.unregister();
            menuOpen = false;
            if (menuListener != null) {
                menuListener.onHidden(false);
            }
        }
        threadId = 0;
        resetViews();
    }


    /**
     * Looks up and wires the child views; the other methods use these fields without null checks,
     * so this must run first, as the constructor does.
     */
    public void initViews() {
        rootLayout.setOnClickListener(this);

        antivirusButton = (LinearLayout) rootLayout.findViewById(R.id.antivirus_button);
        antivirusButton.setOnClickListener(this);

        cleanButton = (LinearLayout) rootLayout.findViewById(R.id.clean_button);
        cleanButton.setOnClickListener(this);

        accelIconLeft = (ImageView) rootLayout.findViewById(R.id.accel_icon_left);
        accelIconLeft.setOnClickListener(this);
        accelIconRight = (ImageView) rootLayout.findViewById(R.id.accel_icon_right);
        accelIconRight.setOnClickListener(this);

        shortcutButton = (LinearLayout) rootLayout.findViewById(R.id.shortcut_button);
        shortcutButton.setOnClickListener(this);

        garbageButton = (LinearLayout) rootLayout.findViewById(R.id.garbage_clean_button);
        garbageButton.setOnClickListener(this);

        leftPanel = (LinearLayout) rootLayout.findViewById(R.id.left_panel);
        rightPanel = (LinearLayout) rootLayout.findViewById(R.id.right_panel);
        // Panels start INVISIBLE; openMenu switches them to GONE on the first open.
        leftPanel.setVisibility(View.INVISIBLE);
        rightPanel.setVisibility(View.INVISIBLE);

        leftIdleFrame = (FrameLayout)rootLayout.findViewById(R.id.left_idle_frame);
        rightIdleFrame = (FrameLayout)rootLayout.findViewById(R.id.right_idle_frame);

        rightPercent = (TextView) rootLayout.findViewById(R.id.right_percent);
        leftPercent = (TextView) rootLayout.findViewById(R.id.left_percent);
        rightCount = (TextView) rootLayout.findViewById(R.id.right_count);
        leftCount = (TextView) rootLayout.findViewById(R.id.left_count);

        messageView = (TextView) rootLayout.findViewById(R.id.anim_msg);
        messageView.setText(ApplicationUtils.getApplicationContext().getResources().getString(R.string.quick_menu_shortcut_desc));
        messageView.setVisibility(View.VISIBLE);

        leftResultPanel = (LinearLayout)rootLayout.findViewById(R.id.left_result_panel);
        rightResultPanel = (LinearLayout) rootLayout.findViewById(R.id.right_result_panel);
        leftFinishPanel = (LinearLayout)rootLayout.findViewById(R.id.left_finish_panel);
        rightFinishPanel = (LinearLayout)rootLayout.findViewById(R.id.right_finish_panel);
        leftKilledCount = (TextView)rootLayout.findViewById(R.id.left_killed_count);
        rightKilledCount = (TextView)rootLayout.findViewById(R.id.right_killed_count);
        leftFreedText = (TextView)rootLayout.findViewById(R.id.left_freed_size);
        rightFreedText = (TextView)rootLayout.findViewById(R.id.right_freed_size);

        primaryIcon = (ImageView)rootLayout.findViewById(R.id.float_icon_primary);
        secondaryIcon = (ImageView)rootLayout.findViewById(R.id.float_icon_secondary);

    }

    @Override
    public void onClick(View v) {
        // Both accelerate icons share one handler; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.antivirus_button:
                onAntivirusClick(v);
                break;
            case R.id.float_close_button:
                onCloseClick(v);
                break;
            case R.id.clean_button:
                onCleanClick(v);
                break;
            case R.id.accel_icon_left:
                onAccelerateClick(v);
                break;
            case R.id.accel_icon_right:
                onAccelerateClick(v);
                break;
            case R.id.shortcut_button:
                onShortcutClick(v);
                break;
            case R.id.garbage_clean_button:
                onGarbageClick(v);
                break;
            default:
                break;
        }
    }

    private void onCloseClick(View view) {
        closeMenu(0, 0);
    }

    public void onCleanClick(View view) {
        StatisticsReporter.reportCommand(12004, 1, "2", "5");
        // The intent is limited to this app's own package. It needs FLAG_ACTIVITY_NEW_TASK because
        // it is started from the application context rather than an Activity. The menu closes
        // right after launch.
        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(ApplicationUtils.getApplicationContext().getPackageName());
        intent.putExtra("start_from", "3");
        ApplicationUtils.getApplicationContext().startActivity(intent);
        closeMenu(0F, 0F);

    }

    /**
     * Same launch pattern as onCleanClick, with its own action and extra.
     */
    public void onAntivirusClick(View view) {
        StatisticsReporter.reportCommand(12004, 1, "2", "4");
        // run antivirus activity
        Intent intent = new Intent("com.baidu.mobileguardian.action.LAUNCH_ANTIVIRUS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(ApplicationUtils.getApplicationContext().getPackageName());
        intent.putExtra("antivirus_start_form", "2");
        ApplicationUtils.getApplicationContext().startActivity(intent);
        closeMenu(0F, 0F);
    }

    public void onAccelerateClick(View view) {
        // Icons are disabled before any check, so each early return below leaves them off until
        // something re-enables them. That is clearMessage's ResetAnimListener after a message,
        // ResultAnimListener after a kill, or resetViews.
        setButtonsEnabled(false);
        // do accelerate here
        StatisticsReporter.reportCommand(12004, 1, "2", "3");
        // A kill is already in progress, so the tap is ignored.
        if (!killAllowed) {
            LogUtils2.logDebug(TAG, "seed up click. but kill not end");
            return;
        }
        // Example: with a 60000 ms interval and a run 30000 ms ago, 30000 < 60000, so the tap is
        // rejected as too fast.
        if (System.currentTimeMillis() - lastAccelTime < TapAccHelper.getAccIntervalMillis(ApplicationUtils.getApplicationContext(
        ))) {
            LogUtils2.logDebug(TAG, "seed up click. but acc too fast");
            // tell acc too fast
            showTooFastMessage();
            return;
        }
        // Skipped on the first open. Otherwise procMemSize (arg1 of the last scan result) times
        // 1024 is checked against the helper's limit, and a pass means there is too little to
        // free.
        if (!firstOpen && TapAccHelper.isSizeWithinLimit(ApplicationUtils.getApplicationContext(), procMemSize * 1024)) {
            LogUtils2.logDebug(TAG, "no need acc. proc mem size " + procMemSize);
            LogUtils2.logDebug(TAG, "seed up click. but acc too small");
            // tell acc too small
            showTooSmallMessage();
            // Recording the time here means a tap right after a too-small result is reported as
            // too fast instead.
            lastAccelTime = System.currentTimeMillis();
            return;
        }
        // From here until onKillFinished(Message), scan progress and further taps are ignored.
        killAllowed = false;

        fadeSlideOut(leftSide ? leftPanel : rightPanel, null);
        fadeSlideIn(leftSide? leftResultPanel: rightResultPanel, null);
        startAccelAnimation();
    }

    /**
     * Swaps the panel for the message and posts message 7 two seconds later, which runs
     * clearMessage to swap back.
     */
    private void showTooSmallMessage() {
        messageView.setText(ApplicationUtils.getApplicationContext().getResources().getString(R.string.quick_menu_too_small));
        fadeSlideOut(leftSide? leftPanel: rightPanel, null);
        fadeSlideIn(messageView, null);
        messageShown = true;

        handler.sendEmptyMessageDelayed(7, 2000L);

    }

    /**
     * Same flow as showTooSmallMessage with the too-fast text.
     */
    private void showTooFastMessage() {
        messageView.setText(ApplicationUtils.getApplicationContext().getResources().getString(R.string.quick_menu_too_fast));
        fadeSlideOut(leftSide? leftPanel: rightPanel, null);
        fadeSlideIn(messageView, null);
        messageShown = true;


        handler.sendEmptyMessageDelayed(7, 2000L);
    }

    public void onGarbageClick(View view) {
        StatisticsReporter.reportCommand(12004, 1, "2", "2");
        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_GARBAGE_MAIN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(ApplicationUtils.getApplicationContext().getPackageName());
        intent.putExtra("garbage_start_from", "3");
        ApplicationUtils.getApplicationContext().startActivity(intent);
        closeMenu(0F, 0F);
    }

    public void onShortcutClick(View view) {
        StatisticsReporter.reportCommand(12004, 1, "2", "1");
        FloatWndPresenter.getInstance().openSettings();
        closeMenu(0F, 0F);
    }

    /**
     * The shake, jump, drop and settle animators are built lazily against whichever icon was
     * current at the time. They are retargeted here so the next run moves the visible icon.
     */
    public void setLeftSide(boolean left) {
        leftSide = left;

        // Uses GONE for the inactive side, while updateProgress uses INVISIBLE.
        leftPanel.setVisibility(leftSide ? View.VISIBLE : View.GONE);
        rightPanel.setVisibility(leftSide ? View.GONE : View.VISIBLE);
        primaryIcon.setVisibility((leftSide) ? View.VISIBLE: View.GONE);
        secondaryIcon.setVisibility((!leftSide) ? View.VISIBLE: View.GONE);

        if (jumpAnim != null){
            jumpAnim.setTarget(leftSide? primaryIcon: secondaryIcon);
        }

        if (settleAnim != null){
            settleAnim.setTarget(leftSide? primaryIcon: secondaryIcon);
        }

        if (shakeAnim != null){
            shakeAnim.setTarget(leftSide? primaryIcon: secondaryIcon);
        }
       if (dropAnim != null){
           dropAnim.setTarget(leftSide? primaryIcon: secondaryIcon);
       }

        primaryIcon.setTranslationY(0);
        secondaryIcon.setTranslationY(0);
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    /**
     * Called by the system dialog watcher; closes the menu just as the back key does.
     */
    @Override
    public void onDialogClosed() {
        LogUtils2.logDebug(TAG, "home pressed. close menu");
        closeMenu(0, 0);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        LogUtils2.logDebug(TAG, "on key click");
        // Returning false leaves the event unconsumed even after the menu closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeMenu(0, 0);
        }
        return false;
    }

    /**
     * Only hides the root view. Unlike closeMenu, it keeps menuOpen, the dialog watcher and the
     * refresh loop as they are.
     */
    public void hide() {
        rootLayout.setVisibility(View.GONE);
    }

    public void updateProgress() {
        // The percent comes from the presenter, not from a message. It is written to both sides so
        // a side switch shows current text.
        int level = FloatWndPresenter.getMemoryUsagePercent();
        leftPercent.setText(Integer.toString(level)+ "%");
        rightPercent.setText(Integer.toString(level)+ "%");

        // The inactive panel becomes INVISIBLE here, not GONE, so it keeps its layout space.
        if (!messageShown) {
            leftPanel.setVisibility(leftSide ? View.VISIBLE : View.INVISIBLE);
            rightPanel.setVisibility(leftSide ? View.INVISIBLE : View.VISIBLE);
            messageView.setVisibility(View.INVISIBLE);
        }

    }

    public void updateCount(int count) {
        leftCount.setText(Integer.toString(count));
        rightCount.setText(Integer.toString(count));
        if (!messageShown) {
            // Runs after the first scan result. It animates the panel in and the message out, and
            // scanDone stays false until ScanAnimEndListener sets it and clears scanRunning. After
            // that, updates set visibility directly.
            if (scanRunning) {
                scanDone = false;
                fadeSlideIn(leftSide ? leftPanel : rightPanel, null);
                fadeSlideOut(messageView, new ScanAnimEndListener(this));
            } else if (scanDone) {
                leftPanel.setVisibility(leftSide ? View.VISIBLE : View.INVISIBLE);
                rightPanel.setVisibility(leftSide ? View.INVISIBLE : View.VISIBLE);
                messageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Handles message 4. On the first result it only changes state and starts the loop: the
     * runnable fires after 5 s and schedules message 3 another 5 s later, so the next scan starts
     * about 10 s in. Later results update the texts and schedule the next tick in 5 s.
     */
    public void handleScanState(Message msg) {
        // arg1 is stored as procMemSize, which onAccelerateClick multiplies by 1024 for its size
        // check.
        procMemSize = msg.arg1;
        if (firstOpen) {
            firstOpen = false;
            scanRunning = true;
            handler.postDelayed(new RefreshRunnable(this), 5000L);
        } else {
            updateProgress();
            updateCount(msg.arg2);
            scheduleRefresh();
        }
    }


    @Override
    public void handleMessage(Message msg) {
        // Message senders: 1 from onItemFound (500 ms delay), 2 from onKillFinished(long), 3 from
        // openMenu and scheduleRefresh, 4 from the two-argument onScanFinished, 5 from
        // onCleanStart, 7 two seconds after a too-fast or too-small message, and 8 one second
        // after a kill finishes.
        switch (msg.what) {
            case 3:
                onRefreshTick(msg);
                break;
            case 1:
                onProgressUpdate(msg);
                break;
            case 7:
                clearMessage();
                break;
            case 2:
                onKillFinished(msg);
                break;
            case 5:
                onKillStarted();
                break;
            case 6:
                onKillProgress(msg);
                break;
            case 4:
                handleScanState(msg);
                break;
            case 8:
                showScanResult();
                break;
            default:
                break;
        }
    }

    /**
     * Returns from the kill result to the main panel; ResultAnimListener re-enables the accelerate
     * icons when the slide-in ends.
     */
    private void showScanResult() {
        fadeSlideOut(leftSide? leftFinishPanel: rightFinishPanel, null);
        fadeSlideIn(leftSide? leftPanel: rightPanel, new ResultAnimListener(this));
    }

    private void clearMessage() {
        // Cleared even when the menu is closed, so later updates are not blocked; the animation
        // runs only while the menu is open.
        messageShown = false;
        if (menuOpen) {
            fadeSlideOut(messageView, null);
            fadeSlideIn(leftSide? leftPanel: rightPanel, new ResetAnimListener(this));
        }
    }

    private void onKillStarted() {
    }

    private void onProgressUpdate(Message msg) {
        // Progress is dropped during an accelerate run, so it does not change panel visibility
        // mid-run.
        if (killAllowed) {
            updateProgress();
            updateCount(msg.arg2);
        } else {
            LogUtils2.logDebug(TAG, "killing process. do not update scan progress");
        }
    }

    private void onRefreshTick(Message msg) {
        // Once the menu is closed, no scan starts, no message 4 arrives and scheduleRefresh is not
        // called again, so the loop ends.
        if (menuOpen){
            FloatWndPresenter.getInstance().startScan(this);
        }
    }

    /**
     * Affects only the two accelerate icons; the launch buttons stay clickable.
     */
    void setButtonsEnabled(boolean b) {
        accelIconLeft.setEnabled(b);
        accelIconRight.setEnabled(b);
    }

    private void onKillFinished(Message msg) {
        LogUtils2.logDebug(TAG, "msg kill finish my thread id " + threadId);
        // freedBytes is divided by 1024 with integer division before the M suffix; for example,
        // 1500 gives "1M". It and killCount were stored by the three-argument onScanFinished,
        // which must run before this message is handled.
        leftFreedText.setText(String.valueOf(freedBytes / 1024)+ "M");
        rightFreedText.setText(String.valueOf(freedBytes / 1024) + "M");
        leftKilledCount.setText(String.valueOf(killCount));
        rightKilledCount.setText(String.valueOf(killCount));

        fadeSlideOut(leftSide? leftResultPanel : rightResultPanel, null);
        fadeSlideIn(leftSide? leftFinishPanel: rightFinishPanel, null);

        startSettleAnimation();

        // The too-fast interval is measured from the end of this run.
        lastAccelTime = System.currentTimeMillis();
        killAllowed = true;
        // Message 8 swaps the finish panel back to the main panel after one second, and the new
        // scan refreshes the figures shown there.
        handler.sendEmptyMessageDelayed(8, 1000L);

        FloatWndPresenter.getInstance().startScan(this);
    }

    /**
     * Posts a fresh message 3 five seconds out; package-private so RefreshRunnable can call it.
     */
    final void scheduleRefresh() {
        Message msg = new Message();
        msg.what = 3;
        handler.sendMessageDelayed(msg, 5000L);
    }

    /**
     * Handles message 6 like a progress update, without the killAllowed guard.
     */
    private void onKillProgress(Message msg) {
        LogUtils2.logDebug(TAG, "on kill progress");
        updateProgress();
        updateCount(msg.arg2);
    }

    @Override
    public void onScanStart() {

    }

    @Override
    public void onScanFinished(int percent, int count) {
        // Posts the result instead of updating views here; arg1 and arg2 carry the percent and
        // count into handleScanState.
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = percent;
        msg.arg2 = count;
        handler.sendMessage(msg);
    }

    @Override
    public void onItemFound(int percent, int count) {
        // Progress is forwarded only during the first scan and outside a kill; later scans report
        // only their final result.
        if (!firstOpen || !killAllowed){
            return;
        }
        // send message to handler
        Message msg = new Message();
        msg.what = 1;
        msg.arg1  =percent;
        msg.arg2 = count;
        handler.sendMessageDelayed(msg, 500);
    }

    @Override
    public void onKillStart(long id) {
    }

    @Override
    public void onScanFinished(int freed, int killed, long id) {
        // Callbacks whose id differs from threadId are dropped.
        if (threadId != id){
            LogUtils2.logDebug(TAG, "rect menu kill scan finish. thread id invalid. do nothing");
            return;
        }
        LogUtils2.logDebug(TAG, "on kill scan finish my id "+ threadId + " kill thread id " + id);
        // Only stored here; onKillFinished(Message) reads these values, so this callback must come
        // before the kill-finished one.
        freedBytes = freed;
        killCount = killed;
    }

    @Override
    public void onItemFound(int progress, int total, long id) {

    }

    @Override
    public void onCleanStart(int progress, int total, long id) {
        if (threadId != id){
            LogUtils2.logDebug(TAG, "rect menu kill start. thread id invalid. do nothing");
            return;
        }
        LogUtils2.logDebug(TAG, "kill start my thread id "+ threadId + " kill thread id " + id);
        // Posts message 5 with progress and total; its handler, onKillStarted, has an empty body.
        Message msg = new Message();
        msg.what = 5;
        msg.arg1 = progress;
        msg.arg2 = total;
        handler.sendMessage(msg);
    }

    @Override
    public void onItemCleaned(int progress, int total, long id) {

    }

    @Override
    public void onKillFinished(long id) {
        if (threadId != id){
            LogUtils2.logDebug(TAG, "rect menu kill finish. thread id invalid. do nothing");
            return;
        }
        LogUtils2.logDebug(TAG, "kill end my thread id "+ threadId + " kill thread id " + id);
        // Posts message 2, so onKillFinished(Message) shows the results through the handler.
        handler.sendEmptyMessage(2);
    }

    /**
     * Package-private because ScanAnimEndListener writes them; updateCount moves the pair from
     * running to done.
     */
    boolean scanRunning = false;
    boolean scanDone = false;

    /**
     * Compared with the id passed to kill callbacks; set to 0 in openMenu and closeMenu.
     */
    long threadId = 0;
    /**
     * Set from kill results and shown divided by 1024.
     */
    long freedBytes = 0;
    long procMemSize = 0;

    /**
     * Shows the view, then slides it up from 25dp below into place over 800 ms while it fades in
     * over 400 ms. The listener goes on child 0, the translation animator, so it fires at 800 ms,
     * after the fade has finished.
     */
    private void fadeSlideIn(View target, Animator.AnimatorListener listener){
        target.setVisibility(View.VISIBLE);
        AnimatorSet mAnimator = new AnimatorSet();
        mAnimator
                .playTogether(
                        ObjectAnimator.ofFloat(target, "translationY", FloatWndUtils.dpToPx(25), 0).setDuration(800L)
                        , ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f).setDuration(400L));
        if (listener != null){
            mAnimator.getChildAnimations().get(0).addListener(listener);
        }
        mAnimator.start();
    }

    /**
     * Mirror of fadeSlideIn: slides the view up 25dp and fades it out, but leaves it VISIBLE at
     * alpha 0. Setting VISIBLE first lets a hidden view play the fade, and resetViews later
     * restores panel translation and alpha.
     */
    private void fadeSlideOut(View target, Animator.AnimatorListener listener){
        target.setVisibility(View.VISIBLE);
        AnimatorSet mAnimator = new AnimatorSet();
        mAnimator
                .playTogether(
                        ObjectAnimator.ofFloat(target, "translationY", 0, -FloatWndUtils.dpToPx(25)).setDuration(800L)
                        , ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f).setDuration(400L));
        if (listener != null){
            mAnimator.getChildAnimations().get(0).addListener(listener);
        }
        mAnimator.start();
    }

    /**
     * Built lazily around the icon current at first use; setLeftSide retargets them and resetViews
     * ends them.
     */
    ObjectAnimator shakeAnim = null;
    ObjectAnimator jumpAnim = null;
    ObjectAnimator dropAnim = null;
    ObjectAnimator settleAnim = null;
    /**
     * Starts an endless 500 ms spin of the current side's accelerate icon, which
     * startSettleAnimation or resetViews ends. It then plays, in order, a 250 ms drop of the
     * floating icon to 5dp, a shake between 5dp and -5dp (four 500 ms passes, 2000 ms) and a 500
     * ms accelerating jump to -48dp, 2750 ms in all.
     */
    private void startAccelAnimation(){
        if (leftSide && leftRotateAnim == null){
            leftRotateAnim = ObjectAnimator.ofFloat(accelIconLeft, "rotation", 0, 360);
            leftRotateAnim.setDuration(500);
            leftRotateAnim.setRepeatCount(ObjectAnimator.INFINITE);
            leftRotateAnim.setRepeatMode(ObjectAnimator.RESTART);
            leftRotateAnim.setInterpolator(new LinearInterpolator(ApplicationUtils.getApplicationContext(), null));
        }else if (!leftSide && rightRotateAnim == null){
            rightRotateAnim = ObjectAnimator.ofFloat(accelIconRight, "rotation", 0, 360);
            rightRotateAnim.setDuration(500);
            rightRotateAnim.setRepeatCount(ObjectAnimator.INFINITE);
            rightRotateAnim.setInterpolator(new LinearInterpolator(ApplicationUtils.getApplicationContext(), null));
            rightRotateAnim.setRepeatMode(ObjectAnimator.RESTART);
        }

        if (leftSide ){
            leftRotateAnim.start();
        }else{
            rightRotateAnim.start();
        }

        if (shakeAnim == null) {
            shakeAnim = ObjectAnimator.ofFloat(leftSide ? primaryIcon : secondaryIcon, "translationY", FloatWndUtils.dpToPx(5), -FloatWndUtils.dpToPx(5));
        }
        shakeAnim.setDuration(500);
        shakeAnim.setRepeatMode(ObjectAnimator.REVERSE);
        shakeAnim.setRepeatCount(3);

        if (jumpAnim == null) {
            jumpAnim = ObjectAnimator.ofFloat(leftSide ? primaryIcon : secondaryIcon, "translationY", FloatWndUtils.dpToPx(5), -FloatWndUtils.dpToPx(48));
        }
        jumpAnim.setDuration(500);
        jumpAnim.setInterpolator(new AccelerateInterpolator());
        jumpAnim.setRepeatMode(ObjectAnimator.REVERSE);
        jumpAnim.addListener(new MenuShowAnimListener(this));
        if (dropAnim == null) {
            dropAnim = ObjectAnimator.ofFloat(leftSide ? primaryIcon : secondaryIcon, "translationY", 0, FloatWndUtils.dpToPx(5)).setDuration(250);
        }
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(dropAnim, shakeAnim, jumpAnim);
        set.start();
    }

    /**
     * Stops the icon spin with end(), then moves the floating icon from 48dp to rest over 700 ms
     * with deceleration.
     */
    private void startSettleAnimation(){
        if (leftRotateAnim != null && leftRotateAnim.isRunning()) {
            leftRotateAnim.end();
        }
        if (rightRotateAnim != null && rightRotateAnim.isRunning()) {
            rightRotateAnim.end();
        }

        if (settleAnim == null) {
            settleAnim = ObjectAnimator.ofFloat(leftSide ? primaryIcon : secondaryIcon, "translationY", FloatWndUtils.dpToPx(48), 0);
        }
        settleAnim.setDuration(700);
        settleAnim.setInterpolator(new DecelerateInterpolator());
        settleAnim.start();
    }

}
