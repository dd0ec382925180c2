/*
 * Runnable that AppManager posts to its worker handler, so listener callbacks run there instead of
 * on the thread that handled the broadcast.
 */
package com.baidu.mobileguardian.common.appmanager;

import com.baidu.bairInject.Hack;

class EventDispatchTask implements Runnable {
	final AppManager appManager;
	final AppEvent event;
	
	EventDispatchTask(AppManager appManager, AppEvent event) {
		this.appManager = appManager;
		this.event = event;
		// reference to bairInject's Hack class
		Class<Hack> hack = Hack.class;
	}

	public void run() {
		appManager.notifyListeners(this.event);
	}

}
