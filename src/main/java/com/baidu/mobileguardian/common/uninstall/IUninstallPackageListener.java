/*
 * Callback that reports, for each package name, whether its uninstall succeeded.
 */
package com.baidu.mobileguardian.common.uninstall;

import android.os.IInterface;
import android.os.RemoteException;

public interface IUninstallPackageListener extends IInterface{
    void onPackageUninstalled(String pkgName, boolean isSuccess) throws RemoteException;
}
