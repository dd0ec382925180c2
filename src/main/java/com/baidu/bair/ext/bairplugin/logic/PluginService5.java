package com.baidu.bair.ext.bairplugin.logic;

import com.baidu.bair.impl.bairplugin.logic.PluginManager;
import com.baidu.bair.impl.bairplugin.logic.PluginServiceBase;

/**
 * 为该进程登记对应的占位Activity及其名称
 */
public class PluginService5 extends PluginServiceBase {

	/**
	 * Registers stub activity 5 and the names in ProcessSlots.names5 with the shared
	 * PluginManager.
	 */
	public PluginService5() {
		PluginManager.getInstance().setHostPackage("com.baidu.bair.ext.bairplugin.stub.PluginStubActivity5");
		for(String name : ProcessSlots.names5) {
			PluginManager.getInstance().addName(name);
		}
	}

}
