/*
 * Callback that IntroEndTask calls after the tip panel has hidden itself.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

public interface MenuHiddenCallback {
    void onMenuHidden();
}
