/*
 * Wakes the report upload thread on a network change by notifying every thread waiting on the
 * report cache's lock.
 */
package com.baidu.bair.impl.svc.knrlspace.report;

import com.baidu.bair.ext.svc.connectivity.ConnectivityListener;
import com.baidu.bair.impl.svc.userknrl.report.cache.ReportCache;
import com.baidu.bairInject.Hack;

class ReportConnectivityListener implements ConnectivityListener {
	

	final ReportServiceStub stub;
	
	ReportConnectivityListener(ReportServiceStub stub) {
		this.stub = stub;
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onNetworkChanged(int type) {
		// 网络变化时唤醒上报线程
		synchronized (ReportCache.getInstance().getLock()) {
			// notifyAll must be called while holding that monitor, which is why it runs inside the
			// synchronized block; it cuts short ReportRunnable's timed wait.
			ReportCache.getInstance().getLock().notifyAll();
		}
	}

}
