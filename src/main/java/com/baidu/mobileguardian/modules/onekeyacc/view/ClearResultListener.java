/*
 * Drives the appearance of the activity's result panel. At start it places the panel slightly
 * raised, visible and fully transparent, so the animation can move and fade it in. At end it
 * records the time of this run and closes the activity.
 */
package com.baidu.mobileguardian.modules.onekeyacc.view;

import android.animation.Animator;
import android.view.View;

import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.modules.onekeyacc.TapAccHelper;

class ClearResultListener implements Animator.AnimatorListener {
    final TapAccActivity activity;

    ClearResultListener(TapAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The panel starts 4dp above its resting position.
        activity.mClearResultLayout.setTranslationY(-DensityUtils.dpToPx(activity, 4));
        activity.mClearResultLayout.setVisibility(View.VISIBLE);
        activity.mClearResultLayout.setAlpha(0);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The last-run time is stored only while the activity is not already finishing, so a run
        // cut short by finishing is not recorded.
        if (!activity.isFinishing()) {
            TapAccHelper.setLastAccTime(
                    activity,
                    System.currentTimeMillis());
        }
        activity.mBluePointView.clearAnimation();
        activity.exit();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
