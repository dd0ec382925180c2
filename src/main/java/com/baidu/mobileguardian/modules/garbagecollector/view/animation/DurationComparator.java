/*
 * Orders animators by duration in ascending order, with equal durations comparing as 0, for the
 * sort in AnimatorSequencer.playAll.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.animation;

import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

import java.util.Comparator;

class DurationComparator implements Comparator<ValueAnimator> {
    final AnimatorSequencer sequencer;

    DurationComparator(AnimatorSequencer owner) {
        this.sequencer = owner;
        Class<Hack> hackClass = Hack.class;
    }

    public int compare(ValueAnimator first, ValueAnimator second) {
        return this.compareDuration(first, second);
    }

    public int compareDuration(ValueAnimator first, ValueAnimator second) {
        // Comparing instead of subtracting keeps two long durations from overflowing an int
        // result.
        return first.getDuration() > second.getDuration()?1:(first.getDuration() == second.getDuration()?0:-1);
    }
}
