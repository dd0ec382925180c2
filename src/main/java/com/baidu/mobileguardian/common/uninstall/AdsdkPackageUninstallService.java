/*
 * Service side of the uninstall binder interface, kept as one instance per process. Transactions
 * decoded by AdsdkPackageUninstallStub arrive here, and each one is passed unchanged to the shared
 * PackageUninstaller.
 */
package com.baidu.mobileguardian.common.uninstall;

import java.util.List;

public class AdsdkPackageUninstallService extends AdsdkPackageUninstallStub {

    private static volatile AdsdkPackageUninstallService instance;

    public AdsdkPackageUninstallService() {
    }

    public static AdsdkPackageUninstallService getInstance() {
        if (instance == null) {
            synchronized (AdsdkPackageUninstallService.class) {
                if (instance == null) {
                    instance = new AdsdkPackageUninstallService();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean uninstallPackage(String pkgName, IUninstallPackageListener listener) {
        return PackageUninstaller.getInstance().uninstallPackage(pkgName, listener);
    }

    @Override
    public boolean uninstallPackages(List<String> pkgnameList, IUninstallPackageListener listener) {
        // The result is whatever PackageUninstaller reports for the list, which is the outcome for
        // its last package.
        return PackageUninstaller.getInstance().uninstallPackages(pkgnameList, listener);
    }

    @Override
    public void cleanup() {
        PackageUninstaller.getInstance().cleanupTasks();
    }
}
