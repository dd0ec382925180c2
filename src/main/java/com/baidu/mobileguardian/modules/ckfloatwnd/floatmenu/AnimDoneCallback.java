/*
 * Callback invoked by CarRunEndListener after the car run animation has finished.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.floatmenu;

public interface AnimDoneCallback {
    void onAnimDone();
}
