/*
 * Read-only contract for floating window settings: master switch, desktop-only flag, menu styles
 * and tip display.
 */
package com.baidu.mobileguardian.modules.usercenter.SettingCenter.model;

import android.view.View;

/**
 * 用于从外部获取浮动窗设置的接口
 *
 */

public interface FloatWndSettings
{
    boolean isFloatWndEnabled();

    boolean isOnlyOnDesktop();

    int getFloatMenuStyle();

    void showTip(View view);

    int getDoubleClickFloatMenu();
}
