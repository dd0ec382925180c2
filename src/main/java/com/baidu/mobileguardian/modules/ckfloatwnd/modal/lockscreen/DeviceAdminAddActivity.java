/*
 * Locks the screen through the device policy service, first asking the user to activate this app's
 * LockScreenAdminReceiver as a device admin when it is not yet active. The static entry point
 * either locks at once or launches this activity. The activity opens the system add-admin prompt
 * and locks once the user accepts, and cancelAdmin deactivates the admin. When locking throws
 * SecurityException, a toast is shown and the system device admin settings screen is opened.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.modal.lockscreen;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.view.ToastUtils;

public class DeviceAdminAddActivity extends Activity {
    /**
     * Request code for the add-admin prompt; onActivityResult does not check it and acts on the
     * result code alone.
     */
    private int REQUEST_RESULT_ENABLE = 1;

    public DeviceAdminAddActivity() {
        // Unused reference to the Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Uses the application context for the policy service and the component, and the passed
     * context only to start this activity. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity
     * context.
     */
    public static void startDeviceAdminAddActivity(Context context) {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) ApplicationUtils.getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName componentName = new ComponentName(ApplicationUtils.getApplicationContext().getPackageName(), LockScreenAdminReceiver.class.getName());
        if (devicePolicyManager.isAdminActive(componentName)) {
            try {
                devicePolicyManager.lockNow();
            } catch (SecurityException e) {
                ToastUtils.showWideToast(ApplicationUtils.getApplicationContext(), ApplicationUtils.getApplicationContext().getResources().getString(R.string.lock_permission_no_active));
                Intent i = new Intent();
                // Explicit component for the platform Settings app's device admin list. It is
                // started from the application context, hence the new-task flag.
                ComponentName comp = new ComponentName("com.android.settings",
                        "com.android.settings.DeviceAdminSettings");
                i.setClassName(comp.getPackageName(), comp.getClassName());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ApplicationUtils.getApplicationContext().startActivity(i);
            }
        } else {
            Intent intent = new Intent(context, DeviceAdminAddActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Does nothing when the admin is not active. On success it shows a confirmation toast. Any
     * exception is logged, an error toast is shown and the system security settings are opened so
     * the user can remove the admin there.
     */
    public static void cancelAdmin(Context context) {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName security = new ComponentName(context.getPackageName(), LockScreenAdminReceiver.class.getName());
        if (devicePolicyManager.isAdminActive(security))
            try {
                devicePolicyManager.removeActiveAdmin(security);
                ToastUtils.showWideToast(ApplicationUtils.getApplicationContext(), ApplicationUtils.getApplicationContext().getResources().getString(R.string.lock_permission_canceled));
            } catch (Exception e) {
                e.printStackTrace();

                ToastUtils.showWideToast(context, context.getString(R.string.lock_cancel_device_admin_error_log));
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
    }


    /**
     * Opens the system add-device-admin screen with the explanation text, and the user's choice
     * comes back in onActivityResult. If starting it fails, only a toast is shown.
     */
    @Override
    protected void onCreate(Bundle onSavedState) {
        super.onCreate(onSavedState);
        ComponentName mDeviceAdmin = new ComponentName(getPackageName(), LockScreenAdminReceiver.class.getName());
        try {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mDeviceAdmin);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    getString(R.string.lock_device_admin_add_summary));
            startActivityForResult(intent, REQUEST_RESULT_ENABLE);
        } catch (Exception e) {
            e.printStackTrace();

            ToastUtils.showWideToast(this, getString(R.string.lock_add_device_admin_error_log));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK checks again that the admin is active before locking; every other result just
        // closes the activity, which finishes in every branch.
        switch (resultCode) {
            case Activity.RESULT_OK:
                DevicePolicyManager mDPM = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
                ComponentName mDeviceAdmin = new ComponentName(getPackageName(), LockScreenAdminReceiver.class.getName());
                if (mDPM.isAdminActive(mDeviceAdmin)) {
                    try {
                        mDPM.lockNow();
                    } catch (SecurityException e) {
                        ToastUtils.showWideToast(this, getString(R.string.lock_permission_no_active));
                        Intent i = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings",
                                "com.android.settings.DeviceAdminSettings");
                        i.setClassName(comp.getPackageName(), comp.getClassName());
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                }
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
