/*
 * Runs the service's deferred work on the thread whose Looper this handler was created on. Message
 * 0 stops the service with arg1 as the reason, 1 refreshes the notify list, 2 schedules the cloud
 * task, and 3 passes the whole message to processCloudControl.
 */
package com.baidu.sw.adsdk.adcoreservice;

import android.os.Handler;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.sw.adsdk.adbasic.log.LogHelper;

class ServiceHandler extends Handler {

	final ADCoreService service;

	ServiceHandler(ADCoreService s)
	{
		super();
		service = s;
		// Resolve the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LogHelper.logDebug("ADCoreServiceHandler", "StopService");
			service.stopServiceInternal(msg.arg1);
			break;
		case 1:
			LogHelper.logDebug("ADCoreServiceHandler", "UPDATE_NOTIFY_LIST");
			service.updateNotifyList();
			break;
		case 2:
			LogHelper.logDebug("ADCoreServiceHandler", "START_CLOUD_CONTROL");
			AdCoreManager.getInstance().scheduleCloudTask();
			break;
		case 3:
			LogHelper.logDebug("ADCoreServiceHandler", "AD_CLOUD_TASK");
			service.processCloudControl(msg);
			break;
		default:
			break;
		}
		// Unknown codes do nothing here, and the base handleMessage still runs for every message.
		super.handleMessage(msg);
	}
}
