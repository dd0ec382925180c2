/*
 * Decides whether this app may run in the background or read contacts and the call log. On EMUI it
 * checks for readable rows through CallDataChecker; elsewhere it calls AppOpsManager.checkOp by
 * reflection with the op code, this app's uid and its package name. A reflection failure leaves
 * the result at 0, which is not MODE_IGNORED, so it reads as allowed.
 */
package com.baidu.mobileguardian.antispam.modules.permission;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class PermissionChecker {
    /**
     * ReflectArgs maps these type names to int, int and String, matching the checkOp(int, int,
     * String) signature.
     */
    private static final String[] argTypes = {"int", "int", "string"};

    @SuppressLint("InlinedApi")
    private static int invokeAppOp(Context context, int op, String methodName) {
        int result = 0;
        try {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method m = mAppOps.getClass().getMethod(methodName, ReflectArgs.toParamTypes(argTypes));
            // Values are passed as strings and converted back by ReflectArgs.toArgValues; for
            // example, op 20 becomes "20" and then Integer 20.
            String[] argValues = {"" + op, "" + android.os.Process.myUid(), context.getPackageName()};
            result = (Integer) m.invoke(mAppOps, ReflectArgs.toArgValues(argTypes, argValues));
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "--->getPermisionResult exception");
        }
        return result;
    }

    @SuppressLint("InlinedApi")
    public static boolean isAppOpAllowed(Context context, int op) {
        // Below API 19 no check runs and the op is treated as allowed.
        if (Build.VERSION.SDK_INT >= 19) {
            // Only MODE_IGNORED is refused, so any other mode, including an error mode, returns
            // true.
            switch (invokeAppOp(context, op, "checkOp")) {
                case (AppOpsManager.MODE_IGNORED):
                    return false;
                default:
                    return true;
            }
        }
        return true;
    }

    public static boolean isBackgroundAllowed(Context context) {
        return isAppOpAllowed(context, 20);
    }

    public static boolean canReadContacts(Context context) {
        // The EMUI branch skips app ops and looks for actual rows instead, so an empty contact
        // list reads as not readable.
        if (RomDetector.isEmui())
            return CallDataChecker.hasContactEntries(context);
        else
            return isAppOpAllowed(context, 4);
    }

    public static boolean canReadCallLog(Context context) {
        if (RomDetector.isEmui())
            return CallDataChecker.hasCallLogEntries(context);
        else
            return isAppOpAllowed(context, 6);
    }
}
