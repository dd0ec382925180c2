/*
 * When the animator it is attached to ends, switches the scan screen to its danger result. The
 * scanning and safe pages become invisible, and the danger page and mRetAdScrollView become
 * visible. A cancelled animator also switches the pages, because Animator calls onAnimationEnd
 * after onAnimationCancel.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.animation.Animator;
import android.view.View;

import com.baidu.bairInject.Hack;

class ScanEndAnimatorListener implements Animator.AnimatorListener {
    final AVScanMainActivity activity;

    ScanEndAnimatorListener(AVScanMainActivity activity_) {
        activity = activity_;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mScanningPage.setVisibility(View.INVISIBLE);
        activity.mScanRetSafePage.setVisibility(View.INVISIBLE);
        activity.mScanRetDangerPage.setVisibility(View.VISIBLE);
        activity.mRetAdScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
