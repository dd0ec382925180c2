/*
 * Refreshes the result list, then slides the result panel's size and unit views up together. Each
 * view animates from its current translationY to minus mMainInfoMoveDistance over 200 ms.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class CardSlideUpRunnable implements Runnable {

    final GarbageMain mMain;

    CardSlideUpRunnable(GarbageMain main) {
        mMain = main;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void run() {
        LogUtils2.logVerbose("GarbageMain", String.format("开始卡片拉升%d", System.currentTimeMillis()));
        mMain.mAdapter.notifyDataSetChanged();
        // Negated so the views move upward; a move distance of 300 ends both views at -300 px.
        int distance = mMain.mMainInfoMoveDistance * -1;

        ValueAnimator upperAnim = ValueAnimator.ofFloat(
                mMain.mResultPanelHolder.sizeView.getTranslationY(),
                distance);
        upperAnim.addUpdateListener(new UpperPanelAnimListener(this));

        upperAnim.setDuration(200);


        ValueAnimator lowerAnim = ValueAnimator.ofFloat(
                mMain.mResultPanelHolder.unitView.getTranslationY(),
                distance);
        lowerAnim.addUpdateListener(new LowerPanelAnimListener(this));
        lowerAnim.setDuration(200);


        AnimatorSet set = new AnimatorSet();
        // with() starts both animators at the same moment, so the two views stay aligned
        // throughout.
        set.play(upperAnim).with(lowerAnim);
        set.start();
    }

}
