package com.baidu.sw.adsdk;

import com.baidu.sw.adsdk.adbasic.log.LogHelper;
import com.baidu.sw.adsdk.adcoreservice.ADServiceNotificationStub;

/**
 * Notifications from the core service. Status 1 (the service is being replaced or updated)
 * makes the handler rebind through its update message; status 0 (stopped) drops the binding and
 * starts again in 5 s.
 */
class ManagerServiceListener extends ADServiceNotificationStub {
	final AdServiceManagerHandler handler;

	ManagerServiceListener(AdServiceManagerHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onStatusChanged(int statusId) {
		LogHelper.logDebug("ADSDKManagerHandler", "onStatusChanged " + statusId);
		if (statusId == 1) {
			handler.sendEmptyMessage(5);
		} else if (statusId == 0) {
			handler.sendEmptyMessage(2);
			handler.sendEmptyMessageDelayed(1, 5 * 1000);
		}
	}

	@Override
	public void onStatusDetail(int statusId, String detail) {
		LogHelper.logDebug("ADSDKManagerHandler", "onStatusDetail " + statusId + " " + detail);
	}
}
