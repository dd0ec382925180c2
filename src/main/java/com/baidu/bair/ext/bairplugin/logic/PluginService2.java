package com.baidu.bair.ext.bairplugin.logic;

import com.baidu.bair.impl.bairplugin.logic.PluginManager;
import com.baidu.bair.impl.bairplugin.logic.PluginServiceBase;

/**
 * 为该进程登记对应的占位Activity及其名称
 */
public class PluginService2 extends PluginServiceBase {

	/**
	 * Registers stub activity 2 and the names in ProcessSlots.names2 with the shared
	 * PluginManager.
	 */
	public PluginService2() {
		PluginManager.getInstance().setHostPackage("com.baidu.bair.ext.bairplugin.stub.PluginStubActivity2");
		for(String name : ProcessSlots.names2) {
			PluginManager.getInstance().addName(name);
		}
	}

}
