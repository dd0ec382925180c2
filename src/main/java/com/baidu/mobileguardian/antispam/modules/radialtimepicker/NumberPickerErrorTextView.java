/*
 * A TextView that shows and hides itself with the platform's stock fade-in and fade-out
 * animations, for flashing error text. Each of fadeIn, fadeOut and hide first cancels any pending
 * run of hideRunnable on the view's own handler. That way a hide scheduled earlier cannot fire in
 * the middle of a newer show or hide.
 */
package com.baidu.mobileguardian.antispam.modules.radialtimepicker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

/**
 * class provides an easy way to display errors in the number picker
 */
public class NumberPickerErrorTextView extends TextView {

    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * creates the view; creating the view on a thread without a looper makes the constructor
     * throw.
     */
    Handler handler;
    Runnable hideRunnable = new HideRunnable(this);

    public NumberPickerErrorTextView(Context context) {
        super(context);
        handler = new Handler();
        Class<Hack> hackClass = Hack.class;
    }

    public NumberPickerErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        Class<Hack> hackClass = Hack.class;
    }

    public NumberPickerErrorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new Handler();
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * fade in the textView
     */
    public void fadeIn() {
        handler.removeCallbacks(hideRunnable);
        Animation fadeIn = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        fadeIn.setAnimationListener(new FadeInListener(this));

        startAnimation(fadeIn);
    }

    /**
     * fade out the textview
     */
    public void fadeOut() {
        handler.removeCallbacks(hideRunnable);
        Animation fade_out = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        fade_out.setAnimationListener(new FadeOutListener(this));

        startAnimation(fade_out);
    }

    public void hide() {
        handler.removeCallbacks(hideRunnable);
        // INVISIBLE, unlike GONE, keeps the view's layout space, so surrounding widgets do not
        // move when the error vanishes; no animation is played on this path.
        this.setVisibility(View.INVISIBLE);
    }
}
