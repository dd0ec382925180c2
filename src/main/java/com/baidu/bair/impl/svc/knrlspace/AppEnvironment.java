/*
 * Holds the process-wide service environment. It registers the network monitor, HTTP, RPC and
 * data-report services under string keys, initialises each registered service with the application
 * context, then registers three cache backends under numeric ids. init is reference counted: only
 * the first call validates arguments, stores them, sets up services and starts the hotfix channel,
 * while later calls just raise the count. Accessors look services up by key and cast them to the
 * interface expected.
 */
package com.baidu.bair.impl.svc.knrlspace;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.ServiceInfo;
import com.baidu.bair.ext.svc.network.HttpNetworkApi;
import com.baidu.bair.ext.svc.connectivity.ConnectivityListenerRegistry;
import com.baidu.bair.impl.hotfix.HotfixChannel;
import com.baidu.bair.impl.svc.cache.BpcManager;
import com.baidu.bair.impl.svc.cache.CacheManager;
import com.baidu.bair.impl.svc.knrlspace.dispatch.RequestHandler;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.HttpNetworkCacheStore;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection.HttpClientAdapter;
import com.baidu.bair.impl.svc.knrlspace.report.ReportServiceStub;
import com.baidu.bair.impl.svc.userknrl.SvcFramework;
import com.baidu.bair.impl.svc.userknrl.connectivity.ConnectivityMonitor;
import com.baidu.bair.impl.svc.userknrl.report.ReporterFactory;
import com.baidu.bair.impl.svc.core.ServerConfig;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bairInject.Hack;

import java.io.File;

import java.security.InvalidParameterException;

/**
 * App environment provider
 *
 */
public class AppEnvironment extends SvcFramework {

	public AppEnvironment() {
		Class<Hack> hackClass = Hack.class;
	}

	public static AppEnvironment getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Returns the count after this call, e.g. 1 on the first call and 2 on the second. It is
	 * synchronized so two concurrent first calls cannot both run setup.
	 */
	public synchronized int init(AppInfo2 config, AppContextProvider runtime) {
		int nRet = 0;

		if (initCount == 0) {
			if (config == null || runtime == null
					|| runtime.getApplicationContext() == null) {
				// Thrown before the count is raised, so a later call with valid arguments can
				// still run the full setup.
				throw new InvalidParameterException(
                    "svcframework initialized failed, runtime == null || runtime.getApplicationContext == null");
			}

			// These are set before initServices, which reads runtime to get the application
			// context.
			this.runtime = runtime;
			this.config = config;

			// 增加计数
			initCount++;

			// register service 
			this.initServices();

			// 启动 Hotfix 
			HotfixChannel.getInstance(BpcManager.getInstance().getConfig()).start();

			// The first call returns 1, because the count was 0 before the increment.
			nRet = initCount;
		} else {
			// 增加计数
			initCount++;

			nRet = initCount;
		}

		return nRet;
	}

	/**
	 * Services are registered first and only then initialised, so every entry in the services list
	 * exists before any init runs. Null entries or entries without info are skipped.
	 */
	private void initServices() {
		this.registerNetMonitor();
		this.registerHttp();
		this.registerRpc();
		this.registerDataReport();
		for ( ServiceInfo service : this.services ) {
			if (service != null && service.info != null) {
				service.info.init(this.runtime.getApplicationContext());
			}
		}
		// Backends are registered with CacheManager under ids 1 (HTTP cache store), 2 (report
		// stub) and 3 (request handler). Reusing an id would register a different backend under
		// the same key.
		HttpNetworkCacheStore httpBackend = new HttpNetworkCacheStore();
		CacheManager.getInstance().registerBackend(1, httpBackend);

		ReportServiceStub reportBackend = new ReportServiceStub();
		CacheManager.getInstance().registerBackend(2, reportBackend);

		RequestHandler taskBackend = new RequestHandler();
		CacheManager.getInstance().registerBackend(3, taskBackend);
	}

	// Adapter HTTP
	final static String SVC_HTTPNETWORK = "svc:httpnetwork";

	private void registerHttp() {
		this.registerService(SVC_HTTPNETWORK, new HttpClientAdapter());
	}

	public HttpNetworkApi getHttpNetwork() {
		// The cast throws ClassCastException if a different type is registered under this key.
		return (HttpNetworkApi) getService(SVC_HTTPNETWORK);
	}

	final static String SVC_RPC = "svc:rpc";

	private void registerRpc() {
		// RPC gets its own HttpClientAdapter instance, separate from the one under the HTTP key.
		this.registerService(SVC_RPC, new HttpClientAdapter());
	}

	// Data Report
	final static String SVC_DATA_REPORT = "svc:datareport";

	private void registerDataReport() {
		this.registerService(SVC_DATA_REPORT, new ReporterFactory());
	}

	// Net Monitor
	final static String SVC_NETMONITOR = "svc:netmonitor";

	private void registerNetMonitor() {
		this.registerService(SVC_NETMONITOR, new ConnectivityMonitor());
	}

	public ConnectivityListenerRegistry getNetMonitor() {
		return (ConnectivityListenerRegistry) getService(SVC_NETMONITOR);
	}


	/**
	 * Alias of getHttpNetwork.
	 */
	public HttpNetworkApi getNetworkApi() {
		return getHttpNetwork();
	}

	/**
	 * Alias of getNetMonitor.
	 */
	public ConnectivityListenerRegistry getConnectivityRegistry() {
		return getNetMonitor();
	}

	/**
	 * Settings come from ServiceFramework, not from this environment.
	 */
	public ServerConfig getSettings() {
		return ServiceFramework.getInstance().getServerConfig();
	}

	/**
	 * Directory for downloads in progress, created on demand.
	 */
	public String getDownloadDir() {
		// The result of mkdirs is ignored, so the path is returned whether the directory already
		// existed, was created or could not be made.
		File dir = new File(getCacheDirPath(), "download");
		dir.mkdirs();
		return dir.getPath();
	}
}
