/*
 * Fades in a card's overlay icon by applying the animator's current value as its alpha on each
 * frame. The animator must produce Float values, as the 0-to-1 animator in ScanResultCard does.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

class CardAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ScanResultCard card;

    CardAlphaUpdateListener(ScanResultCard card_) {
        card = card_;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentValue = (Float)animation.getAnimatedValue();
        card.overlayIcon.setAlpha(currentValue);
    }
}
