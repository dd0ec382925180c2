/*
 * Finishes a result card's reveal when the result icon's animation ends. The icon is hidden and,
 * if the count is nonzero, the count is written into the count view.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.bairInject.Hack;

class CardAnimationEndListener implements Animation.AnimationListener {
    final ScanResultCard card;

    CardAnimationEndListener(ScanResultCard card_) {
        card = card_;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        card.resultIcon.setVisibility(View.INVISIBLE);
        // A zero count leaves the count view's text unchanged; for that case ScanResultCard plays
        // the check mark instead.
        if (card.count != 0) {
            card.countView.setText(String.valueOf(card.count));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
