/*
 * Shows the clean list and the brain scroll view, cancels the fast circle animation, and slides
 * the result panel's clean button upward over 200 ms through TranslationUpdateListener.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.baidu.bairInject.Hack;

class ShowCleanListTask implements Runnable {
    final GarbageMain garbageMain;

    ShowCleanListTask(GarbageMain main) {
        this.garbageMain = main;
        Class<Hack> hackClass = Hack.class;
    }

    public void run() {
        this.garbageMain.mCleanList.setVisibility(View.VISIBLE);
        int moveDistance = this.garbageMain.mMainInfoMoveDistance;
        // The distance is negated so the button moves up. A mMainInfoMoveDistance of 300 animates
        // from the current translationY to -300.
        int targetY = moveDistance * -1;
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{this.garbageMain.mResultPanelHolder.cleanButton.getTranslationY(), (float)targetY});
        animator.addUpdateListener(new TranslationUpdateListener(this));
        animator.setDuration(200L);
        // This animator runs on its own, outside any AnimatorSequencer, so
        // AnimatorSequencer.cancelAll does not stop it.
        animator.start();
        this.garbageMain.mBrainScroll.setVisibility(View.VISIBLE);
        this.garbageMain.mCircleQuickly.cancel();
    }
}
