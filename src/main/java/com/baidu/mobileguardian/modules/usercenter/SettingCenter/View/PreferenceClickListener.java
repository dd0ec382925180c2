/*
 * Defines the callback that preference click handlers implement, receiving the sender and the
 * clicked view.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import android.view.View;

interface PreferenceClickListener {
    public abstract void onPreferenceClick(Object paramObject, View paramView);
}
