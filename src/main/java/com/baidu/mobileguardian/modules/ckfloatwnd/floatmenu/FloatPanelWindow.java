/*
 * Runs a drag-to-launch overlay. onCarMove tracks a dragged car over a target zone near the bottom
 * of the screen, lighting flames and vibrating while the car is inside it. show() then plays a
 * bounce whose first half ends in onBounceDone, which flies the rocket, exhaust and dust and sends
 * the car off the top of the screen. startCarRun also starts a kill task through
 * FloatWndPresenter, unless the last task finished within the allowed interval. reportResult joins
 * two events, the task finishing (onKillFinished) and the car run ending (CarRunEndListener),
 * through the shared animDone, resultPending and tooFast flags, then shows the outcome in the
 * FloatTipWindow and reports statistics.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndUtils;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.KillTaskCallback;
import com.baidu.mobileguardian.modules.onekeyacc.TapAccHelper;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class FloatPanelWindow implements KillTaskCallback {
    String tag = "CkCleanAccCarAnimView";

    /**
     * Result panel for a run; it is hidden whenever the car is dragged.
     */
    FloatTipWindow menu = null;

    FrameLayout root = null;
    FrameLayout carLayout = null;
    ImageView flameLeft = null;
    ImageView flameRight = null;
    ImageView rocket = null;
    ImageView startIcon = null;
    ImageView smoke = null;
    ImageView exhaust = null;
    ImageView dust = null;

    WindowManager windowManager = null;
    ObjectAnimator pulseAnim = null;
    ObjectAnimator bounceAnim = null;

    /**
     * Display height in pixels, used as the travel distance of the fly-out animations. It stays 0
     * if no WindowManager was available.
     */
    int screenHeight = 0;
    /**
     * True while the car is outside the target zone. It lets onCarMove start the flames and
     * vibration only once on each entry.
     */
    boolean carReady = true;

    /**
     * Guards startIconPulse and stopIconPulse, so the repeating icon animators are neither started
     * twice nor stopped when idle.
     */
    boolean pulsing = false;

    WindowManager.LayoutParams layoutParams = null;
    /**
     * Set on the first setVisible(true), so root is added to the window manager only once.
     */
    private boolean attached = false;

    AnimDoneCallback callback = null;
    /**
     * Set by CarRunEndListener when the car has left the screen; startCarRun clears it.
     */
    boolean animDone = false;
    /**
     * Set when the kill task has finished, or when a run was skipped as too fast. Together with
     * animDone it gates the result display.
     */
    boolean resultPending = false;

    int cleanKb = 0;
    int cleanCount = 0;
    /**
     * Time the last kill task finished. A value of 0 means none has finished, so the first run is
     * never too fast.
     */
    long lastAccTime = 0;
    /**
     * True when a run started within the acceleration interval of the previous finish, so no kill
     * task was started for it.
     */
    boolean tooFast = false;

    private boolean resultShown = false;

    /**
     * Timestamp id of the current kill task. Callbacks carrying a different id come from an older
     * task and are ignored.
     */
    private long taskId = 0;

    /**
     * root must already contain the inflated car, flame, rocket, icon, smoke, exhaust and dust
     * views, because initViews looks them up by id.
     */
    public FloatPanelWindow(FrameLayout v, WindowManager.LayoutParams params,
                            AnimDoneCallback cb, FloatTipWindow m) {
        layoutParams = params;
        root = v;
        callback = cb;
        menu = m;
        initViews();
        Class<Hack> hackClass = Hack.class;
    }

    public void initViews() {
        setVibrate(false);
        windowManager = (WindowManager)ApplicationUtils.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            screenHeight = windowManager.getDefaultDisplay().getHeight();
        }

        carLayout = (FrameLayout)root.findViewById(R.id.car);
        flameLeft = (ImageView)root.findViewById(R.id.flame_left);
        flameRight = (ImageView)root.findViewById(R.id.flame_right);
        rocket = (ImageView)root.findViewById(R.id.rocket);
        startIcon = (ImageView)root.findViewById(R.id.start_icon);
        smoke = (ImageView)root.findViewById(R.id.smoke);
        exhaust = (ImageView)root.findViewById(R.id.exhaust);
        dust = (ImageView)root.findViewById(R.id.dust);
    }

    /**
     * For a 1080x1920 display at 3 px per dp, the zone is x strictly between 390 and 690 and y
     * strictly above 1458, so its edges count as outside. The startIcon bounds are only logged
     * here, not used in the test.
     */
    public boolean isInCarArea(float x, float y) {
        LogUtils2.logDebug(tag, "car x " + x + "car " + y
                + "start icon left " + startIcon.getLeft()
                + "start icon right " + startIcon.getRight()
                + "start icon top " + startIcon.getTop());

        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();

        // Target area: 100dp wide, centred horizontally, in the bottom 154dp of the screen
        int iconLeft = (int)(width/2 - FloatWndUtils.dpToPx(50));
        int iconTop = (int)(height - FloatWndUtils.dpToPx(154));
        int iconRight = (int)(iconLeft + FloatWndUtils.dpToPx(100));

        if (x > iconLeft && x < iconRight && y > iconTop) {
            return true;
        }

        return false;
    }

    /**
     * Called with the touch point on each drag step. It positions the car and switches between the
     * armed and idle states.
     */
    public void onCarMove(float x, float y) {
        // Attaches the overlay on the first call and hides the result panel while the car is being
        // dragged.
        setVisible(true);
        menu.hide();

        // Offsets of 40dp and 140dp (50/1.25 and 175/1.25) place the car layout relative to the
        // finger.
        float newX = x - FloatWndUtils.dpToPx(50/1.25f);
        float newY = y - FloatWndUtils.dpToPx(175/1.25f);

        // The hit test uses a point 70dp above the finger, so the car is armed when that point is
        // inside the zone.
        if (isInCarArea(x, y - FloatWndUtils.dpToPx(70))) {
            // carReady limits the pulse stop, flame start and vibration to the moment of entry
            // rather than every move inside the zone.
            if (carReady) {
                stopIconPulse();
                carReady = false;
                startFlames();

                setVibrate(true);
            }
            // setX and setY write translationX and translationY, which resetCarPosition later
            // animates back from.
            carLayout.setX(newX);
            carLayout.setY(newY);

            flameLeft.setVisibility(View.VISIBLE);
            flameRight.setVisibility(View.VISIBLE);
        } else {
            setVibrate(false);

            // Re-arms entry. startIconPulse does nothing while the icon is already pulsing, so
            // repeated moves outside the zone don't stack animations.
            carReady = true;
            startIconPulse(0);

            carLayout.setX(newX);
            carLayout.setY(newY);

            flameLeft.setVisibility(View.INVISIBLE);
            flameRight.setVisibility(View.INVISIBLE);
        }
    }

    public void fadeInSmoke(long delay) {
        fadeIn(smoke, delay, 120);
    }

    /**
     * Clears the 70dp offset left by flyDust, so the dust reappears in place.
     */
    public void fadeInDust(long delay) {
        dust.setTranslationY(0);
        fadeIn(dust, delay, 1200);
    }

    public void fadeOutSmoke(long delay) {
        fadeOut(smoke, delay, 520);
    }

    /**
     * Moves the rocket down by one screen height in 480 ms; showRocket resets that offset for the
     * next run.
     */
    public void flyRocket(long delay) {
        ObjectAnimator flyOut = ObjectAnimator.ofFloat(rocket, "translationY",
                0, screenHeight);
        flyOut.setDuration(480);
        flyOut.setStartDelay(delay);

        flyOut.start();
    }

    /**
     * Fades the exhaust in over 80 ms, then moves it up one screen height over 400 ms.
     */
    public void flyExhaust(long delay) {
        AnimatorSet showExhaustAnim = new AnimatorSet();
        ObjectAnimator show = ObjectAnimator.ofFloat(exhaust, "alpha", 0.0f, 1.0f);
        show.setDuration(80);
        ObjectAnimator flyOut = ObjectAnimator.ofFloat(exhaust, "translationY",
                0, -screenHeight);
        flyOut.setDuration(400);
        showExhaustAnim.playSequentially(show, flyOut);
        showExhaustAnim.setStartDelay(delay);
        showExhaustAnim.start();
    }

    /**
     * Makes the view visible first, because an alpha animation alone does not change a view's
     * visibility.
     */
    public void fadeIn(View target, long delay, long duration) {
        target.setVisibility(View.VISIBLE);

        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f);
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.start();
    }

    /**
     * Leaves visibility unchanged, so the view stays laid out at alpha 0.
     */
    public void fadeOut(View target, long delay, long duration) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f);
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.start();
    }



    /**
     * Animates translation from wherever the drag left the car back to 0 over 250 ms, returning
     * the car to its layout position.
     */
    public void resetCarPosition() {
        AnimatorSet backAnim = new AnimatorSet();
        ObjectAnimator backUpAnim = ObjectAnimator.ofFloat(carLayout, "translationY",
                carLayout.getTranslationY(), 0);
        backUpAnim.setDuration(250);
        ObjectAnimator backLeftAnim = ObjectAnimator.ofFloat(carLayout, "translationX",
                carLayout.getTranslationX(), 0);
        backLeftAnim.setDuration(250);
        backAnim.playTogether(backUpAnim, backLeftAnim);

        backAnim.start();
    }

    final void resetExhaust() {
        exhaust.setAlpha(0.0f);
        exhaust.setTranslationY(0);
    }

    /**
     * A repeat count of -1 means infinite, so each flame pulses scaleX between 0.8 and 1.0 every
     * 200 ms, reversing, with no end set here.
     */
    private void startFlames() {
        flameLeft.setVisibility(View.VISIBLE);
        ObjectAnimator leftAnim = ObjectAnimator.ofFloat(flameLeft, "scaleX", 0.8f, 1.0f);
        leftAnim.setDuration(200);
        leftAnim.setRepeatMode(ObjectAnimator.REVERSE);
        leftAnim.setRepeatCount(-1);

        flameRight.setVisibility(View.VISIBLE);
        ObjectAnimator rightAnim = ObjectAnimator.ofFloat(flameRight, "scaleX", 0.8f, 1.0f);
        rightAnim.setDuration(200);
        rightAnim.setRepeatMode(ObjectAnimator.REVERSE);
        rightAnim.setRepeatCount(-1);

        rightAnim.start();
        leftAnim.start();
    }

    /**
     * Resets translation and alpha, because flyRocket leaves the rocket one screen height away.
     * The fade-in starts after the given delay.
     */
    private void showRocket(long delay) {
        rocket.setTranslationY(0);
        rocket.setAlpha(0.0f);

        fadeIn(rocket, delay, 80);
    }

    /**
     * Lifts the car 14dp over 650 ms and drops it back over 400 ms, then shows the dust and stops
     * the vibration.
     */
    public void playCarBounce() {
        resetCarPosition();
        // This local set shadows the bounceAnim field, which holds the start icon's bob and is not
        // touched here.
        AnimatorSet bounceAnim = new AnimatorSet();
        ObjectAnimator bounceUpAnim = ObjectAnimator.ofFloat(carLayout, "translationY",
                0, FloatWndUtils.dpToPx(14));
        bounceUpAnim.setDuration(650);
        ObjectAnimator bounceDownAnim = ObjectAnimator.ofFloat(carLayout, "translationY",
                FloatWndUtils.dpToPx(14), 0);
        bounceDownAnim.setDuration(400);
        bounceAnim.playSequentially(bounceUpAnim, bounceDownAnim);

        bounceAnim.start();
        fadeInDust(0);
        setVibrate(false);

        // The listener goes on child 0, the 650 ms upward move, so onBounceDone fires at the top
        // of the bounce while the 400 ms drop is still running.
        Animator anim = (Animator)bounceAnim.getChildAnimations().get(0);
        anim.addListener(new BounceEndListener(this));
    }

    /**
     * Fades the icon to 0.3 alpha in 80 ms, while the icon pulses between 0.3 and 0.6 alpha and
     * bobs 3dp, each over 600 ms, reversing forever. Both repeating animators are created once and
     * reused across calls.
     */
    public void startIconPulse(final long delay) {
        if (!pulsing) {
            ObjectAnimator iconAnim = ObjectAnimator.ofFloat(startIcon, "alpha", 0.0f, 0.3f);
            iconAnim.setDuration(80);
            if (pulseAnim == null) {
                pulseAnim = ObjectAnimator.ofFloat(startIcon, "alpha", 0.3f, 0.6f);
                pulseAnim.setDuration(600);
                pulseAnim.setRepeatMode(ObjectAnimator.REVERSE);
                pulseAnim.setRepeatCount(-1);
            }
            if (bounceAnim == null) {
                bounceAnim = ObjectAnimator.ofFloat(startIcon, "translationY", 0,
                        FloatWndUtils.dpToPx(3));
                bounceAnim.setDuration(600);
                bounceAnim.setRepeatMode(ObjectAnimator.REVERSE);
                bounceAnim.setRepeatCount(-1);
            }
            AnimatorSet setAnim = new AnimatorSet();
            setAnim.playTogether(iconAnim, pulseAnim, bounceAnim);
            setAnim.setStartDelay(delay);
            setAnim.start();
            pulsing = true;
        }
    }

    /**
     * Ends the repeating animators, then fades from the icon's current alpha to 0 over 120 ms, so
     * the icon leaves without a jump.
     */
    public void stopIconPulse() {
        if (pulsing) {
            if (pulseAnim != null) {
                pulseAnim.end();
            }
            if (bounceAnim != null) {
                bounceAnim.end();
            }
            ObjectAnimator anim = ObjectAnimator.ofFloat(startIcon, "alpha", startIcon.getAlpha(), 0.0f);
            anim.setDuration(120);
            anim.start();
            pulsing = false;
        }
    }

    /**
     * Drops the dust 70dp while fading it out over the same 240 ms.
     */
    public void flyDust(long delay) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(dust, "translationY",
                0, FloatWndUtils.dpToPx(70));
        anim.setDuration(240);
        anim.setStartDelay(delay);
        anim.start();

        fadeOut(dust, delay, 240);
    }

    /**
     * Staggers the smoke at 0 ms, the rocket at 40 ms and the icon pulse at 120 ms. It hides the
     * flames because the car starts outside the zone.
     */
    public void showStart() {
        fadeInSmoke(0);
        showRocket(40);
        startIconPulse(120);
        flameLeft.setVisibility(View.INVISIBLE);
        flameRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Makes the overlay visible and starts the bounce that leads into the launch sequence.
     */
    public void show() {
        root.setVisibility(View.VISIBLE);
        playCarBounce();
    }

    /**
     * Sends the car up off the screen over 480 ms, and decides whether this run starts a kill
     * task.
     */
    public void startCarRun() {
        ObjectAnimator carRunAnim = ObjectAnimator.ofFloat(carLayout, "translationY",
                0, -screenHeight);
        carRunAnim.setDuration(480);
        carRunAnim.addListener(new CarRunEndListener(this));

        // Cleared before the run, so a reportResult triggered by a task finishing mid-animation
        // waits for CarRunEndListener.
        animDone = false;

        LogUtils2.logDebug(tag, "anim start car run");
        long now = System.currentTimeMillis();
        LogUtils2.logDebug(tag, "curr time " + now + " last acc time " + lastAccTime);

        // With an interval of, say, 60000 ms, a run 20000 ms after the last finish sets tooFast
        // and starts no task, while a run 70000 ms after the last finish starts a new task. A
        // lastAccTime of 0 skips the check.
        if (lastAccTime > 0) {
            if (now - lastAccTime < TapAccHelper.getAccIntervalMillis(ApplicationUtils.getApplicationContext())) {
                tooFast = true;
                // Set at once because no task will report. CarRunEndListener then shows the result
                // through the tooFast branch.
                resultPending = true;

                LogUtils2.logDebug(tag, "car acc too fast between last time");
            } else {
                tooFast = false;
                resultPending = false;

                // A fresh timestamp id lets onScanFinished and onKillFinished ignore callbacks
                // from any earlier task.
                taskId = System.currentTimeMillis();
                FloatWndPresenter.getInstance().startKillTask(this, taskId);
            }
        } else {
            tooFast = false;
            resultPending = false;

            taskId = System.currentTimeMillis();
            FloatWndPresenter.getInstance().startKillTask(this, taskId);
        }

        carRunAnim.start();
    }

    /**
     * Called from both onKillFinished and CarRunEndListener, and acts only once both have
     * happened. If the task finishes first, animDone is still false and the call falls through;
     * the car-run end then finds both flags set. A too-fast run shows the generic result with code
     * 4.
     */
    final void reportResult() {
        String resultCode;
        if (tooFast) {
            resultCode = "4";
            menu.showResult();
        } else if (resultPending && animDone) {
            // If the cleaned amount (cleanKb multiplied by 1024) is within the helper's limit, the
            // failure panel and code 3 are used. Otherwise the amounts are shown with code 2.
            if (TapAccHelper.isSizeWithinLimit(ApplicationUtils.getApplicationContext(),
                    cleanKb * 1024)) {
                menu.showFailed();
                resultCode = "3";
            } else {
                menu.setProgress(cleanKb, cleanCount);
                resultCode = "2";
            }

            // Reports cleanKb divided by 1024 with integer division; for example, 20480 gives
            // "20". The item count is reported alongside it.
            StatisticsReporter.reportCommand(12002, 2,
                    "5", String.valueOf(cleanKb / 1024),
                    "6", String.valueOf(cleanCount));
        } else {
            // Reached by the first of the two events. While resultShown is false, the method
            // returns without reporting.
            if (!resultShown) {
                LogUtils2.logDebug(tag, "show result invalid result. do nothing");
                return;
            }
            resultCode = "1";
        }

        StatisticsReporter.reportCommand(12002, 1, "7",
                resultCode);
    }

    /**
     * Runs all launch animations together; only the rocket is delayed, by 120 ms.
     */
    public void onBounceDone() {
        flyRocket(120);
        fadeOutSmoke(0);
        flyExhaust(0);
        startCarRun();
        flyDust(0);
    }

    /**
     * The first visible call adds root to the window manager. Later calls only toggle between
     * VISIBLE and INVISIBLE, starting or stopping the icon pulse with it. A root that is GONE is
     * left alone.
     */
    public void setVisible(boolean visible) {
        if (!attached && visible) {
            attached = true;
            windowManager.addView(root, layoutParams);
            root.setVisibility(View.VISIBLE);
        }

        if (visible && root.getVisibility() == View.INVISIBLE) {
            root.setVisibility(View.VISIBLE);
            startIconPulse(0);
        } else if (!visible && root.getVisibility() == View.VISIBLE){
            root.setVisibility(View.INVISIBLE);
            stopIconPulse();
        }
    }

    @Override
    public void onKillStart(long id) {

    }

    /**
     * Stores the totals for reportResult; the id check drops results from a superseded task.
     */
    @Override
    public void onScanFinished(int totalSize, int count, long id) {
        if (taskId != id) {
            LogUtils2.logDebug(tag, "kill scan finish. thread id invalid. do nothing");
            return;
        }
        cleanKb = totalSize;
        cleanCount = count;
    }

    @Override
    public void onItemFound(int totalSize, int count, long id) {

    }

    @Override
    public void onCleanStart(int totalSize, int count, long id) {

    }

    @Override
    public void onItemCleaned(int totalSize, int count, long id) {

    }

    /**
     * Marks the result as ready, starts the throttle interval from now, and tries to show the
     * result. The result waits if the car is still running.
     */
    @Override
    public void onKillFinished(long id) {
        if (taskId != id) {
            LogUtils2.logDebug(tag, "kill finish. thread id invalid. do nothing");
            return;
        }

        LogUtils2.logDebug(tag, "kill finish try to show result");
        resultPending = true;
        lastAccTime = System.currentTimeMillis();

        reportResult();
    }

    private void setVibrate(boolean vibrate) {
        Vibrator vibrator = (Vibrator)ApplicationUtils.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrate) {
            if (vibrator != null && vibrator.hasVibrator()) {

                // The pattern is 0 ms wait, 800 ms on and 800 ms off; repeat index 0 loops it
                // until cancel() is called.
                long[] pattern = { 0, 800, 800 };
                vibrator.vibrate(pattern, 0);
            }
        } else {
            vibrator.cancel();
        }
    }
}
