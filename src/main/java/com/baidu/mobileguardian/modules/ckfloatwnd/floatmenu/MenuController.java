/*
 * Pair of callbacks for a menu being shown or hidden, each taking an immediately flag.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

public interface MenuController {
    void onShown(boolean immediately);
    void onHidden(boolean immediately);
}
