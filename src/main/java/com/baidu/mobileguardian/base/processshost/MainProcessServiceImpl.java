/*
 * Server-side implementation that answers each binder request with the object from the matching
 * module's getInstance call. The notification and cloud control objects are built from the
 * application context that the owning service stored in onCreate.
 */
package com.baidu.mobileguardian.base.processshost;

import android.os.IBinder;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.cloudcontrol.CloudControlService;
import com.baidu.mobileguardian.common.notification.NotificationMgrImpl;
import com.baidu.mobileguardian.common.uninstall.AdsdkPackageUninstallService;

class MainProcessServiceImpl extends MainProcessServiceStub {
	final MainProcessService service;
	MainProcessServiceImpl(MainProcessService service) {
		super();
		this.service = service;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public IBinder getNotificationBinder() {
		return NotificationMgrImpl.getInstance(service.mAppContext);
	}

	@Override
	public IBinder getCloudControlBinder() {
		return CloudControlService.getInstance(service.mAppContext);
	}

	@Override
	public IBinder getCommonBinder() {
		return AdsdkPackageUninstallService.getInstance();
	}
}
