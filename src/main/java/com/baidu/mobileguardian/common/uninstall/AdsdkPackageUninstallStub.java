/*
 * Server-side base for the uninstall binder interface. It registers itself under DESCRIPTOR, and
 * asInterface hands out either the local object or a proxy. onTransact decodes each call, runs the
 * matching abstract method and writes the reply. AdsdkPackageUninstallProxy uses the same
 * transaction codes and DESCRIPTOR, so the two sides must change together.
 */
package com.baidu.mobileguardian.common.uninstall;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class AdsdkPackageUninstallStub extends Binder implements IAdsdkPackageUninstall {
    static final String DESCRIPTOR = "com.baidu.mobileguardian.common.adsdkpackageuninstall.IAdsdkPackageUninstall";
    static final int TRANSACTION_uninstallPackage = 1;
    static final int TRANSACTION_uninstallPackages = 2;
    static final int TRANSACTION_cleanup = 3;

    public AdsdkPackageUninstallStub() {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, DESCRIPTOR);
    }

    public static IAdsdkPackageUninstall asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        // In the same process the object is used directly, with no parceling; otherwise calls go
        // through a proxy over the binder.
        if (iin != null && iin instanceof IAdsdkPackageUninstall) {
            return (IAdsdkPackageUninstall) iin;
        }
        return new AdsdkPackageUninstallProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        switch (code) {
            // Answers the framework's descriptor query with the name of this interface.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                result = true;
                break;
            }
            case TRANSACTION_uninstallPackage: {
                // Rejects a call whose interface token does not match DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                String pkgName = data.readString();
                IUninstallPackageListener listener = UninstallPackageListenerStub.asInterface(data.readStrongBinder());
                boolean ret = this.uninstallPackage(pkgName, listener);
                reply.writeNoException();
                // Writes true as 1 and false as 0, which is the form the proxy reads back.
                reply.writeInt((ret ? 1 : 0));
                result = true;
                break;
            }
            case TRANSACTION_uninstallPackages: {
                data.enforceInterface(DESCRIPTOR);
                List<String> pkgNameList = data.createStringArrayList();
                IUninstallPackageListener listener = UninstallPackageListenerStub.asInterface(data.readStrongBinder());
                boolean ret = this.uninstallPackages(pkgNameList, listener);
                reply.writeNoException();
                reply.writeInt((ret ? 1 : 0));
                result = true;
                break;
            }
            case TRANSACTION_cleanup: {
                data.enforceInterface(DESCRIPTOR);
                this.cleanup();
                reply.writeNoException();
                result = true;
                break;
            }
            default:
                // Codes not handled here fall through to Binder's default handling.
                result = super.onTransact(code, data, reply, flags);
        }
        return result;
    }
}
