/*
 * Receiving side for uninstall results. asInterface yields this object directly in the same
 * process and a proxy otherwise, and onTransact decodes a result call into onPackageUninstalled on
 * the subclass. DESCRIPTOR and the transaction code must match UninstallPackageListenerProxy.
 */
package com.baidu.mobileguardian.common.uninstall;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UninstallPackageListenerStub extends Binder implements IUninstallPackageListener {

    static final String DESCRIPTOR = "com.baidu.mobileguardian.common.adsdkpackageuninstall.IUninstallPackageListener";
    static final int TRANSACTION_onPackageUninstalled = 1;

    public UninstallPackageListenerStub() {
        // Registers under DESCRIPTOR so that a lookup in the same process skips parceling.
        attachInterface(this, DESCRIPTOR);
    }

    public static IUninstallPackageListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof IUninstallPackageListener) {
            return (IUninstallPackageListener) iin;
        }
        return new UninstallPackageListenerProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                result = true;
                break;
            }
            case TRANSACTION_onPackageUninstalled: {
                // A caller with a different interface token is rejected before any field is read.
                data.enforceInterface(DESCRIPTOR);
                String pkgName = data.readString();
                // Any nonzero int counts as success; the proxy sends 1 or 0.
                boolean isSuccess = (0 != data.readInt());
                this.onPackageUninstalled(pkgName, isSuccess);
                reply.writeNoException();
                result = true;
                break;
            }
            default:
                // Codes other than the two handled here go to Binder's default handling.
                result = super.onTransact(code, data, reply, flags);
        }
        return result;
    }
}
