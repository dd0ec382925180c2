/*
 * A text view that shows an integer in the typeface supplied by FontManager and can count up or
 * down to a new value. animateNumber drives the "number" property through ObjectAnimator, which
 * finds getNumber and setNumber by reflection. Each setNumber call rewrites the text, so every
 * intermediate value appears while the animation runs.
 */
package com.baidu.mobileguardian.common.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class NumberView extends TextView {
    int number;

    public NumberView(Context context) {
        super(context);
        init(context);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setTypeface(FontManager.getInstance(context).getTypeface());
    }

    public void animateNumber(int end, int duration) {
        // Starts from the current getNumber value and reaches end after duration ms with
        // ease-in-out; the property name has to match the setter and getter names.
        ObjectAnimator an = ObjectAnimator.ofInt(this, "number", end);
        an.setDuration(duration);
        an.setInterpolator(new AccelerateDecelerateInterpolator());
        an.start();
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
        // The text is the plain decimal value, with no grouping or other formatting.
        setText("" + number);
    }
}
