/*
 * Receives the bind callbacks for a ServiceByBinderMachine and writes directly into its
 * package-visible fields. On connect it wraps the binder as the remote trash service and raises
 * mBound, which ends the machine's polling wait; on disconnect it clears both.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain.binder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.deepclean.service.TrashRemoteServiceStub;

class BinderServiceConnection implements ServiceConnection {

    final ServiceByBinderMachine mMachine;

    BinderServiceConnection(ServiceByBinderMachine machine) {
        mMachine = machine;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        LogUtils2.logVerbose(ServiceByBinderMachine.TAG, "bind service return true, we set boolean true");
        // The service is stored before mBound is raised, so a thread that sees mBound true through
        // the atomic read also sees mService set.
        mMachine.mService = TrashRemoteServiceStub.asInterface(service);
        mMachine.mBound.set(true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mMachine.mService = null;
        mMachine.mBound.set(false);
    }
}
