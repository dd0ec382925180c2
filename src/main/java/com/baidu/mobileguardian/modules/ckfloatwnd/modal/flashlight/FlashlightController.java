/*
 * Singleton that turns the device flashlight on and off from the main thread and reports each
 * outcome through a FlashCallback as an int: 1 on, 2 off or failed to start, 3 camera could not be
 * opened, 4 no flash support. Support is probed once on first use, which picks either a hardware
 * service reached by reflection or the camera's torch mode. On the camera path a 1x1 overlay
 * SurfaceView is added as the preview target and FlashOpenTask is posted to open the camera;
 * turning off closes the camera and removes the overlay. openTorch and closeTorch take the class
 * lock.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.modal.flashlight;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class FlashlightController {
    /**
     * Matched exactly against Build.MODEL only when the camera probe throws; a match makes the
     * camera path skip startPreview and stopPreview.
     */
    private static final String[] legacyFlashModels = {
            "GT-I9103",
    };

    /**
     * Models that, when the camera probe throws, are driven through the reflected hardware service
     * instead of the camera.
     */
    private static final String[] flashModels = {
            "MB525",
            "ME525",
            "MB526",
            "ME526",
            "ME525+",
            "ME811",
    };

    private SurfaceView previewView = null;
    private Camera camera = null;
    private boolean legacyModel = false;
    private boolean flashOn = false;
    private Object hardwareService = null;
    private Method getFlashMethod = null;
    private Method setFlashMethod = null;
    private boolean overlayAdded = false;

    /**
     * 硬件闪光灯支持情况
     * null：未检测
     * false：没有硬件支持
     * true：支持硬件闪光灯
     */
    private Boolean flashAvailable = null;
    /**
     * Chosen once in detectFlashSupport; when true, setFlashlight bypasses the camera and the
     * overlay entirely.
     */
    private boolean useHardwareService = false;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams overlayParams = null;

    private Context context = ApplicationUtils.getApplicationContext();

    private static volatile FlashlightController instance = null;

    /**
     * Double-checked locking; because instance is volatile, a thread that sees it non-null also
     * sees a fully constructed controller.
     */
    public static FlashlightController getInstance() {
        if (instance == null) {
            synchronized (FlashlightController.class) {
                if (instance == null) {
                    instance = new FlashlightController();
                }
            }
        }
        return instance;
    }

    private FlashlightController() {
        init();
        // Unused reference to the Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    private void init() {

    }

    /**
     * Always leaves flashAvailable non-null, so setFlashlight probes only once per process. A
     * camera probe that succeeds decides support by whether torch mode is listed, and Camera.open
     * returning null means no support. Only when the probe throws do the model lists decide.
     * Listed models bind the hardware service and fall back to unsupported if reflection fails.
     * Every other outcome assumes support and marks legacy models.
     */
    private void detectFlashSupport() {
        try {
            Camera c = Camera.open();
            if (c == null) {
                flashAvailable = false;
                return;
            }

            Camera.Parameters params = c.getParameters();
            List<String> supported = params.getSupportedFlashModes();

            // The camera is released right after its modes are read, so openTorch can open it
            // again later.
            c.release();

            flashAvailable = (supported != null && supported.contains(Camera.Parameters.FLASH_MODE_TORCH));

        } catch (Exception e) {

        }

        if (flashAvailable == null) {
            useHardwareService = isInFlashModelList();
            if (useHardwareService) {
                try {
                    Method getService = Class.forName("android.os.ServiceManager")
                            .getMethod("getService", String.class);

                    Object service = getService.invoke(null, "hardware");

                    // Turns the binder returned for the hardware service into its interface so its
                    // flashlight methods can be looked up.
                    hardwareService = Class.forName("android.os.IHardwareService$Stub")
                            .getMethod("asInterface", IBinder.class)
                            .invoke(null, (IBinder) service);

                    Class<?> hs = hardwareService.getClass();

                    getFlashMethod = hs.getMethod("getFlashlightEnabled");
                    setFlashMethod = hs.getMethod("setFlashlightEnabled", boolean.class);
                } catch (Exception e) {
                    flashAvailable = false;
                }
            }

            if (flashAvailable == null) {
                legacyModel = isInLegacyModelList();
                if (flashAvailable == null) {
                    flashAvailable = true;
                }
            }
        }
    }

    /**
     * Throws unless called on the main looper. With the hardware service the result is reported at
     * once. With the camera, turning on is deferred to FlashOpenTask, which reports later. Turning
     * off reports 2 only if a camera was open. Calling with true while the torch is already on
     * reports nothing, because openTorch acts only when no camera is held.
     */
    public void setFlashlight(final boolean value, FlashCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("Cannot open/close flashlight LED in non-UIthread.");
        }

        if (flashAvailable == null) {
            detectFlashSupport();
        }

        // Cannot be null here, because detectFlashSupport always assigns it, so the unboxing does
        // not throw.
        if (!flashAvailable) {
            if (callback != null) {
                callback.onResult(4);
            }

            return;
        } else if (useHardwareService) {
            try {
                if (setFlashMethod == null || hardwareService == null) {
                    return;
                }

                setFlashMethod.invoke(hardwareService, value);
                flashOn = value;
                if (callback != null) {
                    callback.onResult(value ? 1 : 2);
                }
            } catch (Exception e) {
                // A failed reflective call reports 2, the same code as a successful turn-off.
                flashOn = false;
                if (callback != null) {
                    callback.onResult(2);
                }
            }
        } else {
            if (value) {
                // The 500 ms wait applies only while the SurfaceView has never been created.
                // removePreviewView keeps previewView, so later turn-ons are posted with no delay.
                final long delay = previewView == null ? 500L : 0L;
                addPreviewView();
                ApplicationUtils.postDelayed(new FlashOpenTask(this, callback),
                        delay);

            } else {
                // The camera is closed before its preview surface is removed from the window.
                closeTorch(callback);
                removePreviewView();
            }
        }
    }

    /**
     * Builds the window manager, a non-focusable 1x1 overlay anchored top-left and the SurfaceView
     * lazily, once, and reuses them afterwards; overlayAdded stops the same view from being added
     * twice.
     */
    private void addPreviewView() {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        if (overlayParams == null) {
            overlayParams = new WindowManager.LayoutParams(1, 1,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

            overlayParams.gravity = Gravity.LEFT | Gravity.TOP;
            overlayParams.x = 0;
            overlayParams.y = 0;
        }

        if (previewView == null) {
            previewView =  new SurfaceView(context);
            previewView.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
            previewView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        if (!overlayAdded) {
            windowManager.addView(previewView, overlayParams);
            overlayAdded = true;
        }
    }

    /**
     * Failures from removeView are ignored, and overlayAdded is cleared either way so the next
     * turn-on adds the view again.
     */
    private void removePreviewView() {
        if (overlayAdded) {
            try {
                windowManager.removeView(previewView);
            } catch (Exception e) {
                // Ignore this exception.
            }

            overlayAdded = false;
        }
    }

    /**
     * Acts only when no camera is held. It opens the camera, points its preview at the overlay
     * surface, switches to torch mode and starts preview, reporting 1. Exceptions from opening the
     * camera, setting the display or setting parameters release the camera and report 3. A failed
     * preview start reports 2 but keeps the camera. On legacy models preview is never started and
     * no code is reported.
     */
    final void openTorch(FlashCallback callback) {
        synchronized (FlashlightController.class) {
            if (camera == null) {
                try {
                    camera = Camera.open();

                    if (!legacyModel) {
                        try {
                            camera.startPreview();
                        } catch (Exception e) {
                            flashOn = false;
                            if (callback != null) {
                                callback.onResult(2);
                            }
                        }
                    }

                    // previewView exists here because setFlashlight calls addPreviewView before
                    // posting this task.
                    camera.setPreviewDisplay(previewView.getHolder());

                    Camera.Parameters cameraParams = camera.getParameters();
                    cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(cameraParams);

                    if (!legacyModel) {
                        try {
                            camera.startPreview();
                            flashOn = true;
                            if (callback != null) {
                                callback.onResult(1);
                            }
                        } catch (Exception e) {
                            flashOn = false;
                            if (callback != null) {
                                callback.onResult(2);
                            }
                        }
                    }
                } catch (IOException e) {
                    if (camera != null) {
                        camera.release();
                        camera = null;
                    }
                    flashOn = false;
                    if (callback != null) {
                        callback.onResult(3);
                    }
                } catch (Exception e) {
                    if (camera != null) {
                        camera.release();
                        camera = null;
                    }
                    flashOn = false;
                    if (callback != null) {
                        callback.onResult(3);
                    }
                }
            }
        }

    }

    /**
     * Does nothing, and reports nothing, when no camera is held. A failure to switch the flash
     * mode off is ignored, so the camera is still released and 2 is reported.
     */
    private void closeTorch(FlashCallback callback) {
        synchronized (FlashlightController.class) {
            if (camera != null) {
                try {
                    Camera.Parameters cameraParams = camera.getParameters();
                    cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(cameraParams);
                } catch (Exception e) {
                    // Ignore failure to turn the flash off.
                }

                if (!legacyModel) {
                    camera.stopPreview();
                }
                camera.release();
                camera = null;
                flashOn = false;
                if (callback != null) {
                    callback.onResult(2);
                }
            }
        }
    }

    /**
     * Exact, case-sensitive comparison of Build.MODEL with each entry; a null model yields false.
     */
    private boolean isInFlashModelList() {
        String currentModel = Build.MODEL;
        boolean result = false;
        if (currentModel != null) {
            for (int i = 0; i < flashModels.length; i++) {
                if (currentModel.equals(flashModels[i])) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Same exact match as isInFlashModelList, against the legacy list.
     */
    private boolean isInLegacyModelList() {
        String currentModel = Build.MODEL;
        boolean result = false;
        if (currentModel != null) {
            for (int i = 0; i < legacyFlashModels.length; i++) {
                if (currentModel.equals(legacyFlashModels[i])) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }
}
