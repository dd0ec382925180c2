package com.baidu.mobileguardian.modules.garbagecollector.util;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.baidu.mobileguardian.R;

/**
 * 背景色渐变动画：show 由蓝变红（发现较多垃圾/风险），hide 由红变蓝。
 */
public class GarbageAnimations {

    private static final long BG_CHANGE_TIME = 500;

    public static AnimatorSet createShowAnimatorSet(Context context, View view) {
        return createColorAnimatorSet(view, context.getResources().getColor(R.color.common_blue),
                context.getResources().getColor(R.color.common_red));
    }

    public static AnimatorSet createHideAnimatorSet(Context context, View view) {
        return createColorAnimatorSet(view, context.getResources().getColor(R.color.common_red),
                context.getResources().getColor(R.color.common_blue));
    }

    private static AnimatorSet createColorAnimatorSet(View view, int from, int to) {
        ObjectAnimator animator = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), from, to);
        animator.setDuration(BG_CHANGE_TIME);
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        return set;
    }
}
