/*
 * Runnable that ScreenshotManager.startCapture posts with a 300 ms delay; when run, it saves the
 * newest frame from the manager's image reader.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.modal.screenshot;

import com.baidu.bairInject.Hack;

class ScreenshotCaptureTask implements Runnable {
    final ScreenshotManager manager;

    ScreenshotCaptureTask(ScreenshotManager manager) {
        this.manager = manager;
        // Unused reference to the Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        manager.saveScreenshot();
    }
}
