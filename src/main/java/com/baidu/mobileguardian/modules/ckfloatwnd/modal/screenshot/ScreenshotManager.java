/*
 * Singleton that takes one screenshot per startCapture call. startCapture sizes an ImageReader to
 * the current display plus any navigation bar height. It gets a MediaProjection from the consent
 * result that ScreenshotBlankActivity leaves in static fields, and mirrors the screen into the
 * reader through a virtual display. 300 ms later ScreenshotCaptureTask calls saveScreenshot, which
 * takes the newest frame, tears down the display and projection, and strips row padding. It writes
 * a PNG under Pictures/Screenshots on external storage, announces it to the media scanner and
 * shows the path in a toast.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.modal.screenshot;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.TaskScheduler;
import com.baidu.mobileguardian.common.view.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 截屏管理器
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenshotManager {
    /**
     * Lazily created singleton. The public static resultCode and resultData below are written by
     * ScreenshotBlankActivity and read by startCapture, and nothing here clears them after a
     * capture.
     */
    private static volatile ScreenshotManager instance;
    /**
     * 屏幕请求权限的返回结果码
     */
    public static int resultCode = 0;
    /**
     * 屏幕请求权限的返回数据
     */
    public static Intent resultData = null;

    /**
     * 屏幕管理器
     */
    public static MediaProjectionManager projectionManager = null;

    private MediaProjection mediaProjection = null;
    private VirtualDisplay virtualDisplay = null;
    private WindowManager windowManager = null;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private ImageReader imageReader = null;
    private DisplayMetrics displayMetrics = null;
    /**
     * 图片保存文件夹
     */
    private String saveDirectory = null;
    private int screenDensity = 0;
    private Context context;

    /**
     * Keeps only the application context, since ScreenshotBlankActivity calls getInstance with
     * itself. The sizes set here are recomputed by startCapture before each capture.
     */
    private ScreenshotManager(Context context) {
        this.context = context.getApplicationContext();
        if (projectionManager == null)
            projectionManager = (MediaProjectionManager) this.context.getSystemService(
                    Context.MEDIA_PROJECTION_SERVICE);
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight() + getNavigationBarHeight();
        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenDensity = displayMetrics.densityDpi;
        // Buffers two images in RGBA_8888, the same byte layout as the ARGB_8888 bitmap that
        // saveScreenshot copies into.
        imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 2);
        saveDirectory = Environment.getExternalStorageDirectory().getPath() + "/Pictures/Screenshots";
        // Unused reference to the Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    public static ScreenshotManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ScreenshotManager.class) {
                if (instance == null) {
                    instance = new ScreenshotManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Reads the display metrics again on every call, so a rotation or resolution change since
     * construction is picked up, and replaces the previous reader with one of the new size.
     * Requires resultCode and resultData to hold a granted result.
     */
    public void startCapture() {
        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels + getNavigationBarHeight();
        screenDensity = displayMetrics.densityDpi;
        if (imageReader != null) {
            imageReader.close();
        }
        imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 2);
        // 获取 MediaProjection 对象
        mediaProjection = projectionManager.getMediaProjection(resultCode, resultData);

        // The virtual display renders straight into the reader's surface at the screen's density.
        virtualDisplay = mediaProjection
                .createVirtualDisplay("screen-mirror", screenWidth, screenHeight, screenDensity,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(),
                        null, null);
        TaskScheduler.postDelayed(new ScreenshotCaptureTask(this), 300L);
    }

    final void saveScreenshot() {
        // The file name follows yyyy-MM-dd-hh-mm-ss with a .png suffix, where hh is the 12-hour
        // clock field.
        String strDate = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss").format(new Date());
        String ssFileName = strDate + ".png";

        // Only the newest frame is taken. The display and projection are released right after, so
        // each startCapture yields at most one saved image, and a missing frame ends the call
        // without saving.
        Image image = imageReader.acquireLatestImage();
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (image == null) {
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows can be wider than the image. For width 1080, pixelStride 4 and rowStride 4352,
        // rowPadding is 4352 - 4320 = 32 bytes, so the bitmap is made 1080 + 32/4 = 1088 pixels
        // wide and takes the buffer as is.
        int rowPadding = rowStride - pixelStride * width;

        Bitmap bm = Bitmap.createBitmap(width + rowPadding / pixelStride, height,
                Bitmap.Config.ARGB_8888);
        bm.copyPixelsFromBuffer(buffer);

        // Crops off the padding columns, keeping the top-left width-by-height area.
        Bitmap ssBitmap = Bitmap.createBitmap(bm, 0, 0, width, height);
        // Closing the image returns its buffer to the reader.
        image.close();
        if (ssBitmap != null) {
            try {
                File filedir = new File(saveDirectory);
                if (!filedir.exists()) {
                    filedir.mkdirs();
                }

                File ssfile = new File(saveDirectory, ssFileName);
                if(!ssfile.exists()) {
                	ssfile.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(ssfile);
                if (out != null) {
                    ssBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    // Asks the media scanner to index the new file so it shows up in galleries.
                    Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    broadcastIntent.setData(Uri.fromFile(ssfile));
                    context.sendBroadcast(broadcastIntent);

                    String info = String.format("保存路径：%s", ssfile.getAbsoluteFile());
                    ToastUtils.showWideToast(context, info);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns 0 when the platform has no navigation_bar_height dimension or hasNavigationBar
     * reports none; otherwise returns the platform's height in pixels.
     */
    private int getNavigationBarHeight() {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // 获取NavigationBar的高度
        int height = 0;
        if (resourceId > 0) {
            boolean hasNavigationBar = hasNavigationBar();
            if (hasNavigationBar) {
                height = resources.getDimensionPixelSize(resourceId);
            }
        }
        return height;
    }

    /**
     * 判断NavigationBar是否存在
     */
    private boolean hasNavigationBar() {
        // Starts from the platform config_showNavigationBar flag. The qemu.hw.mainkeys system
        // property, read through reflection, overrides it: "1" forces false and "0" forces true.
        // Any other value, or a reflection failure, keeps the config result.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }
}
