package com.baidu.mobileguardian.antispam.modules.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {

    /** 是否有读联系人权限 */
    public static boolean hasContactPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context,
                "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }
}
