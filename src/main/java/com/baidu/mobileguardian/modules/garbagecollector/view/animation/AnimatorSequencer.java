/*
 * Collects animators into numbered groups and, when played, links them into one AnimatorSet so
 * that the groups run one after another and the animators inside a group start together.
 * addAnimation and setDelay fill the group list and the delay list. playAll builds and starts a
 * fresh set, and cancelAll stops each stored animator and the last set that was built.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AnimatorSequencer {
    /**
     * The index is the group number. A group stays an empty list if only a higher number was ever
     * used.
     */
    private ArrayList<List<ValueAnimator>> animations = new ArrayList<>();
    /**
     * Entry g holds the delay for group g + 1. playAll treats missing entries as zero.
     */
    private ArrayList<Long> delays = new ArrayList<>();
    private AnimatorSet animatorSet = null;

    public AnimatorSequencer() {
        Class<Hack> hackClass = Hack.class;
    }

    public void addAnimation(int group, ValueAnimator animator, long duration) {
        List<ValueAnimator> newGroup = null;

        // Appends lists until the index exists. After adding to group 3 of an empty sequencer
        // there are four lists, and newGroup is the one at index 3.
        while(group >= this.animations.size()) {
            newGroup = new LinkedList<>();
            this.animations.add(newGroup);
        }

        List<ValueAnimator> target;
        if (newGroup == null) {
            target = this.animations.get(group);
        } else {
            target = newGroup;
        }

        // The duration passed here overwrites any duration set on the animator earlier, and it is
        // the value DurationComparator sorts on.
        animator.setDuration(duration);
        target.add(animator);
    }

    /**
     * The delay goes before this group starts, after the previous group's longest animator ends.
     * The group must be at least 1; group 0 gives index -1 and set throws.
     */
    public void setDelay(long delay, int group) {
        while(group - 1 >= this.delays.size()) {
            this.delays.add(Long.valueOf(0L));
        }

        // set(index, value) replaces the entry at group - 1; the other entries keep their indices.
        this.delays.set(group - 1, Long.valueOf(delay));
    }

    public void cancelAll() {
        Iterator<List<ValueAnimator>> groupIterator = this.animations.iterator();

        while(groupIterator.hasNext()) {
            Iterator<ValueAnimator> animatorIterator = groupIterator.next().iterator();

            while(animatorIterator.hasNext()) {
                ValueAnimator animator = animatorIterator.next();
                animator.cancel();
            }
        }

        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }

    }

    public void playAll() {
        // Each call builds a new set. The group and delay lists are kept, not cleared.
        this.animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder;
        builder = null;

        for(int group = this.animations.size() - 1; group >= 0; --group) {
            List<ValueAnimator> groupAnimators = this.animations.get(group);
            LinkedList<ValueAnimator> sorted = new LinkedList<>(groupAnimators);
            // The sort runs on a copy, in ascending order of duration, so the last element is the
            // longest and the stored group keeps its order.
            Collections.sort(sorted, new DurationComparator(this));
            if (sorted.size() > 0) {
                // Groups are chained from last to first; the longest animator of each group anchors the chain
                if (builder == null) {
                    builder = this.animatorSet.play((Animator)sorted.remove(sorted.size() - 1));
                } else {
                    // For group g, the builder still points at the anchor of the next non-empty
                    // group. This delay and g's longest animator both become prerequisites of that
                    // anchor. Example: with group 0 holding 100 ms and 300 ms, group 1 holding 200
                    // ms, and delays [50], the 200 ms animator is set after a 50 ms delay and
                    // after the 300 ms animator.
                    builder.after(this.delays.size() <= group ? 0L : (Long)this.delays.get(group));
                    builder.after((Animator)sorted.get(sorted.size() - 1));
                    // The element read on the line above is the one removed here, so the anchor of
                    // group g is its longest animator.
                    builder = this.animatorSet.play((Animator)sorted.remove(sorted.size() - 1));
                }

                Iterator<ValueAnimator> iterator = sorted.iterator();

                while(iterator.hasNext()) {
                    ValueAnimator animator = iterator.next();
                    // The remaining, shorter animators start together with the anchor, so a group
                    // lasts as long as its longest member.
                    builder.with(animator);
                }
            }
        }

        this.animatorSet.start();
    }
}
