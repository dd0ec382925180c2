package com.baidu.bair.ext.bairplugin.logic;

/**
 * The plugin slot services (one process each, see the manifest) and the stub activities that each
 * slot registers.
 */
public class ProcessSlots {
	public static final String[] SLOTS = {
			PluginService1.class.getName(),
			PluginService2.class.getName(),
			PluginService3.class.getName(),
			PluginService4.class.getName(),
			PluginService5.class.getName() };

	public static final String[] names1 = { "com.baidu.bair.ext.bairplugin.stub.PluginStubActivity1" };
	public static final String[] names2 = { "com.baidu.bair.ext.bairplugin.stub.PluginStubActivity2" };
	public static final String[] names3 = { "com.baidu.bair.ext.bairplugin.stub.PluginStubActivity3" };
	public static final String[] names4 = { "com.baidu.bair.ext.bairplugin.stub.PluginStubActivity4" };
	public static final String[] names5 = { "com.baidu.bair.ext.bairplugin.stub.PluginStubActivity5" };
}
