/*
 * Applies each animated float from the card slide-up's upper animator to the result panel's size
 * view as its translationY. This keeps it in step with the unit view moved by
 * LowerPanelAnimListener.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class UpperPanelAnimListener implements ValueAnimator.AnimatorUpdateListener
{
    final CardSlideUpRunnable mParent;

    UpperPanelAnimListener(CardSlideUpRunnable parent)
    {
        mParent = parent;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mParent.mMain.mResultPanelHolder.sizeView.setTranslationY((Float) animation.getAnimatedValue());
    }
}
