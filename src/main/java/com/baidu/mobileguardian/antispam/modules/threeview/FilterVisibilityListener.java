package com.baidu.mobileguardian.antispam.modules.threeview;

/**
 * Told by a FloatingActionsMenu when the filter row behind it is to be shown (menu collapsed) or
 * hidden (menu expanded).
 */
public interface FilterVisibilityListener {
    void onShow();

    void onHide();
}
