package com.baidu.mobileguardian.common.view;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 数字等显示用的字体, 全进程共用一个.
 */
public class FontManager {
    private static volatile FontManager instance;
    private final Typeface typeface;

    private FontManager(Context context) {
        typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public static FontManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
