package com.baidu.bair.ext.bairplugin.logic;

import com.baidu.bair.impl.bairplugin.logic.PluginManager;
import com.baidu.bair.impl.bairplugin.logic.PluginServiceBase;

/**
 * 为该进程登记对应的占位Activity及其名称
 */
public class PluginService3 extends PluginServiceBase {

	/**
	 * Registers stub activity 3 and the names in ProcessSlots.names3 with the shared
	 * PluginManager.
	 */
	public PluginService3() {
		PluginManager.getInstance().setHostPackage("com.baidu.bair.ext.bairplugin.stub.PluginStubActivity3");
		for(String name : ProcessSlots.names3) {
			PluginManager.getInstance().addName(name);
		}
	}

}
