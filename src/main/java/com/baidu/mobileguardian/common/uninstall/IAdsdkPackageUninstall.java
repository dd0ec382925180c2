/*
 * Uninstall operations offered across processes; each method may throw RemoteException when it is
 * called through a proxy over the binder.
 */
package com.baidu.mobileguardian.common.uninstall;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IAdsdkPackageUninstall extends IInterface {
    boolean uninstallPackage(String pkgName, IUninstallPackageListener listener) throws RemoteException;

    boolean uninstallPackages(List<String> pkgnameList, IUninstallPackageListener listener) throws RemoteException;

    void cleanup() throws RemoteException;
}
