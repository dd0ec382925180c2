/*
 * Callback that runs after FloatMenuView's slide-out has hidden the menu view.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

public interface MenuHideCallback {
    void onMenuHidden();
}
