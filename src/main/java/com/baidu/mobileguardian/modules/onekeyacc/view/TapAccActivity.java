/*
 * Runs a full-screen one-tap acceleration screen. On its first window focus it either shows a
 * short direct result, when TapAccHelper reports the interval has not elapsed, or starts a
 * OneKeyAccPresenter task together with a timed dial animation. The clear result arrives through
 * the ClearScanCallback method startClear, which fills in the size text or a state message and
 * records a result type in mTapAccResult. Later animation phases (startWorkAnim, startClearAnim,
 * startEndingAnim) are package-visible, and listener objects built with this activity are attached
 * to the animations. Back, a tap on the main layout and onStop all end in finish(), which reports
 * the recorded type and clears keep-screen-on.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdFontTextView;
import com.baidu.mobileguardian.modules.onekeyacc.OneKeyAccPresenter;
import com.baidu.mobileguardian.modules.onekeyacc.TapAccHelper;
import com.baidu.mobileguardian.modules.onekeyacc.animation.AlphaRotateAnimation;
import com.baidu.mobileguardian.modules.onekeyacc.animation.TimedRotateAnimation;
import com.baidu.mobileguardian.modules.onekeyacc.animation.TimedScaleAnimation;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.Locale;

/**
 * TapAccActivity in TapAcc module.
 *
 */
public class TapAccActivity extends Activity implements View.OnClickListener, ClearScanCallback {

    private static final String TAG = "TapAccActivity";

    /**
     * set once the clear result has been shown
     */
    boolean isFinishTask = false;

    /**
     * Root layout of the screen. It stays hidden until the first window focus, takes the
     * tap-to-exit click, and its background drawable is the one applyBgAnim fades.
     */
    private LinearLayout mMainLayout;

    // presenter
    private OneKeyAccPresenter mTapAccPresenter;

    // start flag
    private boolean isAccStarted = false;

    // tap acc result type
    private String mTapAccResult = TapAccHelper.TYPE_ONE;

    // background view
    private TapAccSweepView mBgView;

    // center frame views
    private TapAccSweepView mCenterCircleView;
    /**
     * Center, ring, scale and speed views are all TapAccSweepView instances and are gathered into
     * tapAccSweepViewArray by initView.
     */
    private TapAccSweepView mCenterIconView;
    private TapAccSweepView mCenterIconShadowView;
    private TapAccSweepView mInnerRingView;
    private TapAccSweepView mOutRingView;
    private ImageView mHighLightView;

    // inner frame views
    private TapAccSweepView mClockScaleView;
    private TapAccSweepView mHighSpeedView;
    private ImageView mClockTextView;
    /**
     * Pointer, ghost, shadow and blue-point views are rotated, scaled and faded together by the
     * admission, work, clear and ending animation phases.
     */
    ImageView mClockPointerView;
    ImageView mPointerGhostSmallView;
    ImageView mPointerGhostLargeView;
    ImageView mPointerShadowView;
    ImageView mBluePointView;

    /**
     * Shows the cleared amount, either as a whole number or with two decimals for GB.
     * startEndingAnim also reads it through the clear-result animations.
     */
    private BdFontTextView mClearSizeView;

    private TextView mSizeUnitView;
    LinearLayout mClearResultLayout;

    /**
     * Holds the eight sweep views so that one loop can start their sweep, reverse it, or recycle
     * their bitmaps. It is built in initView, so onDestroy relies on onCreate having run.
     */
    private TapAccSweepView[] tapAccSweepViewArray;

    public TapAccActivity() {
        // reference to the injection hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Reports mTapAccResult after the base finish. Whatever type the exit path stored last is
     * therefore the one reported. The call also drops the keep-screen-on flag added in onCreate
     * and applies the custom transition.
     */
    @Override
    public void finish() {
        super.finish();
        TapAccHelper.reportStat(mTapAccResult);
        stopScreenLight();
        overridePendingTransition(R.anim.tap_acc_activity_entr, R.anim.tap_acc_activity_exit);
    }

    /**
     * Runs on every start, not only on the first creation, so these reports repeat if the activity
     * becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogUtils2.logDebug(TAG, "onstart");
        StatisticsReporter.reportCommand(10001, 1, "1", "1");
        StatisticsReporter.reportLevel(3);
    }

    /**
     * The translucent bar flags are added before setContentView, and initView must run after it
     * because it looks up views in that layout. No animation starts here; that waits for window
     * focus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusNaviBarTransparent();
        setContentView(R.layout.activity_one_key_accelerate);
        keepScreenLight();
        overridePendingTransition(R.anim.tap_acc_activity_entr, R.anim.tap_acc_activity_exit);
        initView();
    }

    /**
     * Waiting for focus means the window is on screen when the animation begins. isAccStarted
     * makes this body run once, even when focus is lost and regained later.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && !isAccStarted) {
            mMainLayout.setVisibility(View.VISIBLE);
            isAccStarted = true;
            // When the interval has not elapsed, no presenter is created and the result type
            // becomes TYPE_FOUR, so finish() reports that type unless a later exit path overwrites
            // it.
            if (!TapAccHelper.isIntervalElapsed(this)) {
                showDirectResult();
                mTapAccResult = TapAccHelper.TYPE_FOUR;
            } else {
                // The presenter is built with this activity, which implements ClearScanCallback;
                // its callbacks below are where scan and clear events land. The admission
                // animation starts right after the task.
                mTapAccPresenter = new OneKeyAccPresenter(this);
                mTapAccPresenter.startTask();
                startAdmissionAnim();
            }
        }
    }

    /**
     * The translucent status and navigation flags only exist from KITKAT (API 19). On older
     * devices the bars are left unchanged.
     */
    private void setStatusNaviBarTransparent() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Hides the clock text, highlight, pointer, shadow and small ghost so that only the dial frame
     * and result_layout remain, then plays the inflated result animator on result_layout.
     */
    private void showDirectResult() {
        mClockTextView.setVisibility(View.GONE);
        mHighLightView.setVisibility(View.GONE);
        mClockPointerView.setVisibility(View.GONE);
        mPointerShadowView.setVisibility(View.GONE);
        mPointerGhostSmallView.setVisibility(View.GONE);

        RelativeLayout resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
        resultLayout.setVisibility(View.VISIBLE);

        // The animator resource is cast to AnimatorSet, so its root element must be a set.
        // setTarget points every child animator at resultLayout.
        AnimatorSet exitAnim = (AnimatorSet) AnimatorInflater.loadAnimator(this,
                R.animator.tap_acc_direct_result);
        exitAnim.addListener(new ExitAnimListener(this));
        exitAnim.setTarget(resultLayout);
        exitAnim.start();
    }
    /**
     * Casts each found view to its layout type. A mismatch between the layout and these casts
     * fails here with a ClassCastException during onCreate.
     */
    private void initView() {
        mMainLayout = (LinearLayout) findViewById(R.id.layout_one_key_accelerate);
        mBgView = (TapAccSweepView) findViewById(R.id.one_key_accelerate_bg);
        mCenterCircleView = (TapAccSweepView) findViewById(R.id.one_key_accelerate_center_circle);
        mCenterIconView = (TapAccSweepView) findViewById(R.id.one_key_accelerate_center_icon);
        mCenterIconShadowView = (TapAccSweepView) findViewById(
                R.id.one_key_accelerate_center_icon_shadow);
        mInnerRingView = (TapAccSweepView) findViewById(R.id.one_key_accelerate_inner_ring);
        mOutRingView = (TapAccSweepView) findViewById(R.id.one_key_accelerate_out_ring);
        mHighLightView = (ImageView) findViewById(R.id.one_key_accelerate_highlight);
        mClockScaleView = (TapAccSweepView) findViewById(R.id.one_key_accelerate_clock_scale);
        mHighSpeedView = (TapAccSweepView) findViewById(R.id.one_key_accelerate_high_speed);
        mClockTextView = (ImageView) findViewById(R.id.one_key_accelerate_clock_text);
        mClockPointerView = (ImageView) findViewById(R.id.one_key_accelerate_clock_pointer);
        mPointerGhostSmallView = (ImageView) findViewById(R.id.one_key_accelerate_ghost_small);
        mPointerGhostLargeView = (ImageView) findViewById(R.id.one_key_accelerate_ghost_large);
        mPointerShadowView = (ImageView) findViewById(R.id.one_key_accelerate_shadow);
        mBluePointView = (ImageView) findViewById(R.id.one_key_accelerate_blue_point);
        mClearSizeView = (BdFontTextView) findViewById(R.id.one_key_accelerate_size);
        mSizeUnitView = (TextView) findViewById(R.id.one_key_accelerate_size_unit);
        mClearResultLayout = (LinearLayout) findViewById(R.id.one_key_accelerate_result_layout);
        mMainLayout.setOnClickListener(this);

        // The order here carries no meaning; every loop over this array treats each entry the same
        // way.
        tapAccSweepViewArray = new TapAccSweepView[]{
                mBgView, mCenterCircleView,
                mCenterIconView, mCenterIconShadowView,
                mInnerRingView, mOutRingView, mClockScaleView,
                mHighSpeedView
        };
    }

    /**
     * If the screen is stopped while not already finishing, for example when the user switches
     * away, it is closed as TYPE_ONE and is not kept in the background.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!this.isFinishing()) {
            mTapAccResult = TapAccHelper.TYPE_ONE;
            this.finish();
        }
    }

    /**
     * Releases each sweep view's bitmap. This assumes initView filled the array, which onCreate
     * always does before the activity can be destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        for (TapAccSweepView sweepView : tapAccSweepViewArray) {
            sweepView.recycleBitmap();
        }
    }

    /**
     * Leaving with back counts as TYPE_ONE. Going through exit() keeps finish(), and so the stat
     * report, from running twice.
     */
    @Override
    public void onBackPressed() {
        mTapAccResult = TapAccHelper.TYPE_ONE;
        exit();
    }

    @Override
    public void startScan() {
        LogUtils2.logDebug(TAG, "startscan");
    }

    /**
     * startScan only logs. This callback and finishClear do nothing; the visible result is driven
     * entirely by startClear.
     */
    @Override
    public void finishScan() {
    }

    /**
     * Converts the reported amount to a raw count, asks TapAccHelper whether it is within the
     * limit, and then shows either a state message (TYPE_THREE) or the amount with its unit
     * (TYPE_TWO). In both cases it sets isFinishTask.
     */
    @Override
    public void startClear(double size, int unitType) {
        long unitMem;
        String unit = "MB";
        // The unit type selects the multiplier and label. An unknown type, for example 0, falls to
        // the default: MB scaling with the "MB" label left at its initial value.
        switch (unitType) {
            case 1:
                unitMem = 1024;
                unit = "KB";
                break;
            case 2:
                unitMem = 1024 * 1024;
                unit = "MB";
                break;
            case 3:
                unitMem = 1024 * 1024 * 1024;
                unit = "GB";
                break;
            default:
                unitMem = 1024 * 1024;
                break;
        }
        // Example: unitType 1 with size 512 gives 1024 × 512 = 524288. unitType 3 with size 1.5
        // gives 1073741824 × 1.5 = 1610612736.0. 1024³ still fits in an int before it is widened
        // to long.
        double clearSize = unitMem * size;
        boolean falteringSpeed = TapAccHelper.isSizeWithinLimit(this,
                clearSize);
        // Within the limit, the numeric row is hidden and a fixed state string is shown, so the
        // size text keeps whatever it held before.
        if (falteringSpeed) {
            LinearLayout sizeResultLayout = (LinearLayout) findViewById(R.id.onekey_acc_size_result_layout);
            sizeResultLayout.setVisibility(View.GONE);

            TextView stateResultView = (TextView) findViewById(R.id.onekey_acc_state_result_view);
            stateResultView.setText(getString(R.string.activity_acc_clear_result_state_text));
            mTapAccResult = TapAccHelper.TYPE_THREE;
        } else {
            mSizeUnitView.setText(unit);
            // GB keeps two decimals, for example 1.234 becomes "1.23". Locale.CHINA fixes the
            // decimal separator to '.' whatever the device locale is.
            if (unit.equals("GB")) {
                mClearSizeView.setText(String.format(Locale.CHINA,"%.2f", size));

            } else {
                // KB and MB values are truncated, not rounded, for example 87.9 MB is shown as
                // "87".
                int clearSizeInt = (int) size;
                mClearSizeView.setText(String.valueOf(clearSizeInt));
            }
            mTapAccResult = TapAccHelper.TYPE_TWO;
        }
        LogUtils2.logDebug(TAG, "mClearSizeView is set " + size);
        LogUtils2.logDebug(TAG, "tap acc has finished");
        isFinishTask = true;
        LogUtils2.logDebug(TAG, "tap acc clear result:" + mClearSizeView.getText());
    }

    @Override
    public void finishClear() {
    }
    /**
     * Every phase is started at once, and the staggering comes from start offsets. The pointer set
     * carries WorkAnimListener, which receives this activity. The small ghost and the shadow each
     * carry their own listener as well.
     */
    private void startAdmissionAnim() {
        // background fade in
        mMainLayout.setBackgroundColor(getResources().getColor(R.color.acc_background_color));
        // The background color must be set before this call, because applyBgAnim reads
        // getBackground() at call time. It ramps alpha from 0 to 255 over 400 ms with no delay.
        applyBgAnim(0,255,400,0);

        // sweepView draw effect
        for (TapAccSweepView sweepView : tapAccSweepViewArray) {
            // Each sweep view begins its own drawing effect while the view animations below run
            // over it.
            sweepView.startSweep();
        }

        // background view fade in
        AlphaAnimation bgShowAlphaAnim = new AlphaAnimation
                (0f,
                        1f);
        // The background view fades in over 0 to 800 ms, while the root color ramp above finishes
        // at 400 ms.
        bgShowAlphaAnim.setDuration(800);
        mBgView.startAnimation(bgShowAlphaAnim);


        // light view fade in
        AlphaAnimation highLightShowAlphaAnim = new AlphaAnimation(
                0f,
                1f);
        highLightShowAlphaAnim.setDuration(200);
        highLightShowAlphaAnim.setStartOffset(600); // 0.8s - 0.2

        mHighLightView.startAnimation(highLightShowAlphaAnim);

        // clock text rotation animation
        TimedRotateAnimation textRotateAnim = new TimedRotateAnimation(
                -50, 0, 1000);
        // clock text fade in
        AlphaAnimation textShowAlphaAnim = new AlphaAnimation(
                0f,
                1f);
        textShowAlphaAnim.setDuration(200);
        textShowAlphaAnim.setStartOffset(800); // 0.8s

        // Passing true makes the rotate and the fade share one interpolator. The text fades in
        // from 800 to 1000 ms while it rotates.
        AnimationSet textAnim = new AnimationSet(true);
        textAnim.addAnimation(textRotateAnim);
        textAnim.addAnimation(textShowAlphaAnim);
        mClockTextView.startAnimation(textAnim);

        // out ring fade in
        ObjectAnimator outFadeIn = ObjectAnimator.ofFloat(mOutRingView, "alpha",
                0f, 0.3f);
        outFadeIn.setDuration(600);
        ObjectAnimator outFadeIn1 = ObjectAnimator.ofFloat(mOutRingView, "alpha",
                0.3f, 0.5f);
        outFadeIn1.setDuration(400);
        // The out ring ends at alpha 0.5, not full opacity: 0 to 0.3 over the first 600 ms, then
        // 0.3 to 0.5 over the next 400 ms, 1000 ms in total.
        AnimatorSet outFadeInAnimset = new AnimatorSet();
        outFadeInAnimset.playSequentially(outFadeIn,outFadeIn1);
        outFadeInAnimset.start();

        // scale image animation
        TimedRotateAnimation scaleRotateAnim = new TimedRotateAnimation(
                -60, 0, 800);
        AlphaAnimation scaleShowAlphaAnim = new AlphaAnimation(0f,
                1f);
        scaleShowAlphaAnim.setDuration(1000);
        AnimationSet scaleAnim = new AnimationSet(true);
        scaleAnim.addAnimation(scaleRotateAnim);
        scaleAnim.addAnimation(scaleShowAlphaAnim);
        mClockScaleView.startAnimation(scaleAnim);

        // high speed image animation
        AlphaRotateAnimation highSpeedAnim = new AlphaRotateAnimation(
                -15, 0, 0, 1, 200, 800);
        mHighSpeedView.startAnimation(highSpeedAnim);

        // inner ring animation
        TimedRotateAnimation innerRingRotateAnim = new TimedRotateAnimation(
                -60, 0, 400, 400);
        AlphaAnimation innerRingAlphaAnim = new AlphaAnimation(
                0f,
                1f);
        innerRingAlphaAnim.setDuration(800);
        AnimationSet innerRingAnim = new AnimationSet(true);
        innerRingAnim.addAnimation(innerRingRotateAnim);
        innerRingAnim.addAnimation(innerRingAlphaAnim);
        mInnerRingView.startAnimation(innerRingAnim);

        // pointer animation
        AlphaRotateAnimation pointerRotateAnim = new AlphaRotateAnimation(0,
                155, 0, 1, 320, 400);
        TimedRotateAnimation pointerShakeA = new TimedRotateAnimation(0, -5,
                80, 720);
        TimedRotateAnimation pointerShakeB = new TimedRotateAnimation(0, -5,
                200, 800);
        TimedRotateAnimation pointerShakeC = new TimedRotateAnimation(0, 8, 40,
                1040);
        TimedRotateAnimation pointerShakeD = new TimedRotateAnimation(0, 5, 80,
                1080);
        TimedRotateAnimation pointerShakeE = new TimedRotateAnimation(0, 7, 40,
                1160);

        AnimationSet pointerAnimSet = new AnimationSet(true);
        // The listener receives this activity; it is attached to the whole pointer set and not to
        // a single child animation.
        pointerAnimSet.setAnimationListener(new WorkAnimListener(this));
        pointerAnimSet.addAnimation(pointerRotateAnim);
        pointerAnimSet.addAnimation(pointerShakeA);
        pointerAnimSet.addAnimation(pointerShakeB);
        pointerAnimSet.addAnimation(pointerShakeC);
        pointerAnimSet.addAnimation(pointerShakeD);
        pointerAnimSet.addAnimation(pointerShakeE);
        mClockPointerView.startAnimation(pointerAnimSet);

        // ghost pointer small
        TimedRotateAnimation ghostSmallRotateAnim = new TimedRotateAnimation(0, 155, 320, 400);
        // The small ghost appears at 0.8 alpha from 400 to 600 ms, then fades back out from 600 to
        // 720 ms.
        AlphaAnimation ghostSmallShowAlphaAnim = new AlphaAnimation(0f, 0.8f);
        ghostSmallShowAlphaAnim.setDuration(200);
        ghostSmallShowAlphaAnim.setStartOffset(400);
        AlphaAnimation ghostSmallHiddenAlphaAnim = new AlphaAnimation(0.8f, 0f);
        ghostSmallHiddenAlphaAnim.setDuration(120);
        ghostSmallHiddenAlphaAnim.setStartOffset(600);
        ghostSmallHiddenAlphaAnim.setAnimationListener(new HideGhostSmallListener(this));


        AnimationSet ghostSamllAnim = new AnimationSet(true);
        ghostSamllAnim.addAnimation(ghostSmallRotateAnim);
        ghostSamllAnim.addAnimation(ghostSmallShowAlphaAnim);
        ghostSamllAnim.addAnimation(ghostSmallHiddenAlphaAnim);
        mPointerGhostSmallView.startAnimation(ghostSamllAnim);

        // blue shadow animation
        TimedRotateAnimation shadowShakeA = new TimedRotateAnimation(0, 7, 40,
                1160);
        AlphaRotateAnimation shadowRotateShowAnim = new AlphaRotateAnimation(0, 155, 0, 0.4f, 320, 400);
        // The shadow fades only to 0.4 while it turns with the pointer. Its listener receives this
        // activity.
        shadowRotateShowAnim.setAnimationListener(new ShadowAlphaListener(this));
        AnimationSet shadowAnimSet = new AnimationSet(true);
        shadowAnimSet.addAnimation(shadowRotateShowAnim);
        // Shake instances A to D are shared with the pointer set so the shadow shakes in step with
        // it. Only the last shake uses its own shadowShakeA.
        shadowAnimSet.addAnimation(pointerShakeA);
        shadowAnimSet.addAnimation(pointerShakeB);
        shadowAnimSet.addAnimation(pointerShakeC);
        shadowAnimSet.addAnimation(pointerShakeD);
        shadowAnimSet.addAnimation(shadowShakeA);
        mPointerShadowView.startAnimation(shadowAnimSet);
    }

    /**
     * Package-private and not called from within this class. It replays a short shake on the
     * pointer and shadow. PointerAnimListener is given all the rotate objects so it can work with
     * them after pointerShakeC.
     */
    final void startWorkAnim() {
        AnimationSet pointerAnimSet = new AnimationSet(true);
        AnimationSet shadowAnimSet = new AnimationSet(true);

        TimedRotateAnimation pointerRotatAnim = new TimedRotateAnimation(
                155, 145, 40);
        TimedRotateAnimation pointerShakeA = new TimedRotateAnimation(0, 8, 40,
                40);
        TimedRotateAnimation pointerShakeB = new TimedRotateAnimation(0, 2, 80,
                80);
        TimedRotateAnimation pointerShakeC = new TimedRotateAnimation(0, -7, 40,
                160);
        TimedRotateAnimation shadowShakeA = new TimedRotateAnimation(0, -7, 40,
                160);
        // The listener sits on pointerShakeC, which is added only to the pointer set. The shadow
        // set uses shadowShakeA in its place, so the shadow's end does not trigger it.
        pointerShakeC.setAnimationListener(new PointerAnimListener(this, pointerRotatAnim,
                pointerShakeA, pointerShakeB, pointerShakeC, shadowShakeA));

        pointerAnimSet.addAnimation(pointerRotatAnim);
        pointerAnimSet.addAnimation(pointerShakeA);
        pointerAnimSet.addAnimation(pointerShakeB);
        pointerAnimSet.addAnimation(pointerShakeC);

        mClockPointerView.startAnimation(pointerAnimSet);

        // The same rotate and shake instances drive both views so the shadow follows the pointer's
        // motion.
        shadowAnimSet.addAnimation(pointerRotatAnim);
        shadowAnimSet.addAnimation(pointerShakeA);
        shadowAnimSet.addAnimation(pointerShakeB);
        shadowAnimSet.addAnimation(shadowShakeA);
        mPointerShadowView.startAnimation(shadowAnimSet);
    }

    /**
     * Package-private and not called from within this class. It first makes the large ghost
     * visible, then animates the pointer, small ghost, shadow and large ghost in parallel.
     * EndingAnimListener, attached to the large ghost's final fade, receives this activity.
     */
    final void startClearAnim() {
        mPointerGhostLargeView.setVisibility(View.VISIBLE);

        AnimationSet pointerAnimSet = new AnimationSet(true);
        TimedRotateAnimation pointerRotateA = new TimedRotateAnimation(150, 135,
                400);
        TimedRotateAnimation pointerShakeA = new TimedRotateAnimation(0, 30, 80,
                400);
        TimedRotateAnimation pointerRotateB = new TimedRotateAnimation(0, 215,
                240, 480);
        TimedRotateAnimation pointerShakeB = new TimedRotateAnimation(0, 25, 280,
                720);
        TimedRotateAnimation pointerShakeC = new TimedRotateAnimation(0, -15,
                400, 1000);
        AlphaAnimation pointerShowAnim = new AlphaAnimation(
                0f, 1f);
        // The small ghost fades in from 480 to 720 ms, then out from 720 to 1000 ms through
        // pointerHiddenAnim.
        pointerShowAnim.setDuration(240);
        pointerShowAnim.setStartOffset(480);
        AlphaAnimation pointerHiddenAnim = new AlphaAnimation(
                1f, 0f);
        pointerHiddenAnim.setDuration(280);
        pointerHiddenAnim.setStartOffset(720);

        pointerAnimSet.addAnimation(pointerRotateA);
        pointerAnimSet.addAnimation(pointerShakeA);
        pointerAnimSet.addAnimation(pointerRotateB);
        pointerAnimSet.addAnimation(pointerShakeB);
        pointerAnimSet.addAnimation(pointerShakeC);
        mClockPointerView.startAnimation(pointerAnimSet);

        // The small ghost and the shadow reuse the pointer's rotate and shake objects so all three
        // move together. Only the small ghost also gets the two fades.
        AnimationSet ghostSamllAnimSet = new AnimationSet(true);
        ghostSamllAnimSet.addAnimation(pointerRotateA);
        ghostSamllAnimSet.addAnimation(pointerShakeA);
        ghostSamllAnimSet.addAnimation(pointerRotateB);
        ghostSamllAnimSet.addAnimation(pointerShakeB);
        ghostSamllAnimSet.addAnimation(pointerShakeC);
        ghostSamllAnimSet.addAnimation(pointerShowAnim);
        ghostSamllAnimSet.addAnimation(pointerHiddenAnim);
        mPointerGhostSmallView.startAnimation(ghostSamllAnimSet);

        AnimationSet ghostShadowAnimSet = new AnimationSet(true);
        ghostShadowAnimSet.addAnimation(pointerRotateA);
        ghostShadowAnimSet.addAnimation(pointerShakeA);
        ghostShadowAnimSet.addAnimation(pointerRotateB);
        ghostShadowAnimSet.addAnimation(pointerShakeB);
        ghostShadowAnimSet.addAnimation(pointerShakeC);
        mPointerShadowView.startAnimation(ghostShadowAnimSet);

        AnimationSet ghostLargeAnimSet = new AnimationSet(true);
        TimedRotateAnimation pointerLargeRotateA = new TimedRotateAnimation(-365,
                -375, 400);
        TimedRotateAnimation pointerLargeShakeA = new TimedRotateAnimation(0,
                30, 80, 400);
        AlphaRotateAnimation pointerLargeShowAlphaA = new AlphaRotateAnimation(
                0, 215, 0, 1, 240, 480);
        TimedScaleAnimation largeScaleA =
                new TimedScaleAnimation(1, 1.2f, 240, 480);
        AlphaRotateAnimation largeHiddenAlphaB = new AlphaRotateAnimation(
                0, 15, 1, 0.15f, 280, 720);
        TimedScaleAnimation largeScaleB =
                new TimedScaleAnimation(1, 0.98f, 280, 720);
        TimedRotateAnimation pointerLargeRotateB = new TimedRotateAnimation(0,
                505, 400, 1000);
        // The ghost large view has two listeners. This one sits on the last rotate, and
        // EndingAnimListener sits on the final fade, which starts at 1000 ms and ends at 1080 ms.
        pointerLargeRotateB.setAnimationListener(new HideGhostLargeListener(this));
        AlphaAnimation pointerLargeShowAlphaB = new AlphaAnimation(
                1f, 0f);
        pointerLargeShowAlphaB.setDuration(80);
        pointerLargeShowAlphaB.setStartOffset(1000);
        pointerLargeShowAlphaB.setAnimationListener(new EndingAnimListener(this));
        ghostLargeAnimSet.addAnimation(pointerLargeRotateA);
        ghostLargeAnimSet.addAnimation(pointerLargeShakeA);
        ghostLargeAnimSet.addAnimation(pointerLargeShowAlphaA);
        ghostLargeAnimSet.addAnimation(largeScaleA);
        ghostLargeAnimSet.addAnimation(largeHiddenAlphaB);
        ghostLargeAnimSet.addAnimation(largeScaleB);
        ghostLargeAnimSet.addAnimation(pointerLargeRotateB);
        ghostLargeAnimSet.addAnimation(pointerLargeShowAlphaB);
        mPointerGhostLargeView.startAnimation(ghostLargeAnimSet);
    }

    /**
     * Package-private and not called from within this class. It reverses the sweep views, plays
     * the hide animators on ten views, slides the size text, shrinks and fades the blue point, and
     * fades the pointer group. HideViewsListener on the pointer-group set receives this activity.
     * The root background fades from 255 to 0 over 300 ms after an 1800 ms delay, ending at 2100
     * ms.
     */
    final void startEndingAnim() {
        // background fade out
        applyBgAnim(255,0,300,1800);

        // Each sweep view runs its drawing in reverse, undoing the startSweep of the admission
        // phase.
        for(TapAccSweepView sweepView : tapAccSweepViewArray) {
            sweepView.startReverse();
        }

        // The ids are used only as animator resources, each inflated as an AnimatorSet. Entry i is
        // paired with viewToHideArray[i], so both arrays must stay the same length and in the same
        // order.
        final int[] hideAnimResArray = new int[] {
                2131099667,
                2131099666,
                2131099670,
                2131099671,
                2131099669,
                2131099662,
                2131099663,
                2131099661,
                2131099665,
                2131099664
        };

        final View[] viewToHideArray = new View[] {
                mClockTextView, mClockScaleView, mHighSpeedView, mOutRingView, mHighLightView,
                mCenterIconView, mCenterIconShadowView, mCenterCircleView, mBgView, mClearResultLayout
        };

        // One set is inflated per view, so each view gets its own animator instance and its own
        // target.
        AnimatorSet[] animatorSetArray = new AnimatorSet[hideAnimResArray.length];

        for (int i = 0; i < hideAnimResArray.length; i++) {
            animatorSetArray[i] = (AnimatorSet) AnimatorInflater.loadAnimator(this,
                    hideAnimResArray[i]);
            animatorSetArray[i].setTarget(viewToHideArray[i]);
            // Only the result layout's animator receives ClearResultListener, which is built with
            // this activity.
            if (viewToHideArray[i] == mClearResultLayout) {
                animatorSetArray[i].addListener(new ClearResultListener(this));
            }
            animatorSetArray[i].start();
        }

        // clear size text move down
        ValueAnimator valueAimator = ValueAnimator.ofFloat(
                -DensityUtils.dpToPx(this, 4f), 0f);
        // The value goes from −4 dp, converted to pixels, up to 0, between 320 and 1000 ms.
        // ClearResultTranslateListener receives each update.
        valueAimator.setStartDelay(320);
        valueAimator.setDuration(680);
        valueAimator.addUpdateListener(new ClearResultTranslateListener(this));
        valueAimator.start();

        // blue point disappear
        TimedScaleAnimation bluePointScaleA = new
                TimedScaleAnimation(0.01f, 0.7f, 120, 200);
        TimedScaleAnimation bluePointScaleB = new
                TimedScaleAnimation(1, 1.28f, 200, 320);
        TimedScaleAnimation bluePointScaleC = new
                TimedScaleAnimation(1, 0.89f, 480, 520);
        TimedScaleAnimation bluePointScaleD = new
                TimedScaleAnimation(1, 0.96f, 600, 1000);
        AnimationSet bluePointAnimSet = new AnimationSet(true);
        AlphaAnimation bluePointAlphaAnim = new AlphaAnimation(
                1, 0);
        // The blue point fades from 1600 to 2500 ms, after its four scale steps end. Its last
        // scale step ends at 1600 ms (600 + 1000).
        bluePointAlphaAnim.setDuration(900);
        bluePointAlphaAnim.setStartOffset(1600); // 1.6s
        bluePointAnimSet.addAnimation(bluePointScaleA);
        bluePointAnimSet.addAnimation(bluePointScaleB);
        bluePointAnimSet.addAnimation(bluePointScaleC);
        bluePointAnimSet.addAnimation(bluePointScaleD);
        bluePointAnimSet.addAnimation(bluePointAlphaAnim);
        mBluePointView.startAnimation(bluePointAnimSet);

        // pointer, small, shadow finish animation
        TimedScaleAnimation shadowScaleAnim = new TimedScaleAnimation(1f, 1.4f, 200, 0);
        // The shadow fade goes from 1 to 0, together with a 1 to 1.4 scale.
        AlphaRotateAnimation shadowDisappearAnim = new AlphaRotateAnimation(50f, 90f,
                1f, 0f, 200, 0);
        AnimationSet shadowAnimSet = new AnimationSet(true);
        shadowAnimSet.addAnimation(shadowScaleAnim);
        shadowAnimSet.addAnimation(shadowDisappearAnim);
        // One set instance is started on all three pointer views. Its listener receives this
        // activity.
        shadowAnimSet.setAnimationListener(new HideViewsListener(this));
        mPointerShadowView.startAnimation(shadowAnimSet);
        mClockPointerView.startAnimation(shadowAnimSet);
        mPointerGhostSmallView.startAnimation(shadowAnimSet);
    }
    /**
     * Animates an int alpha range against the drawable the main layout has at call time, so a
     * later background change would not be picked up by a running animator. The values from 0 to
     * 255 match Drawable's alpha range.
     */
    private void applyBgAnim(int from,int to,int duration,int delay) {
        final Drawable mDrawable = mMainLayout.getBackground();
        ValueAnimator mAlphaAnim = ValueAnimator.ofInt(from, to);
        mAlphaAnim.addUpdateListener(new AlphaUpdateListener(
                this, mDrawable));
        mAlphaAnim.setDuration(duration);
        mAlphaAnim.setStartDelay(delay);
        mAlphaAnim.start();
    }

    /**
     * Only the root layout registers this listener. A tap anywhere on it exits as TYPE_ONE, so the
     * user can dismiss the screen at any phase.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_one_key_accelerate:
                mTapAccResult = TapAccHelper.TYPE_ONE;
                exit();
                break;
            default:
                break;
        }
    }

    /**
     * set light on and let it keep its brightness
     */
    private void keepScreenLight() {
        // FLAG_KEEP_SCREEN_ON stays in force until stopScreenLight clears it in finish().
        LogUtils2.logVerbose(TAG, "keep screen light");
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * stop screen light
     */
    private void stopScreenLight() {
        LogUtils2.logVerbose(TAG, "stop screen light");
        Window win = getWindow();
        win.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    /**
     * Guards finish() so that back, a tap or listener calls arriving after the activity is already
     * finishing do not report the stat again.
     */
    final void exit() {
        if (!isFinishing()) {
            finish();
        }
    }

}
