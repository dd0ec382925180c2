/*
 * Runnable that, when run, enables URL monitoring on the RealTimeScanPresenter singleton; like the
 * service-start task, it is built with the application object.
 */
package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.realtimescan.presenter.RealTimeScanPresenter;

class RealtimeScanStartTask implements Runnable {
	final MobileGuardianApp app;
	
	RealtimeScanStartTask(MobileGuardianApp app) {
		this.app = app;
		// reference to the injected Hack class
		Class<Hack> c = Hack.class;
	}
	
    @Override
	public void run() {
        RealTimeScanPresenter.getInstance().setUrlMonitoring(true);
	}
}
