/*
 * Runnable holding no state that logs under the MobileGuardianApp tag and then calls resizePools
 * on the shared ThreadPools instance when run.
 */
package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.LogUtils2;

final class AppStartDelayedTask implements Runnable {

    AppStartDelayedTask() {
        // reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }

    @Override
	public void run() {
        LogUtils2.logInfo("MobileGuardianApp", "execute app start common delayed tasks...");
        ThreadPools.getInstance().resizePools();
	}
}
