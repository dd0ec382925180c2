/*
 * Callback through which flashlight operations report an integer result code.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.modal.flashlight;

/**
 * 闪光灯操作回调函数
 */
public interface FlashCallback {
    /**
     * Called once per reported outcome with the codes chosen by FlashlightController.
     */
    public void onResult(int result);
}
