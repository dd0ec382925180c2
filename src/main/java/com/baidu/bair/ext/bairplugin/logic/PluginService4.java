package com.baidu.bair.ext.bairplugin.logic;

import com.baidu.bair.impl.bairplugin.logic.PluginManager;
import com.baidu.bair.impl.bairplugin.logic.PluginServiceBase;

/**
 * 为该进程登记对应的占位Activity及其名称
 */
public class PluginService4 extends PluginServiceBase {

	/**
	 * Registers stub activity 4 and the names in ProcessSlots.names4 with the shared
	 * PluginManager.
	 */
	public PluginService4() {
		PluginManager.getInstance().setHostPackage("com.baidu.bair.ext.bairplugin.stub.PluginStubActivity4");
		for(String name : ProcessSlots.names4) {
			PluginManager.getInstance().addName(name);
		}
	}

}
