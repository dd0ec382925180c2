/*
 * Abstract contract for driving a garbage scan held elsewhere: connect first, then start a scan
 * with a listener, ask whether it is running, and unbind; each step reports success as a boolean.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain.binder;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.service.RemoteGarbageScanListener;

public abstract class ServiceMachine {

    public ServiceMachine() {
        Class<Hack> hack = Hack.class;
    }

    public abstract boolean connect();

    public abstract boolean startScan(RemoteGarbageScanListener callback);

    public abstract boolean unbind();

    public abstract boolean isScanning();

}
