/*
 * A text view that works as a two-state switch: a boolean checked flag drives its label, its
 * background image and a checked drawable state. The constructors read optional on and off labels
 * and a disabled alpha from XML attributes. init then fills in any missing labels and applies the
 * current state. setChecked refreshes the drawable state, text and background only when the value
 * changes. A click flips the state only when no click listener handled it, and
 * drawableStateChanged fades the background while the view is disabled.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mobileguardian.commonui.R;

/**
 * 手机卫士中自定义toggleButton 
 * 
 */
public class BdToggleButton extends TextView {
    /**
     * One-entry state set merged into the drawable state while checked, so state-list drawables
     * can match state_checked.
     */
    private static final int[] checkedState = {android.R.attr.state_checked};

    private Context context;

    /**
     * Multiplied by 255 to give the background alpha while disabled; the attribute default and the
     * code-only constructor both use 0.5, which gives alpha 127.
     */
    private float disabledAlpha; // 禁用状态中的透明度

    private CharSequence textOn; // 选中状态
    private CharSequence textOff; // 未选中状态

    private boolean checked = false;

    public BdToggleButton(Context context) {
        super(context);
        disabledAlpha = 0.5f;
        init(context);
    }

    public BdToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read before init, so init's null checks only fill in labels that the
        // XML left out.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BdToggleButton);
        textOn = a.getText(R.styleable.BdToggleButton_textOn);
        textOff = a.getText(R.styleable.BdToggleButton_textOff);
        disabledAlpha = a.getFloat(R.styleable.BdToggleButton_disabledAlpha, 0.5f);
        a.recycle();
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The default labels are used when the XML gives none, and always with the one-argument
        // constructor.
        if (textOn == null) {
            textOn = "开";
        }
        if (textOff == null) {
            textOff = "关";
        }
        updateText();
        updateBackground();
    }

    /**
     * Refreshing the drawable state makes drawableStateChanged run again, which reapplies the full
     * or faded background alpha.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshDrawableState();
    }

    private void updateText() {
        setText(checked ? textOn : textOff);
    }

    private void updateBackground() {
        if (checked) {
            setBackgroundResource(R.drawable.setting_btn_switch_on_40);
        } else {
            setBackgroundResource(R.drawable.setting_btn_switch_off_40);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks the superclass for one extra slot so that checkedState can be merged into the array
        // without overflowing it.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedState);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable background = getBackground();
        if (background != null) {
            // Fully opaque when enabled; otherwise 255 times disabledAlpha, truncated to an int.
            background.setAlpha(isEnabled() ? 255 : (int) (255 * disabledAlpha));
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick returns true when a click listener ran; only when none did is the
        // state toggled here, and the method then returns false even though the state changed.
        if (!super.performClick()) {
            toggle();
            return false;
        }
        return true;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so repeated calls cause no redraw; the drawable
        // state is refreshed before the background is swapped.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            updateText();
            updateBackground();
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setToggleTextSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
