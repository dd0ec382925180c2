/*
 * Runnable that FlashlightController.setFlashlight posts with a delay; when run it asks the
 * controller to turn the torch on and report through the stored callback.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.modal.flashlight;

import com.baidu.bairInject.Hack;

class FlashOpenTask implements Runnable {

    final FlashlightController controller;
    final FlashCallback callback;

    FlashOpenTask(FlashlightController controller, FlashCallback callback) {
        this.controller = controller;
        this.callback = callback;
        // Unused reference to the Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        controller.openTorch(callback);
    }
}
