/*
 * Pairs a label resource id with the integer value that DoubleClickSpinnerListener stores when
 * this option is selected.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import com.baidu.bairInject.Hack;

class FloatMenuOption {
    public int labelResId;
    /**
     * This value is written to preferences as is; the label is not stored.
     */
    public int value;

    final FloatWndSetting setting;

    FloatMenuOption(FloatWndSetting paramFloatWndSetting, int resId, int value) {
        this.setting = paramFloatWndSetting;
        this.labelResId = resId;
        this.value = value;
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
