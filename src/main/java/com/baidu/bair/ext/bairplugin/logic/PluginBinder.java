package com.baidu.bair.ext.bairplugin.logic;

import com.baidu.bair.aidl.BairPluginManagerStub;

/**
 * Each call only queues a message, so the returned 0 never reflects the outcome. Results show only
 * as toasts.
 */
class PluginBinder extends BairPluginManagerStub {

	final PluginManagerService service;
	
	PluginBinder(PluginManagerService s) {
		super();
		this.service = s;
	}

	@Override
	public int installPlugin(String pkg) {
		service.sendInnerMsg(1001, pkg);
		return 0;
	}

	@Override
	public void uninstallPlugin(String pkg) {
		service.sendInnerMsg(1002, pkg);
	}

	@Override
	public int startPlugin(String pkg) {
		service.sendInnerMsg(1003, pkg);
		return 0;
	}

	@Override
	public void stopPlugin(String pkg) {
		service.sendInnerMsg(1004, pkg);
	}
	
}
