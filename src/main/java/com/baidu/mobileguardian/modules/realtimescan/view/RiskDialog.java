/*
 * Shows a full-screen overlay window that presents queued scan risks one at a time, with the item
 * at index 0 of riskList on screen. Scan callbacks post runnables to the main looper, and items
 * added to riskList are shown through show(). The first show() attaches the view to WindowManager
 * and registers key, home and receiver-hub listeners. dismiss() detaches the view and unregisters
 * the home watcher. The two buttons either hand the head item to the presenter and run the button
 * animations, or drop the head and slide to the next item. Ignored event types 3 and 4 accumulate
 * in riskItems, which feeds a summary notification.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.antispam.util.SystemDialogWatcher;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.notification.NotificationPresets;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.SystemUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;
import com.baidu.mobileguardian.modules.antivirus.policy.AVScanPolicy;
import com.baidu.mobileguardian.modules.realtimescan.presenter.RealTimeScanPresenter;
import com.baidu.mobileguardian.modules.realtimescan.presenter.ScanCallback;
import com.baidu.mobileguardian.modules.realtimescan.presenter.ScanEvent;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener, receiver-hub listener, view callback and scan callback at once, so all
 * of these paths share the list, flags and views below.
 */
public class RiskDialog implements View.OnClickListener, ReceiverListener, ScanViewCallback, ScanCallback {
    FrameLayout dialogView;
    ImageView iconView;
    LinearLayout contentLayout;
    TextView leftButton;
    TextView rightButton;
    View buttonBackground;
    TextView remainingCount;
    ImageView shieldView;
    FrameLayout flipLayout;
    ImageView appIcon;
    TextView infoText;
    TextView detailText;
    TextView nameText;
    LinearLayout backgroundLayout;

    Context context = null;
    /**
     * Display queue. Index 0 is the item on screen, and most methods read get(0) to fill or
     * animate the views.
     */
    ResultList riskList = new ResultList(this);
    /**
     * Risks collected for the summary notification. addRiskItem keeps them unique by raw data, and
     * doReceive empties the list when its notification event arrives.
     */
    List<ScanResult2> riskItems = new ArrayList<ScanResult2>();
    /**
     * True from the first show() until dismiss(). It keeps WindowManager addView and removeView
     * calls paired.
     */
    boolean showing;
    WindowManager windowManager;
    /**
     * Registered in show() with a HomeKeyListener and unregistered in dismiss().
     */
    SystemDialogWatcher spamFilter = new SystemDialogWatcher(
            ApplicationUtils.getApplicationContext());
    boolean started = false;
    /**
     * Loaded on the first startPulse() and reused for later calls.
     */
    AnimatorSet pulseAnimator;
    long startTime = -1;
    /**
     * phoneCalling follows call state even when no dialog is up, so a later show() can attach the
     * view invisibly.
     */
    boolean phoneCalling = false;
    /**
     * Set only when a call made the view invisible, so onCallEnded restores visibility just in
     * that case.
     */
    boolean hiddenForCall;
    final String logTag = "RealTimeScanView";

    /**
     * Views are inflated here, before any show(), so the setters in the add methods always have
     * targets.
     */
    public RiskDialog() {
        showing = false;
        hiddenForCall = false;
        inflateViews();
        context = ApplicationUtils.getApplicationContext();

        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Receives events from hub subjects 1 and 4, which show() registers. For the NF_EVENT action
     * with id 111, type 1 (logged as a notification click) opens the antivirus screen, and type 2
     * (logged as a delete) only clears the summary. Both types clear riskItems and report
     * statistics.
     */
    @Override
    public void doReceive(Context context, Intent intent) {
        LogUtils2.logDebug(logTag, "on do receive");
        String action = intent.getAction();

        if (action.equals("com.baidu.mobileguardian.action.NF_EVENT")) {
            int notiType = intent.getIntExtra("nf_type", -1);

            if (notiType == 1) {
                int notiId = intent.getIntExtra("nf_id", -1);
                if (notiId == 111) {
                    Intent startAntivirus = new Intent();
                    startAntivirus
                            .setPackage(ApplicationUtils.getApplicationContext()
                                    .getPackageName());
                    startAntivirus
                            .setAction("com.baidu.mobileguardian.action.LAUNCH_ANTIVIRUS");
                    startAntivirus.putExtra("antivirus_start_form", "2");
                    startAntivirus.putExtra("real_time_scan_notify_bar", true);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                    // receiver context, not from an activity.
                    startAntivirus.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(startAntivirus);

                    // Clearing riskItems means the next summary notification starts counting from
                    // zero.
                    riskItems.clear();
                    LogUtils2.logDebug(logTag, "notify bar click action");

                    StatisticsReporter.reportCommand(9006, 1, "1", "1");
                    StatisticsReporter.reportLevel(Integer.parseInt("3"));
                }
            } else if (notiType == 2) {
                int notiId = intent.getIntExtra("nf_id", -1);
                if (notiId == 111) {
                    LogUtils2.logDebug(logTag, "notify bar del aciton");
                    riskItems.clear();
                    StatisticsReporter.reportCommand(9006, 1, "1", "2");
                }
            }
        }

        // This runs for every received intent, whatever its action. Losing connectivity drops all
        // event type 2 items.
        if (!SystemUtils2.isNetworkConnected(context)) {
            LogUtils2.logDebug(logTag, "net work close maybe");
            handleWifiClosed();
        }
    }

    /**
     * The head is handled first: if it is type 2, advanceRiskQueue removes it and animates the
     * card out. removeByType then drops any type 2 items still waiting behind it.
     */
    private void handleWifiClosed() {
        LogUtils2.logDebug(logTag, "do wifi closed work");
        if (!riskList.isEmpty()) {
            int riskType = riskList.get(0).entry.getEventType();

            if (riskType == 2) {
                LogUtils2.logDebug(logTag, "wifi closed. close top wifi risk wnd");
                advanceRiskQueue(null);
            }
        }

        if (!riskList.isEmpty()) {
            LogUtils2.logDebug(logTag, "wifi closed. del all old wifi risk");
            riskList.removeByType(2);
        }
    }

    /**
     * Deduplicates by raw data with a linear scan. Example: if an item with raw data "com.a" is
     * already present, a second "com.a" is ignored even when its other fields differ.
     */
    public void addRiskItem(ScanResult2 riskItem) {
        boolean hasSame = false;
        for (int i = 0; i < riskItems.size(); i++) {
            String rawString = riskItems.get(i).entry.getRawData();
            if (rawString.equals(riskItem.entry.getRawData())) {
                hasSame = true;
                break;
            }
        }
        if (!hasSame) {
            riskItems.add(riskItem);
        }
    }

    /**
     * Shows how many items wait behind the displayed one. Example: a list of size 3 formats the
     * string with 2, while sizes 0 or 1 give empty text. The method is synchronized on this, the
     * same lock handleFinishedRisk uses.
     */
    synchronized void updateCountText() {
        if (riskList.size() >= 2) {
            String fmt = context.getResources().getString(2131231248);
            String remainings = String.format(fmt, riskList.size() - 1);
            remainingCount.setText(remainings);
        } else {
            remainingCount.setText("");
        }
    }

    /**
     * Maps a scan result code to a statistics value: 2 gives "2", 4 and 8 give "1", 256 gives "4"
     * plus a level-4 report, and any other code gives "3".
     */
    private void reportDialogAction(int actionType) {
        switch (actionType) {
        case 2:
            StatisticsReporter.reportCommand(9003, 1, "2", "2");
            break;
        case 4:
        case 8:
            StatisticsReporter.reportCommand(9003, 1, "2", "1");
            break;
        case 256:
            StatisticsReporter.reportCommand(9003, 1, "2", "4");
            StatisticsReporter.reportLevel(Integer.parseInt("4"));
            break;
        default:
            StatisticsReporter.reportCommand(9003, 1, "2", "3");
            break;
        }
    }

    /**
     * Reports the head by event type, with separate command ids for types 3 and 4. The level-4
     * report is sent even when the list is empty.
     */
    private void reportRiskShown() {
        ScanResult2 item = null;

        if (riskList.size() > 0) {
            item = riskList.get(0);
        }

        if (item != null) {
            int riskType = item.entry.getEventType();

            if (riskType == 3) {
                StatisticsReporter.reportCommand(9002, 1, "3", "1");
            } else if (riskType == 4) {
                StatisticsReporter.reportCommand(9001, 1, "3", "1");
            }
        }

        StatisticsReporter.reportLevel(Integer.parseInt("4"));
    }

    /**
     * reportRiskShown runs first so the statistic belongs to the newly visible head. The head's
     * level is used as a drawable resource and its count as a color resource. This method uses the
     * same enter animator resource as showRiskContent and resetViewState.
     */
    void slideToNextRisk(int delay) {
        LogUtils2.logDebug(logTag, "slide to next risk item. report risk item show");
        reportRiskShown();

        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099657);

        if (riskList.size() > 0) {
            ScanResult2 item = riskList.get(0);
            if (item != null) {
                iconView.setImageResource(item.level);
                backgroundLayout.setBackgroundColor(context.getResources().getColor(item.count));
            }
        }

        set.setTarget(iconView);
        set.setStartDelay(delay);
        set.start();
    }

    /**
     * Refills the caption, summary and detail texts from the head. The app icon is set to GONE
     * when the head has none, so the layout closes the gap.
     */
    void showRiskContent(int delay) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099657);

        if (riskList.size() > 0) {
            ScanResult2 item = riskList.get(0);
            if (item != null) {
                nameText.setText(item.title);
                detailText.setText(item.summary);
                infoText.setText(item.detail);
                if (item.icon != null) {
                    appIcon.setImageDrawable(item.icon);
                    appIcon.setVisibility(View.VISIBLE);
                } else {
                    LogUtils2.logDebug(logTag, "item icon null. set to gone. raw data "
                            + item.entry.getRawData());
                    appIcon.setVisibility(View.GONE);
                }
            }
        }

        set.setTarget(contentLayout);
        set.setStartDelay(delay);
        set.start();
    }

    /**
     * Uses the exit animator resource shared with hideContent and animateFlipOut.
     */
    void hideIcon(int startDelay) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099658);
        set.setTarget(iconView);
        set.setStartDelay(startDelay);
        set.start();
    }

    /**
     * Returns the button row to its idle look before the flip layout animates back in. With an
     * empty list, the right button gets empty text and a fixed color resource. The button is
     * re-enabled and its translation cleared because the cooldown and done animations disable and
     * move it.
     */
    void resetViewState(int startDelay) {
        leftButton.setAlpha(1f);
        buttonBackground.setAlpha(1f);
        shieldView.setAlpha(0f);
        shieldView.setImageResource(2130837666);

        rightButton.setText(riskList.isEmpty() ? "" : riskList.get(0).extra);
        int textColor = context.getResources().getColor(
                riskList.isEmpty() ? 2131689575 : riskList.get(0).failColor);
        rightButton.setTextColor(textColor);
        rightButton.setEnabled(true);
        rightButton.setTranslationX(0);

        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099657);
        set.setTarget(flipLayout);
        set.setStartDelay(startDelay);
        set.start();
    }

    /**
     * Attaches FadeOutListener to the first child of the loaded set, so that animator resource
     * must hold at least one child or get(0) throws.
     */
    void animateFlipOut(int startDelay) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099658);
        set.setTarget(flipLayout);
        set.setStartDelay(startDelay);

        Animator animator = set.getChildAnimations().get(0);
        animator.addListener(new FadeOutListener(this));
        set.start();
    }

    void hideContent(int startDelay) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099658);
        set.setTarget(contentLayout);
        set.setStartDelay(startDelay);
        set.start();
    }

    /**
     * Runs the same animator resource that animateButtonBackground applies to the background view.
     */
    private void animateLeftButton() {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099659);
        set.setTarget(leftButton);
        set.start();
    }

    private void animateButtonBackground() {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099659);
        set.setTarget(buttonBackground);
        set.start();
    }

    /**
     * The right button stays disabled until something re-enables it, such as resetViewState or
     * restoreButtonState. new Handler() binds to the calling thread's looper, so this must run on
     * a looper thread; UpdateTextRunnable fires 120 ms later.
     */
    private void startButtonCooldown() {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099655);
        set.setTarget(rightButton);
        rightButton.setEnabled(false);
        set.start();

        Runnable r = new UpdateTextRunnable(this);
        new Handler().postDelayed(r, 120);
    }

    /**
     * Gives the same visual reset as resetViewState without an animation. It reads the head
     * without a size check, so callers should invoke it only while riskList has an item.
     */
    final void restoreButtonState() {
        leftButton.setAlpha(1f);
        buttonBackground.setAlpha(1f);
        shieldView.setAlpha(0f);
        shieldView.setImageResource(2130837666);

        ScanResult2 item = riskList.get(0);
        if (item != null) {
            rightButton.setText(item.extra);
            int textColor = context.getResources().getColor(item.failColor);
            rightButton.setTextColor(textColor);
        }

        rightButton.setEnabled(true);
        rightButton.setTranslationX(0);
    }

    /**
     * Animates all three button views out and disables the right button. ScanDoneListener on the
     * first child animator drives what follows, and SuccessTextRunnable is posted 120 ms later on
     * the calling thread's looper.
     */
    final void animateButtonsOut() {
        animateButtonBackground();
        animateLeftButton();

        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099655);
        set.setTarget(rightButton);
        Animator animator = set.getChildAnimations().get(0);
        animator.addListener(new ScanDoneListener(this));
        rightButton.setEnabled(false);
        set.start();

        Runnable r = new SuccessTextRunnable(this);
        new Handler().postDelayed(r, 120);
    }

    /**
     * Waits 3000 ms before the result animation starts on the right button. ResultAnimListener
     * receives the fail flag to pick its outcome.
     */
    void scheduleHide(boolean fail) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                2131099656);
        set.setTarget(rightButton);
        Animator animator = set.getChildAnimations().get(0);

        animator.addListener(new ResultAnimListener(this, fail));
        set.setStartDelay(3000);
        set.start();
    }

    /**
     * Calling this again restarts the same AnimatorSet rather than creating a new one.
     */
    private void startPulse() {
        if (pulseAnimator == null) {
            pulseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                    2131099660);
            pulseAnimator.setTarget(shieldView);
        }
        pulseAnimator.start();
    }

    public void registerNotifyReceiver() {
        ReceiverHub receiverHub = ReceiverHub
                .getInstance(ApplicationUtils.getApplicationContext());
        receiverHub.getSubject(1).register(this);
    }

    public void registerDismissReceiver() {
        ReceiverHub receiverHub = ReceiverHub
                .getInstance(ApplicationUtils.getApplicationContext());
        receiverHub.getSubject(4).register(this);
    }

    /**
     * Runs only while the dialog view is VISIBLE. Type 4 items are collected before type 3, so
     * they come first in riskItems and in the summary body. The list is then cleared and the
     * window removed.
     */
    void clearVisibleRisks(boolean bClose) {
        if (dialogView.getVisibility() == View.VISIBLE) {
            collectRisksByType(4);
            collectRisksByType(3);

            reportRiskSummary();

            riskList.clear();
            dismiss();
        }
    }

    /**
     * Only the first call while not showing builds the window; later calls just update statistics
     * and the remaining-count text. The window type is TYPE_APPLICATION_OVERLAY on API 26 and
     * above and TYPE_SYSTEM_ERROR below. FLAG_NOT_TOUCH_MODAL lets touches outside the view reach
     * windows behind it.
     */
    public void show() {
        if (!showing) {
            if (context == null) {
                context = ApplicationUtils.getApplicationContext();
            }

            if (windowManager == null) {
                windowManager = (WindowManager) ApplicationUtils.getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
            }

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSPARENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;

            params.dimAmount = 0.5f;

            // Requires at least one item in riskList; every add path adds its item before calling
            // show().
            ScanResult2 item = riskList.get(0);
            LogUtils2.logDebug(logTag, "risk view list empty, first show");

            backgroundLayout.setBackgroundColor(context.getResources().getColor(item.count));
            iconView.setImageResource(item.level);

            if (item.icon != null) {
                appIcon.setImageDrawable(item.icon);
                appIcon.setVisibility(View.VISIBLE);
            } else {
                LogUtils2.logDebug(logTag,
                        "on show. icon null. raw data " + item.entry.getRawData());
                appIcon.setVisibility(View.GONE);
            }

            nameText.setText(item.title);

            detailText.setText(item.summary);
            infoText.setText(item.detail);
            rightButton.setText(item.extra);
            rightButton.setTextColor(context.getResources().getColor(item.failColor));

            // During a call, the view is attached invisible and marked hiddenForCall, so
            // onCallEnded makes it visible later.
            if (phoneCalling) {
                LogUtils2.logDebug(logTag, "phone talking. add view but not visible.");
                hiddenForCall = true;
                dialogView.setVisibility(View.INVISIBLE);
            }
            windowManager.addView(dialogView, params);

            // Focusable in touch mode so that key events such as back reach BackKeyListener.
            dialogView.setFocusableInTouchMode(true);
            dialogView.setOnKeyListener(new BackKeyListener(this));

            spamFilter.setListener(new HomeKeyListener(this));
            spamFilter.register();

            LogUtils2.logDebug(logTag, "reg notify bar listeners");

            // Both receivers are registered each time the window is attached.
            registerDismissReceiver();
            registerNotifyReceiver();

            LogUtils2.logDebug(logTag, "first time show. report dlg show once.");

            reportRiskShown();
        }
        showing = true;
        LogUtils2.logDebug(logTag, "set showing to true " + this);

        // This is reported on every show() call made while exactly two items are queued, which
        // usually happens when the second risk arrives.
        if (riskList.size() == 2) {
            // wnd show with two risks
            StatisticsReporter.reportCommand(9005, 1, "1", "1");
        }

        updateCountText();
    }

    // Queues every listed risk of the given type for the summary notification.
    private void collectRisksByType(int type) {
        for (int i = 0; i < riskList.size(); i++) {
            if (riskList.get(i).entry.getEventType() == type) {
                addRiskItem(riskList.get(i));
            }
        }
    }

    /**
     * Counts types 4 and 3 in riskItems and picks one of three notification forms. Example: two
     * type 4 items titled A and B give a title formatted with 2 and the body "A、B". Example: two
     * type 4 items plus one type 3 give a fixed title and a body formatted with (2, 1). With no
     * type 3 or 4 items it returns without a notification. Because riskItems grows until doReceive
     * clears it, each call can repost a longer list.
     */
    private void reportRiskSummary() {
        int macroRiskCount = 0;
        for (ScanResult2 item : riskItems) {
            if (item.entry.getEventType() == 4) {
                macroRiskCount++;
            }
        }

        int monitorRiskCount = 0;
        for (ScanResult2 item : riskItems) {
            if (item.entry.getEventType() == 3) {
                monitorRiskCount++;
            }
        }

        String title;
        String body;

        if (monitorRiskCount == 0 && macroRiskCount != 0) {
            String str_fmt = context.getResources().getString(2131231253);
            title = String.format(str_fmt, macroRiskCount);
            body = riskItems.get(0).title;

            for (int i = 1; i < riskItems.size(); i++) {
                int tmp_type = riskItems.get(i).entry.getEventType();
                if (tmp_type == 4 || tmp_type == 3) {
                    body = body + String.format("、%s", riskItems.get(i).title);
                }
            }
        } else if (monitorRiskCount != 0 && macroRiskCount == 0) {
            String str_fmt = context.getResources().getString(2131231255);
            title = String.format(str_fmt, monitorRiskCount);
            body = riskItems.get(0).title;

            for (int i = 1; i < riskItems.size(); i++) {
                int tmp_type = riskItems.get(i).entry.getEventType();
                if (tmp_type == 4 || tmp_type == 3) {
                    body = body + String.format("、%s", riskItems.get(i).title);
                }
            }
        } else if (monitorRiskCount != 0 && macroRiskCount != 0) {
            title = context.getResources().getString(2131231038);

            String str_fmt = context.getResources().getString(2131231254);
            body = String.format(str_fmt, macroRiskCount, monitorRiskCount);
        } else {
            return;
        }

        NotificationPresets.showActionNotification(title, body);
        StatisticsReporter.reportLevel(Integer.parseInt("5"));
    }

    /**
     * The showing guard matters because WindowManager.removeView throws IllegalArgumentException
     * for a view that is not attached.
     */
    final void dismiss() {
        if (showing) {
            windowManager.removeView(dialogView);
            spamFilter.unregister();
            showing = false;
            LogUtils2.logDebug(logTag, "dismiss dlg. set showing to false");
        } else {
            LogUtils2.logDebug(logTag, "do not dismiss again");
        }
    }

    /**
     * The layout is inflated with a null parent, so its window sizing comes from the LayoutParams
     * that show() passes to addView. Both buttons route through onClick.
     */
    private void inflateViews() {
        LayoutInflater inflater = LayoutInflater.from(ApplicationUtils.getApplicationContext());

        dialogView = (FrameLayout) inflater.inflate(2130968803, null);
        iconView = (ImageView) dialogView.findViewById(R.id.help_risk_level_icon);
        contentLayout = (LinearLayout) dialogView.findViewById(R.id.help_risk_item_info_layout);

        leftButton = (TextView) dialogView.findViewById(R.id.btn_left_layout);
        leftButton.setOnClickListener(this);
        rightButton = (TextView) dialogView.findViewById(R.id.btn_right_layout);
        rightButton.setOnClickListener(this);
        buttonBackground = dialogView.findViewById(R.id.risk_wnd_button_background);
        remainingCount = (TextView) dialogView.findViewById(R.id.risk_remaining_item_info);
        shieldView = (ImageView) dialogView.findViewById(R.id.risk_wnd_shield);
        flipLayout = (FrameLayout) dialogView.findViewById(R.id.risk_wnd_flip_layout);
        appIcon = (ImageView) dialogView.findViewById(R.id.risk_wnd_icon);
        infoText = (TextView) dialogView.findViewById(R.id.risk_wnd_text);
        detailText = (TextView) dialogView.findViewById(R.id.risk_wnd_detail);
        nameText = (TextView) dialogView.findViewById(R.id.risk_wnd_caption);
        backgroundLayout = (LinearLayout) dialogView.findViewById(R.id.fenghuo_message_layout_bg);
    }

    /**
     * Starts the post-fix button animations and records the start time. start() reads the head's
     * action again, after onFixClicked has already called handleAction. The view is hidden unless
     * that action is 1.
     */
    public void start() {
        started = true;
        startTime = System.currentTimeMillis();

        animateLeftButton();
        animateButtonBackground();
        startPulse();
        startButtonCooldown();

        if (riskList.size() > 0 && riskList.get(0).entry.getAction() != 1) {
            dialogView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The head's action is read before handleAction runs. Action 3 or 1 starts the fix animations,
     * 4 moves straight to the next item, and any other value leaves the dialog unchanged.
     */
    public void onFixClicked() {
        ScanResult2 item = null;

        if (riskList.size() > 0) {
            item = riskList.get(0);
        }

        if (item != null) {
            int riskType = item.entry.getEventType();

            if (riskType == 3) {
                StatisticsReporter.reportCommand(9002, 1, "9", "1");
            } else if (riskType == 4) {
                StatisticsReporter.reportCommand(9001, 1, "9", "1");
            } else if (riskType == 2) {
                StatisticsReporter.reportCommand(9003, 1, "3", "1");
            }

            int state = item.entry.getAction();
            RealTimeScanPresenter.getInstance().handleAction(item.entry);

            if (state == 3 || state == 1) {
                start();
            } else if (state == 4) {
                advanceRiskQueue(null);
            }
        }
    }

    /**
     * For the last item, the list is simply cleared. With more items, the three exit animations
     * start at 200, 240 and 280 ms before the head is removed. Example: ignoring the head of three
     * items leaves two, and the count text then shows 1. A summary is reported after every ignore,
     * and the window closes once the list is empty.
     */
    public void onIgnoreClicked() {
        ScanResult2 item = null;

        if (riskList.size() > 0) {
            item = riskList.get(0);
        }

        if (item != null) {
            int riskType = item.entry.getEventType();

            if (riskType == 2) {
                StatisticsReporter.reportCommand(9003, 2, "4", "1", "5",
                        "1");
            } else if (riskType == 3) {
                StatisticsReporter.reportCommand(9002, 2, "2", "1", "10", "1");
            } else if (riskType == 4) {
                StatisticsReporter.reportCommand(9001, 2, "2", "1", "10", "1");
            }

            if (riskList.size() <= 1) {
                int tmp_type = item.entry.getEventType();
                if (tmp_type == 3 || tmp_type == 4) {
                    addRiskItem(item);
                }
                riskList.clear();
            } else {
                hideIcon(200);
                hideContent(240);
                animateFlipOut(280);

                int tmp_type = item.entry.getEventType();
                if (tmp_type == 3 || tmp_type == 4) {
                    addRiskItem(item);
                }

                riskList.remove(0);

                updateCountText();
            }
        }

        reportRiskSummary();

        if (riskList.isEmpty()) {
            dismiss();
        }
    }

    /**
     * Maps the left button to ignore and the right button to fix.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_left_layout:
            onIgnoreClicked();
            break;

        case R.id.btn_right_layout:
            onFixClicked();
            break;
        }
    }

    /**
     * Routes event types 1 to 4; any other type is ignored.
     */
    @Override
    public void onScanStart(ScanEvent event) {
        int riskType = event.getEventType();

        switch (riskType) {
        case 1:
            onRiskType1(event);
            break;
        case 2:
            onRiskType2(event);
            break;
        case 3:
            onRiskType3(event);
            break;
        case 4:
            onRiskType4(event);
            break;
        }
    }

    /**
     * Duplicates are detected by comparing raw data strings, the same rule addDangerItem and
     * addRiskItem use.
     */
    private boolean containsRisk(ScanEvent entry) {
        if (riskList.size() == 0) {
            return false;
        }

        for (int i = 0; i < riskList.size(); i++) {
            String rawData = entry.getRawData();
            if (rawData.equals(riskList.get(i).entry.getRawData())) {
                return true;
            }
        }

        return false;
    }

    private void onRiskType1(ScanEvent event) {
    }

    private void onRiskType2(ScanEvent event) {
    }

    private void onRiskType3(ScanEvent event) {
    }

    private void onRiskType4(ScanEvent event) {
    }

    /**
     * The last monitor result is stored for every event type except 2. A new event is posted to
     * the main looper, so the dialog work runs on the main thread whichever thread delivers the
     * callback. Events whose raw data is already queued are dropped.
     */
    @Override
    public void onScanSafe(ScanEvent event) {
        int riskType = event.getEventType();

        if (riskType != 2) {
            AvSettings.setLastMonitorResult(ApplicationUtils.getApplicationContext(), true);
        }

        LogUtils2.logDebug(logTag, "on Scan Danger");

        if (containsRisk(event)) {
            LogUtils2.logDebug(logTag, "scan danger item already exsit");
        } else {
            // run on main loop thread
            Handler h = new Handler(Looper.getMainLooper());
            ResultDispatchRunnable r = new ResultDispatchRunnable(this, event);
            h.post(r);
        }
    }

    /**
     * Only posts notifications and never touches riskList.
     */
    @Override
    public void onScanRisk(ScanEvent event) {
        switch (event.getEventType()) {
        case 1:
            LogUtils2.logDebug(logTag, "url scan safe");
            break;
        case 3:
            // Type 3 uses the text after the last '/' as the title. Example: "/sdcard/dl/x.apk"
            // gives "x.apk". With no '/', lastIndexOf returns -1 and the whole string is kept.
            String title7 = event.getRawData();
            String url_title = title7.substring(title7.lastIndexOf("/") + 1);
            url_title += context.getResources().getString(2131231385);

            NotificationPresets.showAlertNotification(url_title);

            StatisticsReporter.reportCommand(9002, 1, "1", "1");
            StatisticsReporter.reportLevel(Integer.parseInt("5"));
            break;
        case 2:
            notifyFailure(event);
            break;
        case 4:
            String title4;
            // Type 4 uses the app label found by raw data. If the app is known but its label is
            // empty, no notification is posted, though statistics are still reported.
            AppInfo2 app = AppManager.getInstance(ApplicationUtils.getApplicationContext())
                    .getApp(event.getRawData());

            if (app != null) {
                title4 = app.getLabel();

                if (!title4.isEmpty()) {
                    title4 += context.getResources().getString(2131231385);
                    NotificationPresets.showMessageNotification(title4);
                }
            } else {
                title4 = event.getRawData() + context.getResources().getString(2131231385);
                NotificationPresets.showMessageNotification(title4);
            }

            StatisticsReporter.reportCommand(9001, 1, "1", "1");
            StatisticsReporter.reportLevel(Integer.parseInt("5"));
            break;
        }
    }

    final void handleSafeResult(ScanEvent event) {
    }

    /**
     * The literal description is kept for result codes other than 2, 4, 8 and 256. Codes 2, 4 and
     * 8 share one string resource. The same code is then passed to reportDialogAction, so the
     * statistics match the text.
     */
    final void notifyUnsafe(ScanEvent event) {
        String risk_desc = "未通过安全检测，请谨慎使用";

        new ScanResult2(this);

        switch (event.getResult()) {
        case 2:
        case 4:
        case 8:
            risk_desc = context.getResources().getString(2131231522);
            break;
        case 256:
            risk_desc = context.getResources().getString(2131231523);
            break;
        }

        reportDialogAction(event.getResult());
        String title3 = event.getRawData() + risk_desc;
        NotificationPresets.showWarningNotification(title3);
    }

    /**
     * Returns early for a duplicate raw data. Risk descriptions are joined with "、" and a suffix
     * is appended. Example: ["a", "b"] gives "a、b" followed by the suffix string. With no
     * descriptions, detail is not assigned here. show() only attaches the window when it is not
     * already showing.
     */
    final void addDangerItem(ScanEvent event) {
        for (int i = 0; i < riskList.size(); i++) {
            if (event.getRawData().equals(riskList.get(i).entry.getRawData())) {
                return;
            }
        }

        ScanResult2 item = new ScanResult2(this);
        item.entry = event;
        item.count = 2131689662;
        item.level = 2130837664;
        item.summary = context.getResources().getString(2131231381);
        List<String> risks = AVScanPolicy.getRiskDescriptions(
                ApplicationUtils.getApplicationContext(), event.risk);
        if (risks.size() > 0) {
            item.detail = risks.get(0);
            for (int i = 1; i < risks.size(); i++) {
                item.detail = item.detail + String.format("、%s", risks.get(i));
            }
            item.detail += context.getResources().getString(2131231375);
        }

        item.title = event.risk.appName;
        item.failText = context.getResources().getString(2131231376);
        item.extra = context.getResources().getString(2131231382);
        item.successText = context.getResources().getString(2131231377);
        item.idleText = context.getResources().getString(2131231378);

        riskList.add(item);

        show();
    }

    /**
     * A duplicate makes the dialog view visible instead of adding a second entry. An icon lookup
     * failure leaves icon null, and the show paths then hide the app icon. Otherwise the item is
     * built the same way as in addDangerItem, but with its own drawable and string resources.
     */
    final void addInstalledDanger(ScanEvent event) {
        LogUtils2.logDebug(logTag, "on install danger");

        for (int i = 0; i < riskList.size(); i++) {
            String rawData = event.getRawData();
            if (rawData.equals(riskList.get(i).entry.getRawData())) {
                dialogView.setVisibility(View.VISIBLE);
                return;
            }
        }
        ScanResult2 item = new ScanResult2(this);
        item.entry = event;
        item.count = 2131689662;
        item.level = 2130837662;

        try {
            item.icon = AvUtils.getRiskIcon(ApplicationUtils.getApplicationContext(), event.getRawData());
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils2.logDebug(logTag, "icon get failed. err no package name");
            e.printStackTrace();
        }

        if (item.icon == null) {
            LogUtils2.logDebug(logTag, "fail to get icon for " + event.getRawData()
                    + " error unknow");
        }

        item.summary = context.getResources().getString(2131231383);
        List<String> risks = AVScanPolicy.getRiskDescriptions(
                ApplicationUtils.getApplicationContext(), event.risk);

        if (risks.size() > 0) {
            item.detail = risks.get(0);
            for (int i = 1; i < risks.size(); i++) {
                item.detail = item.detail + String.format("、%s", risks.get(i));
            }
            item.detail += context.getResources().getString(2131231387);
        }
        item.title = event.risk.appName;
        item.failText = context.getResources().getString(2131231384);
        item.extra = context.getResources().getString(2131231380);
        item.successText = context.getResources().getString(2131231388);
        item.idleText = context.getResources().getString(2131231389);
        riskList.add(item);
        show();
    }

    /**
     * Only result codes -1 and 320 produce a warning notification, each with its own suffix and
     * statistics value. Other codes do nothing.
     */
    public void notifyFailure(ScanEvent event) {

        switch (event.getResult()) {
        case -1:
            String body = event.getRawData() +
                    context.getResources().getString(2131231385);
            NotificationPresets.showWarningNotification(body);

            StatisticsReporter.reportCommand(9003, 1, "1", "1");
            StatisticsReporter.reportLevel(Integer.parseInt("5"));
            break;
        case 320:
            String body5 = event.getRawData() + context.getResources().getString(2131231521);
            NotificationPresets.showWarningNotification(body5);

            StatisticsReporter.reportCommand(9003, 1, "1", "3");
            StatisticsReporter.reportLevel(Integer.parseInt("5"));
            break;
        }
    }

    /**
     * Action 1 goes to handleStartedRisk and action 3 to handleFinishedRisk; any other action is
     * ignored.
     */
    @Override
    public void bindResult(ScanEvent event) {
        switch (event.getAction()) {
        case 1:
            handleStartedRisk(event);
            break;
        case 3:
            handleFinishedRisk(event);
            break;
        }
    }

    /**
     * Only a showing dialog is hidden. If nothing is showing, the phoneCalling flag makes the next
     * show() attach the view invisibly.
     */
    @Override
    public void onCallStarted() {
        phoneCalling = true;
        if (showing) {
            LogUtils2.logDebug(logTag, "hide risk dlg since incoming call" + this);
            dialogView.setVisibility(View.INVISIBLE);
            hiddenForCall = true;
        } else {
            LogUtils2.logDebug(logTag, "not showing. no need to hide for incoming call "
                    + this);
        }
    }

    /**
     * Visibility is restored only when a call caused the hide.
     */
    @Override
    public void onCallEnded() {
        phoneCalling = false;
        if (hiddenForCall) {
            LogUtils2.logDebug(logTag, "phone call end. try to recover visible");
            dialogView.setVisibility(View.VISIBLE);
            hiddenForCall = false;
        }
    }

    /**
     * Removes the first queued item with matching raw data, but only when the event is marked
     * handled. ReloadRunnable is posted to the main looper either way.
     */
    private void removeRiskItem(ScanEvent event) {
        if (event.isHandled()) {
            for (int i = 0; i < riskList.size(); i++) {
                String rawData = event.getRawData();
                if (rawData.equals(riskList.get(i).entry.getRawData())) {
                    riskList.remove(i);
                    LogUtils2.logDebug(logTag, "remove handle risk " + event.getRawData());
                    break;
                }
            }
        }

        Handler h = new Handler(Looper.getMainLooper());
        ReloadRunnable r = new ReloadRunnable(this);
        h.post(r);

        LogUtils2.logDebug(logTag, "after remove left size " + riskList.size());
    }

    /**
     * An event matching the head posts ShowSafeRunnable to the main looper. Any other event goes
     * to removeRiskItem. With an empty list nothing happens.
     */
    private void handleStartedRisk(ScanEvent event) {
        if (!riskList.isEmpty()) {
            if (event.getRawData().equals(riskList.get(0).entry.getRawData())) {
                Handler h = new Handler(Looper.getMainLooper());
                ShowSafeRunnable r = new ShowSafeRunnable(this, event);
                h.post(r);
            } else {
                removeRiskItem(event);
            }
        }
    }

    /**
     * Has the same branching as handleStartedRisk, but posts ShowRiskRunnable. It holds the object
     * lock, as updateCountText does.
     */
    private synchronized void handleFinishedRisk(ScanEvent event) {
        LogUtils2.logDebug(logTag, "risk view handle done msg " + event.getRawData());

        if (!riskList.isEmpty()) {
            if (event.getRawData().equals(riskList.get(0).entry.getRawData())) {
                Handler h = new Handler(Looper.getMainLooper());
                ShowRiskRunnable r = new ShowRiskRunnable(this, event);
                h.post(r);
            } else {
                removeRiskItem(event);
            }
        }
    }

    /**
     * Example: with one item, the list becomes empty and ResetViewRunnable runs 200 ms later on
     * the calling thread's looper. With three items, two remain and the 200/240/280 ms exit
     * animations run, as in onIgnoreClicked.
     */
    private void advanceRiskQueue(ScanEvent entry) {
        if (!riskList.isEmpty()) {
            riskList.remove(0);
        }

        if (riskList.isEmpty()) {
            Runnable r = new ResetViewRunnable(this);
            new Handler().postDelayed(r, 200);
        } else {
            hideIcon(200);
            hideContent(240);
            animateFlipOut(280);
        }
    }
}
