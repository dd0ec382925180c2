package com.baidu.bair.ext.bairplugin.logic;

import com.baidu.bair.impl.bairplugin.logic.PluginManager;
import com.baidu.bair.impl.bairplugin.logic.PluginServiceBase;

/**
 * 为该进程登记对应的占位Activity及其名称
 */
public class PluginService1 extends PluginServiceBase {

	/**
	 * Registers stub activity 1 and the names in ProcessSlots.names1 with the shared
	 * PluginManager.
	 */
	public PluginService1() {
		PluginManager.getInstance().setHostPackage("com.baidu.bair.ext.bairplugin.stub.PluginStubActivity1");
		for(String name : ProcessSlots.names1) {
			PluginManager.getInstance().addName(name);
		}
	}

}
