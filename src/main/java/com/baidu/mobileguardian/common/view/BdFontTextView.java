/*
 * TextView that sets its typeface from the FontManager singleton in every constructor, so views
 * built from XML and views built in code get the same font.
 */
package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

/**
 * TextView that applies the shared typeface.
 */
public class BdFontTextView extends TextView {

    public BdFontTextView(Context context) {
        super(context);
        applyFont(context);
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public BdFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
        Class<Hack> hackClass = Hack.class;
    }

    public BdFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Runs after the superclass constructor, so this typeface overrides any typeface set by XML
     * attributes or style.
     */
    private void applyFont(Context context) {
        setTypeface(FontManager.getInstance(context).getTypeface());
    }

}
