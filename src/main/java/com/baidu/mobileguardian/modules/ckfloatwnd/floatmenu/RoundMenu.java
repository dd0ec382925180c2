/*
 * Runs a round floating menu in its own window: a center button and four icons that fan out along
 * an arc on open and fold back on close. The constructor adds rootView to the WindowManager,
 * starts a first FloatWndPresenter scan and binds the views; openMenu and closeMenu flip menuOpen,
 * stop running animations and register or unregister the SystemDialogWatcher, and closed dialogs,
 * the back key and outside touches also close the menu. Icon taps report a statistic, start a
 * screen or open settings, and close the menu, while a center-button tap goes through the
 * MessageHandler to startAccAnim. Scan and kill callbacks become handler messages that update
 * accMemSize, memSize, procCount and lastAccTime, which decide on the next tap whether to animate
 * or show a FloatMenuView popup.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public class RoundMenu implements
        View.OnClickListener,
        View.OnKeyListener,
        View.OnTouchListener,
        SystemDialogListener,
        MessageCallback,
        MenuHideCallback,
        KillTaskCallback,
        ScanCallback {

    /**
     * Log tag used by every LogUtils2 call in this class and by KillAnimEndListener.
     */
    String tag = "CkFloatWndRoundMenu";

    FrameLayout rootView = null;
    boolean isAttached = false;
    /**
     * Guards openMenu and closeMenu so each acts only on a real state change; onRecheckMessage
     * also rescans only while it is true.
     */
    boolean menuOpen = false;
    ImageView iconMain;
    ImageView iconGarbage;
    FrameLayout centerButton;
    ImageView iconAntivirus;
    ImageView iconDeepClean;
    WindowManager.LayoutParams layoutParams = null;
    WindowManager windowManager;
    SystemDialogWatcher memoryCleaner;
    /**
     * Popup shown next to the center button; its listener is set to this menu before each show,
     * and this class's onMenuHidden re-enables the center button.
     */
    final FloatMenuView callback;
    /**
     * Built lazily by startAccAnim and reused; resetViews and KillAnimEndListener end it because
     * it repeats without limit.
     */
    ObjectAnimator rotateAnim = null;
    private boolean accPending = false;
    /**
     * False while an acceleration run is in progress; startAccAnim refuses to start another until
     * onKillFinished or resetViews sets it back to true.
     */
    boolean killFinished = true;
    /**
     * Holds arg1 of the latest scan result; 0 means no result yet, and then startAccAnim skips the
     * too-small check and animates.
     */
    long accMemSize = 0;

    private ImageView progIcon = null;
    MenuController controller;
    /**
     * True opens the arc to the right of the anchor; false shifts the window 94 dp left and
     * mirrors the icon targets.
     */
    boolean leftAligned = true;
    MessageHandler handler;

    /**
     * Icons sit on an arc of 82 dp at 40 and 80 degrees above and below the horizontal: at 40
     * degrees offsetX1 ≈ 62.8 dp and offsetY1 ≈ 52.7 dp, at 80 degrees offsetX2 ≈ 14.2 dp and
     * offsetY2 ≈ 80.8 dp.
     */
    float baseRadius = FloatWndUtils.dpToPx(82);
    float radius = baseRadius;
    double angleLow = Math.toRadians(40);
    double angleHigh = Math.toRadians(80);
    /**
     * The offsets are computed once from radius during construction, so assigning radius later
     * does not change them.
     */
    float offsetY1 = radius * ((float) Math.sin(angleLow));
    float offsetX1 = radius * ((float) Math.cos(angleLow));
    float offsetY2 = radius * ((float) Math.sin(angleHigh));
    float offsetX2 = radius * ((float) Math.cos(angleHigh));

    /**
     * Collapsed scale of the button and icons; openMenu grows them from here to 1 and closeMenu
     * shrinks them back.
     */
    float minScale = 0.66f;
    float restScale = minScale;

    ImageView accIcon = null;
    ObjectAnimator bounceAnim = null;
    ObjectAnimator dropAnim = null;
    ObjectAnimator settleAnim;
    ObjectAnimator riseAnim = null;
    int animDuration = 250;
    /**
     * onScanFinished and onKillFinished ignore results whose thread id differs from this value;
     * openMenu and closeMenu reset it to 0.
     */
    long threadId = 0;
    int procCount;
    /**
     * Last result accepted by the three-argument onScanFinished; KillAnimEndListener reads both
     * fields.
     */
    int memSize;
    /**
     * Time of the last acceleration; startAccAnim refuses a new run until TapAccHelper's interval
     * has passed since it.
     */
    long lastAccTime;

    /**
     * The window view is added and a first scan started before bindViews runs; every method that
     * touches the icons needs bindViews to have finished, so none may be called before
     * construction completes.
     */
    public RoundMenu(
            FrameLayout rootView,
            WindowManager.LayoutParams layoutParams,
            MenuController controller,
            FloatMenuView callback
    ) {
        handler = new MessageHandler(this);

        this.callback = callback;
        this.layoutParams = layoutParams;
        this.rootView = rootView;
        // windowManager has no initializer, so this lookup runs for every new menu.
        if (null == windowManager) {
            windowManager = (WindowManager) ApplicationUtils.getApplicationContext().getSystemService(
                    Context.WINDOW_SERVICE
            );
        }

        if (!isAttached) {
            windowManager.addView(
                    this.rootView,
                    this.layoutParams
            );

            this.memoryCleaner = new SystemDialogWatcher(ApplicationUtils.getApplicationContext());
            memoryCleaner.setListener(this);

            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener(this);
            FloatWndPresenter.getInstance().startScan(this);
        }
        this.controller = controller;
        bindViews();
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    /**
     * Moves the window so its corner lies 93 dp above the anchor (and 94 dp left of it when
     * right-aligned), then stacks all five views at one collapsed spot. With density 1 and
     * leftAligned false, an anchor at (500, 400) gives a window at (406, 307) and every view gets
     * translation (88, 87), that is 94 and 93 minus half of the 12 dp button growth; left-aligned
     * the x translation is -6.
     */
    public void moveMenu(float startX, float startY) {

        LogUtils2.logDebug(tag, "move menu. start x " + startX + " start y " + startY);
        this.layoutParams.x = leftAligned ? (int) startX : (int) (startX - FloatWndUtils.dpToPx(94));
        this.layoutParams.y = (int) startY - (int) FloatWndUtils.dpToPx(93);
        this.windowManager.updateViewLayout(this.rootView, layoutParams);

        float startMoveX = leftAligned ? 0 : FloatWndUtils.dpToPx(94);
        float startMoveY = FloatWndUtils.dpToPx(93);
        float nMovex = leftAligned
                ? (startMoveX - FloatWndUtils.dpToPx(12) / 2)
                : (startMoveX - FloatWndUtils.dpToPx(12) / 2);
        float nMoveY = startMoveY - FloatWndUtils.dpToPx(12) / 2;
        LogUtils2.logDebug(tag, "move to start nMovex " + nMovex + " nMoveY " + nMoveY);

        centerButton.setTranslationX(nMovex);
        centerButton.setTranslationY(nMoveY);

        this.iconMain.setTranslationX(nMovex);
        this.iconMain.setTranslationY(nMoveY);
        this.iconGarbage.setTranslationX(nMovex);
        this.iconGarbage.setTranslationY(nMoveY);
        this.iconAntivirus.setTranslationX(nMovex);
        this.iconAntivirus.setTranslationY(nMoveY);
        this.iconDeepClean.setTranslationX(nMovex);
        this.iconDeepClean.setTranslationY(nMoveY);

        this.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Resets threadId and re-enables the button even when the menu is already open, before the
     * early return; a real open then reports the statistic, clears animations, starts watching
     * system dialogs, tells the controller and places the views with moveMenu before fanning them
     * out.
     */
    public void openMenu(float startX, float startY) {

        LogUtils2.logDebug(tag, "open menu");
        threadId = 0;
        centerButton.setEnabled(true);

        if (menuOpen)
            return;

        StatisticsReporter.reportCommand(12003, 1, "1", "1");

        menuOpen = true;
        resetViews();
        memoryCleaner.register();
        controller.onShown(true);

        moveMenu(startX, startY);

        rootView.setVisibility(View.VISIBLE);
        centerButton.setVisibility(View.VISIBLE);
        iconMain.setVisibility(View.VISIBLE);
        iconGarbage.setVisibility(View.VISIBLE);
        iconAntivirus.setVisibility(View.VISIBLE);
        iconDeepClean.setVisibility(View.VISIBLE);

        // getX adds the translation set by moveMenu to the layout position, so the animation
        // starts where moveMenu stacked the views.
        float startMoveX = centerButton.getX();
        float startMoveY = centerButton.getY();
        if (!leftAligned) {
            startMoveX -= FloatWndUtils.dpToPx(12);
        }
        // Right-aligned targets add this 12 dp back after it was subtracted from the start.
        // Left-aligned with start x s, the button ends at s + 82 dp, iconMain at s + 14.2 dp and
        // 80.8 dp up, iconDeepClean at s + 14.2 dp and 80.8 dp down; the center button's Y is not
        // animated.
        float btnMaxSizeOffset = FloatWndUtils.dpToPx(12);
        LogUtils2.logDebug(tag, "btn start x " + startMoveX + " btn start y " + startMoveY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(centerButton, "translationX", startMoveX,
                        leftAligned ? (startMoveX + radius) :
                                (startMoveX - radius + btnMaxSizeOffset)),
                ObjectAnimator.ofFloat(centerButton, "scaleX", minScale, 1),
                ObjectAnimator.ofFloat(centerButton, "scaleY", minScale, 1),
                ObjectAnimator.ofFloat(iconMain, "translationX", startMoveX,
                        leftAligned ? (startMoveX + offsetX2) :
                                (startMoveX - offsetX2 + btnMaxSizeOffset)),
                ObjectAnimator.ofFloat(iconMain, "translationY", startMoveY, startMoveY - offsetY2),
                ObjectAnimator.ofFloat(iconMain, "scaleX", minScale, 1),
                ObjectAnimator.ofFloat(iconMain, "scaleY", minScale, 1),
                ObjectAnimator.ofFloat(iconGarbage, "translationX", startMoveX,
                        leftAligned ? (startMoveX + offsetX1) :
                                (startMoveX - offsetX1 + btnMaxSizeOffset)),
                ObjectAnimator.ofFloat(iconGarbage, "translationY", startMoveY, startMoveY - offsetY1),
                ObjectAnimator.ofFloat(iconGarbage, "scaleX", minScale, 1),
                ObjectAnimator.ofFloat(iconGarbage, "scaleY", minScale, 1),
                ObjectAnimator.ofFloat(iconAntivirus, "translationX", startMoveX,
                        leftAligned ? (startMoveX + offsetX1) :
                                (startMoveX - offsetX1 + btnMaxSizeOffset)),
                ObjectAnimator.ofFloat(iconAntivirus, "translationY", startMoveY, startMoveY + offsetY1),
                ObjectAnimator.ofFloat(iconAntivirus, "scaleX", minScale, 1),
                ObjectAnimator.ofFloat(iconAntivirus, "scaleY", minScale, 1),
                ObjectAnimator.ofFloat(iconDeepClean, "translationX", startMoveX,
                        leftAligned ? (startMoveX + offsetX2) :
                                (startMoveX - offsetX2 + btnMaxSizeOffset)),
                ObjectAnimator.ofFloat(iconDeepClean, "translationY", startMoveY, startMoveY + offsetY2),
                ObjectAnimator.ofFloat(iconDeepClean, "scaleX", minScale, 1),
                ObjectAnimator.ofFloat(iconDeepClean, "scaleY", minScale, 1)
        );

        animatorSet.setDuration(animDuration).start();
    }

    /**
     * Ends running animations and puts progIcon and accIcon back to rest. Listeners are removed
     * from bounceAnim, riseAnim and dropAnim before end(), because ending an animator runs its end
     * callbacks; rotateAnim keeps its listener, so its end callback still fires. Requires
     * bindViews first, as progIcon and accIcon are dereferenced.
     */
    private void resetViews() {
        LogUtils2.logDebug(tag, "reset all views");
        if (rotateAnim != null) {
            rotateAnim.end();
        }
        if (bounceAnim != null) {
            bounceAnim.removeAllListeners();
            bounceAnim.end();
        }
        if (riseAnim != null) {
            riseAnim.removeAllListeners();
            riseAnim.end();
        }
        if (dropAnim != null) {
            dropAnim.removeAllListeners();
            dropAnim.end();
        }
        if (settleAnim != null) {
            dropAnim.removeAllListeners();
            settleAnim.end();
        }

        progIcon.setVisibility(View.VISIBLE);
        progIcon.setTranslationY(0);
        progIcon.setAlpha(1);

        accIcon.setAlpha(0);

        centerButton.setEnabled(true);

        // Setting killFinished here lets the first tap after reopening start a run even if a kill
        // never reported back.
        killFinished = true;
    }

    /**
     * Hides the popup first, then resets state, stops dialog watching and animates every view from
     * its current translation back to the collapsed spot at minScale; MenuHideListener hides the
     * views when the set ends. A second call returns early because menuOpen is already false.
     */
    public void closeMenu(float x, float y) {

        LogUtils2.logDebug(tag, "close menu");

        if (!menuOpen)
            return;

        callback.hide();

        menuOpen = false;
        threadId = 0;
        resetViews();
        memoryCleaner.unregister();

        if (controller != null) {
            controller.onHidden(true);
        }

        // Same collapsed spot moveMenu computes: (-6, 87) dp left-aligned, (88, 87) dp
        // right-aligned.
        float startMoveX = leftAligned ? 0 : FloatWndUtils.dpToPx(94);
        float startMoveY = FloatWndUtils.dpToPx(93);
        float nMovex = leftAligned
                ? (startMoveX - FloatWndUtils.dpToPx(12) / 2)
                : (startMoveX - FloatWndUtils.dpToPx(12) / 2);
        float nMoveY = startMoveY - FloatWndUtils.dpToPx(12) / 2;

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(centerButton, "translationX", centerButton.getTranslationX(), nMovex),
                ObjectAnimator.ofFloat(centerButton, "translationY", centerButton.getTranslationY(), nMoveY),
                ObjectAnimator.ofFloat(centerButton, "scaleX", 1, minScale),
                ObjectAnimator.ofFloat(centerButton, "scaleY", 1, minScale),
                ObjectAnimator.ofFloat(iconMain, "translationX", iconMain.getTranslationX(), nMovex),
                ObjectAnimator.ofFloat(iconMain, "translationY", iconMain.getTranslationY(), nMoveY),
                ObjectAnimator.ofFloat(iconMain, "scaleX", 1, minScale),
                ObjectAnimator.ofFloat(iconMain, "scaleY", 1, minScale),
                ObjectAnimator.ofFloat(iconGarbage, "translationX", iconGarbage.getTranslationX(), nMovex),
                ObjectAnimator.ofFloat(iconGarbage, "translationY", iconGarbage.getTranslationY(), nMoveY),
                ObjectAnimator.ofFloat(iconGarbage, "scaleX", 1, minScale),
                ObjectAnimator.ofFloat(iconGarbage, "scaleY", 1, minScale),
                ObjectAnimator.ofFloat(iconAntivirus, "translationX", iconAntivirus.getTranslationX(), nMovex),
                ObjectAnimator.ofFloat(iconAntivirus, "translationY", iconAntivirus.getTranslationY(), nMoveY),
                ObjectAnimator.ofFloat(iconAntivirus, "scaleX", 1, minScale),
                ObjectAnimator.ofFloat(iconAntivirus, "scaleY", 1, minScale),
                ObjectAnimator.ofFloat(iconDeepClean, "translationX", iconDeepClean.getTranslationX(), nMovex),
                ObjectAnimator.ofFloat(iconDeepClean, "translationY", iconDeepClean.getTranslationY(), nMoveY),
                ObjectAnimator.ofFloat(iconDeepClean, "scaleX", 1, minScale),
                ObjectAnimator.ofFloat(iconDeepClean, "scaleY", 1, minScale)
        );

        animatorSet.setDuration(animDuration).start();
        animatorSet.addListener(new MenuHideListener(this));
    }

    /**
     * Must run before resetViews, moveMenu or any animation, because those dereference these
     * views. rootView's touch listener is how onTouch sees outside touches; accIcon and progIcon
     * get no click listener.
     */
    public void bindViews() {
        iconMain = (ImageView) rootView.findViewById(R.id.ck_floatwnd_iv_top);
        iconMain.setOnClickListener(this);
        iconGarbage = (ImageView) rootView.findViewById(R.id.ck_floatwnd_iv_bottom_left);
        iconGarbage.setOnClickListener(this);
        centerButton = (FrameLayout) rootView.findViewById(R.id.ck_floatwnd_center_button);
        centerButton.setOnClickListener(this);
        iconAntivirus = (ImageView) rootView.findViewById(R.id.ck_floatwnd_iv_bottom_right);
        iconAntivirus.setOnClickListener(this);
        iconDeepClean = (ImageView) rootView.findViewById(R.id.ck_floatwnd_iv_middle);
        iconDeepClean.setOnClickListener(this);

        rootView.setOnTouchListener(this);

        accIcon = (ImageView) rootView.findViewById(R.id.iv_acc);
        progIcon = (ImageView) rootView.findViewById(R.id.iv_prog);
    }

    /**
     * Dispatch is by view id; the center button is the only target that does not start a screen or
     * settings directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ck_floatwnd_iv_top:
                openMainPage(v);
                break;
            case R.id.ck_floatwnd_iv_bottom_left:
                launchGarbage(v);
                break;
            case R.id.ck_floatwnd_iv_bottom_right:
                launchAntivirus(v);
                break;
            case R.id.ck_floatwnd_iv_middle:
                launchDeepClean(v);
                break;
            case R.id.ck_floatwnd_center_button:
                startScan(v);
                break;
        }
    }

    /**
     * Each launcher reports its own last statistic argument ("5" here, "4" antivirus, "2" garbage,
     * "1" main page, "3" center button), starts an activity limited to this app's package, and
     * closes the menu. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
     * application context rather than an activity.
     */
    public void launchDeepClean(View v) {
        StatisticsReporter.reportCommand(12003, 1, "2", "5");

        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(ApplicationUtils.getApplicationContext().getPackageName());
        // Each target is given a different extra key (start_from, antivirus_start_form,
        // garbage_start_from), passed exactly as written.
        intent.putExtra("start_from", "2");
        ApplicationUtils.getApplicationContext().startActivity(intent);

        closeMenu(-1, -1);
    }

    public void launchAntivirus(View v) {
        StatisticsReporter.reportCommand(12003, 1, "2", "4");

        Intent intent = new Intent("com.baidu.mobileguardian.action.LAUNCH_ANTIVIRUS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(ApplicationUtils.getApplicationContext().getPackageName());
        intent.putExtra("antivirus_start_form", "2");
        ApplicationUtils.getApplicationContext().startActivity(intent);

        closeMenu(-1, -1);
    }

    /**
     * Posts MENU_CLICK instead of animating here; handleMessage routes it to startAccAnim.
     */
    public void startScan(View v) {
        StatisticsReporter.reportCommand(12003, 1, "2", "3");
        handler.sendEmptyMessage(MENU_CLICK);
    }

    public void launchGarbage(View v) {
        StatisticsReporter.reportCommand(12003, 1, "2", "2");

        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_GARBAGE_MAIN");
        intent.setPackage(ApplicationUtils.getApplicationContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("garbage_start_from", "3");
        ApplicationUtils.getApplicationContext().startActivity(intent);

        closeMenu(-1, -1);
    }

    public void openMainPage(View v) {
        StatisticsReporter.reportCommand(12003, 1, "2", "1");
        FloatWndPresenter.getInstance().openSettings();
        closeMenu(-1, -1);
    }

    /**
     * Takes effect at the next moveMenu, openMenu, closeMenu or popup, which read it for
     * positions.
     */
    public void setLeftAligned(boolean leftAligned) {
        this.leftAligned = leftAligned;
    }

    /**
     * The SystemDialogWatcher this menu listens to is registered only while the menu is open.
     */
    @Override
    public void onDialogClosed() {
        closeMenu(0, 0);
    }

    /**
     * Returns false so the key event is not consumed. A back press reports both down and up; the
     * second closeMenu returns early because menuOpen is already false.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        LogUtils2.logDebug(tag, "on key click");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeMenu(0, 0);
        }

        return false;
    }

    /**
     * Hides the window view without touching menuOpen, the animations or the dialog watcher, so a
     * later closeMenu still runs its full path.
     */
    public void hideMenu() {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent touch) {
        LogUtils2.logDebug(tag, "on touch event");
        // ACTION_OUTSIDE arrives only if the window's layout params ask for outside touches;
        // returning false leaves the event unconsumed.
        if (touch.getAction() == MotionEvent.ACTION_OUTSIDE) {
            LogUtils2.logDebug(tag, "touch outside close menu");
            closeMenu(0, 0);
        }

        return false;
    }

    @Override
    public void onKillStart(long threadId) {
        LogUtils2.logDebug(tag, "round menu on kill scan start");
    }

    /**
     * Results from a scan with another thread id are dropped; memSize is logged divided by 1024
     * but stored unscaled.
     */
    @Override
    public void onScanFinished(int memSize, int procCount, long threadId) {
        if (this.threadId != threadId) {
            LogUtils2.logDebug(tag, "round menu kill scan finish. thread id invalid. do nothing");
            return;
        }
        LogUtils2.logDebug(tag, "round menu on kill scan finish memsize " + memSize / 1024 + "proc count " + procCount);
        this.memSize = memSize;
        this.procCount = procCount;
    }

    @Override
    public void onItemFound(int memSize, int procCount, long threadId) {

    }

    @Override
    public void onCleanStart(int memSize, int procCount, long threadId) {
        LogUtils2.logDebug(tag, "round menu on kill start");
    }

    @Override
    public void onItemCleaned(int memSize, int procCount, long threadId) {

    }

    /**
     * Ignores kills from another thread id; otherwise marks the run finished, stamps lastAccTime
     * and posts VIEW_REFRESH so playAccEndAnim runs through the handler.
     */
    @Override
    public void onKillFinished(long threadId) {
        LogUtils2.logDebug(tag, "round menu on kill end");
        if (this.threadId != threadId) {
            LogUtils2.logDebug(tag, "round menu kill scan finish. thread id invalid. do nothing");
            return;
        }
        killFinished = true;
        lastAccTime = System.currentTimeMillis();
        handler.sendEmptyMessage(VIEW_REFRESH);
    }

    /**
     * MENU_CLICK starts the acceleration animation, VIEW_REFRESH plays its ending, MESSAGE_RECHECK
     * rescans and MESSAGE_SCAN_COMPLETE stores a scan result; other codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MENU_CLICK: {
                onAccStartMessage(msg);
            }
            break;
            case VIEW_REFRESH: {
                onAccEndMessage(msg);
            }
            break;
            case MESSAGE_RECHECK: {
                onRecheckMessage(msg);
            }
            break;
            case MESSAGE_SCAN_COMPLETE: {
                onScanFinished(msg);
            }
            break;
        }
    }

    /**
     * A recheck that fires after the menu closed is dropped here instead of starting a scan.
     */
    private void onRecheckMessage(Message message) {

        if (!menuOpen) {
            return;
        }

        FloatWndPresenter.getInstance().startScan(this);
    }

    private void onAccEndMessage(Message msg) {
        playAccEndAnim();
    }

    private void onAccStartMessage(Message msg) {
        startAccAnim();
    }

    private final static int VIEW_REFRESH = 2;
    private final static int MESSAGE_RECHECK = 3;
    private final static int MESSAGE_SCAN_COMPLETE = 4;
    private final static int MENU_CLICK = 1;

    /**
     * Fades accIcon from 1 to 0 and brings progIcon back to rest from 48 dp below, both over 500
     * ms, while dropAnim ends at -48 dp above. KillAnimEndListener is on the fade, so the popup
     * appears only after it ends.
     */
    private void playAccEndAnim() {

        LogUtils2.logDebug(tag, "end round menu acc anim");

        LogUtils2.logDebug(tag, "end round menu acc anim prog icon running");

        ObjectAnimator accAnim = ObjectAnimator.ofFloat(this.accIcon, "alpha", 1.0f, 0f);
        accAnim.setDuration(500).start();

        ObjectAnimator progAnim = ObjectAnimator.ofFloat(this.progIcon, "translationY", FloatWndUtils.dpToPx(48), 0)
                .setDuration(500);
        progAnim.setInterpolator(new DecelerateInterpolator());
        progAnim.start();

        accAnim.addListener(new KillAnimEndListener(this));
    }

    /**
     * Applies three checks in order: a run still in progress re-enables the button and returns; a
     * tap within TapAccHelper's interval of lastAccTime shows only a title; a known accMemSize
     * within the size limit shows a title and subtitle. With an interval of 30000 ms and
     * lastAccTime 20 s ago, 20000 < 30000 and only the title appears. Only when all three pass
     * does the animation run.
     */
    private void startAccAnim() {

        LogUtils2.logDebug(tag, "start acc round anim");

        if (!killFinished) {
            LogUtils2.logDebug(tag, "kill not end. not repeat start acc anim");
            centerButton.setEnabled(true);
            return;
        }

        if (System.currentTimeMillis() - lastAccTime < TapAccHelper.getAccIntervalMillis(ApplicationUtils.getApplicationContext())) {

            LogUtils2.logDebug(tag, "seed up click. but acc too fast");

            int[] loc = new int[2];
            centerButton.getLocationOnScreen(loc);
            callback.setListener(this);
            callback.showTitle(loc[0], loc[1], leftAligned);
            centerButton.setEnabled(false);
            return;
        }

        // The accMemSize > 0 test skips this check until a scan has reported memory, so taps
        // before any scan result go straight to the animation.
        if (accMemSize > 0 && TapAccHelper.isSizeWithinLimit(ApplicationUtils.getApplicationContext(), (double) (accMemSize * 1024))) {

            LogUtils2.logDebug(tag, "no need acc. proc mem size " + accMemSize);

            LogUtils2.logDebug(tag, "seed up click. but acc too small");

            int[] loc = new int[2];
            centerButton.getLocationOnScreen(loc);
            callback.setListener(this);
            callback.showTitleAndSubtitle(loc[0], loc[1], leftAligned);
            centerButton.setEnabled(false);

        } else {

            // The button is disabled and killFinished cleared before anything starts, so a queued
            // second MENU_CLICK hits the in-progress check.
            centerButton.setEnabled(false);
            killFinished = false;

            if (null == rotateAnim) {
                // endless 360-degree spin of the acc icon, 800 ms per turn
                rotateAnim = ObjectAnimator.ofFloat(
                        accIcon,
                        "rotation",
                        new float[]{0, 360});
                rotateAnim.setDuration(800);
                rotateAnim.setInterpolator(new LinearInterpolator());
                rotateAnim.setRepeatCount(ObjectAnimator.INFINITE);
                rotateAnim.setRepeatMode(ObjectAnimator.RESTART);
                rotateAnim.addListener(new ProgIconAnimListener(this));
            }
            // Created once and reused; duration and repeat settings are reapplied each run.
            if (null == bounceAnim) {
                bounceAnim = ObjectAnimator.ofFloat(
                        progIcon,
                        "translationY",
                        FloatWndUtils.dpToPx(5),
                        -FloatWndUtils.dpToPx(5)
                );
            }
            // Four passes of 500 ms (one plus three repeats), reversing each time: +5, -5, +5, -5,
            // +5 dp, so it ends at +5 dp where dropAnim starts and the icon does not jump.
            bounceAnim.setDuration(500);
            bounceAnim.setRepeatMode(ObjectAnimator.REVERSE);
            bounceAnim.setRepeatCount(3);

            if (null == dropAnim) {
                dropAnim = ObjectAnimator.ofFloat(
                        progIcon,
                        "translationY",
                        FloatWndUtils.dpToPx(5),   // start float value
                        -FloatWndUtils.dpToPx(48)
                );
            }
            // With the default repeat count of 0 this is one accelerating 500 ms pass from +5 dp
            // to -48 dp.
            dropAnim.setDuration(500);
            dropAnim.setInterpolator(new AccelerateInterpolator());
            dropAnim.setRepeatMode(ObjectAnimator.REVERSE);
            dropAnim.addListener(new RocketFlyOutListener(this));

            if (null == riseAnim) {
                riseAnim = ObjectAnimator.ofFloat(
                                progIcon,
                                "translationY",
                                0,   // start float value
                                FloatWndUtils.dpToPx(5)
                        )
                        .setDuration(250);
            }

            // Played back to back: rise 250 ms (0 to +5 dp), bounce 2000 ms, drop 500 ms, 2750 ms
            // in total.
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(riseAnim, bounceAnim, dropAnim);
            set.start();
        }
    }

    /**
     * Posts MESSAGE_RECHECK after 5000 ms; onRecheckMessage then rescans only if the menu is still
     * open.
     */
    final void scheduleRecheck() {

        Message msg = new Message();
        msg.what = MESSAGE_RECHECK;
        handler.sendMessageDelayed(msg, 5000);
    }

    @Override
    public void onScanStart() {

    }

    /**
     * Hands the result to the handler, with memSize in arg1 and procCount in arg2.
     */
    @Override
    public void onScanFinished(int memSize, int procCount) {
        Message msg = new Message();
        msg.what = MESSAGE_SCAN_COMPLETE;
        msg.arg1 = memSize;
        msg.arg2 = procCount;
        handler.sendMessage(msg);
    }

    /**
     * Keeps only arg1 as accMemSize; procCount in arg2 is not stored. Then posts a RecheckRunnable
     * for this menu 5000 ms later.
     */
    public void onScanFinished(Message msg) {

        LogUtils2.logDebug(tag, "on finish scan");

        this.accMemSize = msg.arg1;

        handler.postDelayed(new RecheckRunnable(this), 5000);
    }


    @Override
    public void onItemFound(int memSize, int procCount) {

    }

    /**
     * Re-enables the center button that every popup path in startAccAnim and KillAnimEndListener
     * disabled.
     */
    @Override
    public void onMenuHidden() {
        centerButton.setEnabled(true);
    }
}
