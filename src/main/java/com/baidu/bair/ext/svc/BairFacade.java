package com.baidu.bair.ext.svc;

import android.content.Context;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.config.UpDownloadApi;
import com.baidu.bair.ext.svc.media.download.DownloadFactory;
import com.baidu.bair.ext.svc.media.process.ProcessFactory;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigProvider;
import com.baidu.bair.ext.svc.record.DataReportApi;
import com.baidu.bair.ext.svc.storage.RpcApi;
import com.baidu.bair.ext.svc.c.Reporter;
import com.baidu.bair.impl.svc.core.ServiceFramework;

/**
 * Holds no state. Every getter delegates to the ServiceFramework singleton, so any instance
 * behaves the same.
 */
public class BairFacade {

	/**
	 * 单例构造器
	 * @return BairFacade实例
	 */
	public static BairFacade getInstance() {
		// Shared instance. The public constructor still allows others.
		return FacadeHolder.INSTANCE;
	}

	/**
	 * 构造函数
	 */
	public BairFacade() {
	}

	/**
	 * 返回上下文
	 * 
	 * @return Context
	 */
	public Context getContext() {
		// Returns the application context the runtime holds.
		return getConfig().getApplicationContext();
	}

	/**
	 * 返回配置信息
	 * 
	 * @return AppContextProvider
	 */
	public AppContextProvider getConfig() {
		return ServiceFramework.getInstance().getRuntime();
	}

	/**
	 * 返回配置信息Settings
	 * 
	 * @return AppInfo2
	 */
	public AppInfo2 getSettings() {
		return ServiceFramework.getInstance().getSettings();
	}

	/**
	 * 服务安装
	 * 
	 * @param settings
	 *            配置信息
	 * @param config
	 *            配置信息
	 * @return 安装结果
	 */
	public synchronized int install(AppInfo2 settings, AppContextProvider config) {
		// Uses the default of 3 retries.
		return installWithRetry(settings, config, 3);
	}
	
	/**
	 * 服务安装
	 * 
	 * @param settings
	 *            配置信息
	 * @param config
	 *            配置信息
	 * @param retry
	 *            安装出错重试次数，默认是3
	 * @return 安装结果
	 */
	public synchronized int installWithRetry(AppInfo2 settings, AppContextProvider config, int retry) {
		// The lock is this facade instance, so installs serialize only through the same instance.
		return ServiceFramework.getInstance().install(settings, config, retry);
	}

	/**
	 * @return DataReportApi
	 */
	public DataReportApi getProcessInfo() {
		return ServiceFramework.getInstance().getProcessInfo();
	}

	/**
	 * @return ConfigProvider
	 */
	public ConfigProvider getLauncher() {
		return ServiceFramework.getInstance().getLauncher();
	}

	/**
	 * @return UpDownloadApi
	 */
	public UpDownloadApi getStorage() {
		return ServiceFramework.getInstance().getStorage();
	}

	/**
	 * @return ProcessFactory
	 */
	public ProcessFactory getNetworkState() {
		return ServiceFramework.getInstance().getNetworkState();
	}

	/**
	 * 返回下载器
	 * 
	 * @return DownloadFactory
	 */
	public DownloadFactory getDownloader() {
		return ServiceFramework.getInstance().getDownloader();
	}

	/**
	 * 返回跟踪器
	 * 
	 * @return Reporter
	 */
	public Reporter getTracker() {
		return ServiceFramework.getInstance().getTracker();
	}

	/**
	 * @return RpcApi
	 */
	public RpcApi getCache() {
		return ServiceFramework.getInstance().getCache();
	}

	/**
	 * 释放所有服务
	 */
	public void shutdown() {
		ServiceFramework.getInstance().shutdown();
	}

	/**
	 * 得到版本号
	 * 
	 * @return int
	 */
	public synchronized int getVersion() {
		// Always returns 1, independent of the installed framework.
		return 1;
	}

	private static class FacadeHolder {
		static final BairFacade INSTANCE = new BairFacade();
	}
}
