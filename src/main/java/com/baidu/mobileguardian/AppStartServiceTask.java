/*
 * Runnable that, when run, starts CommonIntentService with the APP_START action through the stored
 * application object.
 */
package com.baidu.mobileguardian;

import android.content.Intent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.service.CommonIntentService;

class AppStartServiceTask implements Runnable {
	final MobileGuardianApp app;
	
	AppStartServiceTask(MobileGuardianApp app) {
		this.app = app;
		// reference to the injected Hack class
		Class<Hack> c = Hack.class;
	}
	
    @Override
	public void run() {
		// The intent targets the service through the application context, while the start request
		// itself goes through the app object.
		Intent intent = new Intent(app.getApplicationContext(), CommonIntentService.class);
		intent.setAction("com.baidu.mobileguardian.action.APP_START");
		app.startService(intent);
	}
}
