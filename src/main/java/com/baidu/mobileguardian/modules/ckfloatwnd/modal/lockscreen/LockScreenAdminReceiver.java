/*
 * Device admin receiver whose component name the lock-screen code activates and checks; onReceive
 * only passes the broadcast on to DeviceAdminReceiver's own handling.
 */
package com.baidu.mobileguardian.modules.ckfloatwnd.modal.lockscreen;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.bairInject.Hack;

/**
 * 锁屏dpm
 */
public class LockScreenAdminReceiver extends DeviceAdminReceiver {

    public LockScreenAdminReceiver() {
        // Unused reference to the Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
