/*
 * Short-lived activity that asks the user for screen-capture permission through
 * MediaProjectionManager. It hands the granted result to ScreenshotManager through its static
 * fields, starts the capture and closes itself.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.modal.screenshot;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.view.ToastUtils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenshotBlankActivity extends Activity {
    /**
     * 屏幕权限请求
     */
    private int REQUEST_MEDIA_PROJECTION = 1;


    public ScreenshotBlankActivity() {
        // Unused reference to the Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Starts this activity with FLAG_ACTIVITY_NEW_TASK so that a non-activity context can launch
     * it.
     */
    public static void startScreenShotActivity(Context context) {
        Intent intent = new Intent(context, ScreenshotBlankActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the shared projection manager only if ScreenshotManager has not already done so.
        if (ScreenshotManager.projectionManager == null)
            ScreenshotManager.projectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(
                    Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(ScreenshotManager.projectionManager.createScreenCaptureIntent(),
                REQUEST_MEDIA_PROJECTION);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            // Anything other than RESULT_OK with non-null data shows a failure toast and finishes
            // without capturing.
            if (resultCode != Activity.RESULT_OK || data == null || resultCode == 0) {
                ToastUtils.showWideToast(ApplicationUtils.getApplicationContext(), "截屏失败！请检查是否开启了截屏权限");
            } else {
                // Both static fields must be set before startCapture, which reads them to obtain
                // the MediaProjection.
                ScreenshotManager.resultData = data;
                ScreenshotManager.resultCode = resultCode;
                ScreenshotManager.getInstance(this).startCapture();
                finish();
                return;
            }
        }
        finish();
    }
}
