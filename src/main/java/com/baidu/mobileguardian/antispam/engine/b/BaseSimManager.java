/*
 * Declares a multi-SIM query and a context setup step on top of AntispamFilter, for SIM-aware
 * filters to implement.
 */
package com.baidu.mobileguardian.antispam.engine.b;

import android.content.Context;

import com.baidu.mobileguardian.antispam.engine.AntispamFilter;

public abstract class BaseSimManager extends AntispamFilter {
    public abstract boolean hasMultipleSims();
    public abstract void initialize(Context context);
}
