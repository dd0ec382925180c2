package com.baidu.sw.adsdk.adaccservice;

import com.baidu.sw.adsdk.AdSdkContextHolder;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderManager;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderModule;
import com.baidu.sw.adsdk.adclassloader.ADClassLoader;
import com.baidu.sw.adutils.DataStorageUtils;

/**
 * Loads the cloud-delivered accessibility ability plugin (module "accability") through
 * ADClassLoader and calls its entry method.
 */
public class DynamicAccAbilityLoader {
	public static final String MODULE_NAME = "accability";

	private static DynamicAccAbilityLoader instance;
	private volatile boolean initialized = false;

	public static synchronized DynamicAccAbilityLoader getInstance() {
		if (instance == null) {
			instance = new DynamicAccAbilityLoader();
		}
		return instance;
	}

	/**
	 * Throws when the plugin file is absent, fails its md5 check, or cannot be loaded or called.
	 */
	public void initPlugin() throws Exception {
		FileLoaderModule module = FileLoaderManager.getFileLoader(MODULE_NAME);
		if (module == null || !module.isFileValid()) {
			throw new IllegalStateException("no valid " + MODULE_NAME + " module");
		}
		ADClassLoader loader = ADClassLoader.getInstance();
		loader.init(DataStorageUtils.getSDKDataTempPath(AdSdkContextHolder.getContext()),
				AdSdkContextHolder.getContext().getClassLoader());
		if (!loader.loadDexClass(module.modulePath, module.fileMd5, module.className)) {
			throw new IllegalStateException("cannot load " + module.className);
		}
		loader.invokeMethod(module.className, module.interfaceName);
	}

	public void markInitialized() {
		initialized = true;
	}

	public boolean isInitialized() {
		return initialized;
	}
}
