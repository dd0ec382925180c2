/*
 * Plain holder of a running package's name, label, icon and type, defaulting to null or 0.
 */
package com.baidu.mobileguardian.engine.process;

import android.graphics.drawable.Drawable;

public class ProcessSummary {
    public String packageName = null;
    public String label = null;
    public Drawable icon = null;
    public int type = 0;
}
