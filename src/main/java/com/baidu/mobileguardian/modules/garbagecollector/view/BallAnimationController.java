/*
 * Runs twelve white ball views that fly outward from one point in an endless, staggered loop. The
 * constructor finds the views by id and reads the screen width. startBalls builds one repeating
 * animator per ball from the parallel childIds, positions and delays arrays and plays them
 * together in one AnimatorSet. hideBalls hides every ball and cancels that set.
 * BallAnimatorListener reads the views array by index to show or hide each ball.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.modules.garbagecollector.view.animation.AnimationFactory;

class BallAnimationController {
    final GarbageMain owner;
    public View[] views;
    ValueAnimator[] animators;
    private int[] childIds = {
            R.id.mbgc_white_ball_view_1,
            R.id.mbgc_white_ball_view_2,
            R.id.mbgc_white_ball_view_3,
            R.id.mbgc_white_ball_view_4,
            R.id.mbgc_white_ball_view_5,
            R.id.mbgc_white_ball_view_6,
            R.id.mbgc_white_ball_view_7,
            R.id.mbgc_white_ball_view_8,
            R.id.mbgc_white_ball_view_9,
            R.id.mbgc_white_ball_view_10,
            R.id.mbgc_white_ball_view_11,
            R.id.mbgc_white_ball_view_12
    };
    /**
     * Unit direction for each ball, in childIds order, going clockwise on screen from straight up.
     * startBalls scales both values by the travel distance.
     */
    private float[][] positions = {
            {0f, -1},
            {0.5f, -0.8f},
            {0.8f, -0.5f},
            {1f, 0f},
            {0.8f, 0.5f},
            {0.5f, 0.8f},
            {0f, 1f},
            {-0.5f, 0.8f},
            {-0.8f, 0.5f},
            {-1f, 0f},
            {-0.8f, -0.5f},
            {-0.5f, -0.8f}
    };
    /**
     * Start delay in ms for each ball, in steps of 120 from 0 to 1080, so the balls leave at
     * different times and not all at once.
     */
    private long[] delays = {
            0l, 840l, 600l, 960l, 0l, 120l, 600l, 1080l, 720l, 360l, 240l, 480l
    };
    private int screenWidth;
    private GarbageMain host;
    private AnimatorSet animatorSet = new AnimatorSet();


    public BallAnimationController(GarbageMain owner, GarbageMain host) {
        this.owner = owner;
        this.views = new View[12];
        this.host = host;
        screenWidth = ((WindowManager) this.host.getSystemService("window"))
                .getDefaultDisplay().getWidth();
        for (int i = 0; i < childIds.length; i++) {
            views[i] = host.findViewById(childIds[i]);
        }
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    public void hideBalls() {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
        animatorSet.cancel();
    }

    public void startBalls(float y) {
        // Example: a screen 1080 px wide gives 720, so ball 2 with {0.5, -0.8} is sent toward
        // (360, -576).
        int distance = screenWidth * 2 / 3;
        animators = new ValueAnimator[12];
        for (int i = 0; i < views.length; i++) {
            views[i].setTranslationY(y);
            animators[i] = AnimationFactory.createFlyOut(views[i],
                    (int) (positions[i][0] * distance), (int) (positions[i][1] * distance),
                    0.6f, distance);
            // Each listener keeps its own index, so it shows and hides only the matching view.
            animators[i].addListener(new BallAnimatorListener(this, i));
            animators[i].setDuration(1000l);
            // With INFINITE repeats and RESTART, the set never ends by itself; only the cancel in
            // hideBalls stops it.
            animators[i].setRepeatCount(ValueAnimator.INFINITE);
            animators[i].setRepeatMode(ValueAnimator.RESTART);
            animators[i].setStartDelay(delays[i]);
        }
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

}
