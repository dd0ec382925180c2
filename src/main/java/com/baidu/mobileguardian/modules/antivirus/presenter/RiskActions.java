/*
 * Carries out user actions on risk items according to RiskItem.type. Types 1 and 2 refer to a
 * package, type 3 to a file path, and type 4 to an extra warning identified by index; each switch
 * ignores other types. openRisk and dismissRisk post a scan notification with true or false, while
 * handleRiskAction uninstalls, deletes or marks the item. AVPresenter calls these methods and
 * sends its own refresh for type 4.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobileguardian.common.uninstall.UninstallPackageListenerBase;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.AppUninstaller;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.accelerate.apps.PackageUninstaller;

import java.io.File;

public class RiskActions {

    /**
     * 点击风险项
     *
     * @param context
     * @param item
     */
    public static void openRisk(Context context, RiskItem item) {
        // Package risks are keyed by packageName and file risks by filePath. The last argument is
        // true here and false in dismissRisk.
        switch (item.type) {
            case 1:
            case 2:
                ScanNotifications.postScanNotification(context, item.packageName, item.type, true);
                break;
            case 3:
                ScanNotifications.postScanNotification(context, item.filePath, item.type, true);
                break;
            case 4:
                final int id = item.index;
                // For type 4 the index is recorded in settings and no notification is posted.
                AvSettings.setServiceNotShow(context, id);
                break;
            default:
                break;
        }
    }

    /**
     * 更新风险项状态
     *
     * @param context
     * @param item
     */
    public static void dismissRisk(Context context, RiskItem item) {
        // Type 4 and any unknown type fall to default, so dismissing them does nothing.
        switch (item.type) {
            case 1:
            case 2:
                ScanNotifications.postScanNotification(context, item.packageName, item.type,
                        false);
                break;
            case 3:
                ScanNotifications.postScanNotification(context, item.filePath, item.type, false);
                break;
            default:
                break;
        }
    }

    /**
     * 处理风险项：卸载应用、删除文件或标记扩展项
     *
     * @param item
     */
    private static void handleRiskAction(Activity activity, RiskItem item) {
        if (item.type == 2
                || item.type == 1) {
            // The package uninstaller is tried first; when it returns false, AppUninstaller is
            // asked using the activity. Only the first path reports through uninstallCallback.
            if (!PackageUninstaller.getInstance(ApplicationUtils.getApplicationContext()).uninstall(item.packageName, uninstallCallback)) {
                AppUninstaller.tryUninstallPackage(activity, item.packageName, false);
            }
        } else if (item.type == 3) {
            // 删除风险文件
            final File file = new File(item.filePath);
            // The cache entry for the path is removed after the delete call, whatever that call
            // did.
            FileUtils2.delete(file);
            AvCacheUtils.removeRiskByPath(ApplicationUtils.getApplicationContext(), item.filePath, true);
        } else if (item.type == 4) {
            markRiskHandled(item.index);
        }
    }

    public static void performRiskAction(Activity activity, RiskItem item) {
        handleRiskAction(activity, item);
    }

    /**
     * 标记扩展风险项已处理
     *
     * @param index
     */
    public static void markRiskHandled(int index) {
        // Marks an extra warning as handled by setting its scan switch to true for that index.
        AvSettings.setScanSwitch(ApplicationUtils.getApplicationContext(), index, true);
    }


    /**
     * A single listener shared by every uninstall started from this class.
     */
    private static UninstallPackageListenerBase uninstallCallback = new UninstallCallback();
}
