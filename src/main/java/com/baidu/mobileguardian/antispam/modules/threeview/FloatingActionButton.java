package com.baidu.mobileguardian.antispam.modules.threeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * One action of a FloatingActionsMenu.
 */
public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
