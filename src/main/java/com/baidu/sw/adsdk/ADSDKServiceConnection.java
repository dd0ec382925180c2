package com.baidu.sw.adsdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.sw.adsdk.adbasic.log.LogHelper;
import com.baidu.sw.adsdk.adcoreservice.ADCoreServiceStub;
import com.baidu.sw.adsdk.adcoreservice.IADCoreService;

/**
 * On connect, keeps the core service and registers the host for its notifications. When the
 * service dies, the handler binds again in 5 s.
 */
class ADSDKServiceConnection implements ServiceConnection {
	final AdServiceManagerHandler handler;

	ADSDKServiceConnection(AdServiceManagerHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		LogHelper.logDebug("ADSDKManagerHandler", "service connected: " + name);
		IADCoreService service = ADCoreServiceStub.asInterface(binder);
		try {
			service.registerNotification(AdSdkContextHolder.getContext().getPackageName(),
					handler.hostId, handler.serviceCallback);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		handler.remoteService = service;
		handler.resetStartState();
		handler.sendEmptyMessage(255);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		LogHelper.logDebug("ADSDKManagerHandler", "service disconnected: " + name);
		handler.remoteService = null;
		handler.sendEmptyMessageDelayed(1, 5 * 1000);
	}
}
