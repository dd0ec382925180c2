/*
 * A process-wide service registry, reached through ServiceFrameworkHolder. The first successful
 * initialize validates its inputs and stores the runtime and config. It then sets up error
 * reporting and starts a RequestDispatcher in mode 1 or 2 depending on the scene. Next it
 * registers and initializes the keyed services and retains QualityManager. Later initialize calls
 * only record configs for new packages and bump the count. shutdown releases the services and
 * resets the count, so the next install or initialize runs the full setup again. Most getters are
 * aliases that look a service up by its string key.
 */
package com.baidu.bair.impl.svc.core;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.common.util.app.AppIdentity;
import com.baidu.bair.ext.report.ErrorReporter;
import com.baidu.bair.ext.svc.ServiceInfo;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigProvider;
import com.baidu.bair.ext.svc.config.UpDownloadApi;
import com.baidu.bair.ext.svc.record.DataReportApi;
import com.baidu.bair.ext.svc.network.HttpNetworkApi;
import com.baidu.bair.ext.svc.network.TransportImpl;
import com.baidu.bair.ext.svc.c.Reporter;
import com.baidu.bair.ext.svc.connectivity.ConnectivityListenerRegistry;
import com.baidu.bair.ext.svc.storage.RpcApi;
import com.baidu.bair.ext.svc.media.download.DownloadFactory;
import com.baidu.bair.ext.svc.media.process.ProcessFactory;
import com.baidu.bair.impl.quality.QualityManager;
import com.baidu.bair.impl.svc.cache.BpcManager;
import com.baidu.bair.impl.svc.cache.RequestDispatcher;
import com.baidu.bair.impl.svc.cloudcontrol.CloudControllerManager;
import com.baidu.bair.impl.svc.core.cache.CacheService;
import com.baidu.bair.impl.svc.core.rpc.RpcControllerFactory;
import com.baidu.bair.impl.svc.task.UpDownloadService;
import com.baidu.bair.impl.svc.c.f.protocol.ModuleUpdaterFactory;
import com.baidu.bair.impl.svc.c.f.updater.VersionUpdateService;
import com.baidu.bair.impl.svc.knrlspace.AppEnvironment;
import com.baidu.bair.impl.svc.userknrl.SvcFramework;
import com.baidu.bair.impl.svc.userknrl.connectivity.ConnectivityMonitor;
import com.baidu.bair.impl.svc.userknrl.log.core.PublicLogger;
import com.baidu.bair.impl.svc.userknrl.report.ReporterFactory;
import com.baidu.bairInject.Hack;

import java.security.InvalidParameterException;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceFramework extends SvcFramework {
    private RequestDispatcher config2;
    /**
     * Maps package name to config: the first initialize adds its own package, and later calls add
     * new packages and report them to the scheduler.
     */
    private ConcurrentHashMap<String, AppInfo2> runtimes = new ConcurrentHashMap<String, AppInfo2>();
    /**
     * Set at the end of initServices; notifyConfig does nothing while it is null.
     */
    private QualityManager scheduler;
    /**
     * Set to 4 when the process name ends in ":RemoteBairService"; otherwise it is the sceneId
     * passed to the first initialize.
     */
    private int scene;
    /**
     * Built on demand by getServerConfig and cleared by shutdown, so the next call builds a new
     * one.
     */
    private ServerConfig serverConfig;

    public ServiceFramework() {
        // reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The JVM creates the holder's instance on first access, and class initialization runs once
     * even under concurrent calls.
     */
    public static ServiceFramework getInstance() {
        return ServiceFrameworkHolder.INSTANCE;
    }

    /**
     * Calls initialize, trying again up to retry more times when it throws. Returns the init count,
     * or -1 if every try failed. The scene is the runtime's report mode.
     */
    public int install(AppInfo2 settings, AppContextProvider runtime, int retry) {
        RuntimeException error = null;
        // retry 0 gives one try and retry 2 up to three; a negative retry gives no try and returns
        // -1 with nothing printed.
        for (int i = 0; i <= retry; i++) {
            try {
                // With a null runtime the scene is 0, but before the first setup initialize
                // rejects a null runtime, so every try fails and install returns -1.
                return initialize(settings, runtime, runtime == null ? 0 : runtime.getReportMode());
            } catch (RuntimeException e) {
                error = e;
            }
        }
        // Only the last RuntimeException is printed; any other exception type goes straight to the
        // caller.
        if (error != null)
            error.printStackTrace();
        return -1;
    }

    /**
     * Releases every service in registration order; the next install sets everything up again.
     */
    public synchronized void shutdown() {
        // Nothing has been set up before the first initialize, so there is nothing to release.
        if (initCount == 0)
            return;
        for (ServiceInfo service : services) {
            if (service != null && service.info != null)
                service.info.release();
        }
        services.clear();
        runtimes.clear();
        serverConfig = null;
        // With the count back at zero, the next initialize runs validation, dispatcher start and
        // service setup again.
        initCount = 0;
    }

    /**
     * getSettings, getAppInfo, getDefaultAppInfo and getSoftInfo all return the config stored by
     * the first initialize.
     */
    public AppInfo2 getSettings() {
        return config;
    }

    public AppInfo2 getAppInfo() {
        return config;
    }

    public AppInfo2 getDefaultAppInfo() {
        return config;
    }

    public AppInfo2 getSoftInfo() {
        return config;
    }

    /**
     * The scene picked by the first initialize: 1 and 4 talk to the core in this process, 2 binds
     * LocalBairService and any other value binds RemoteBairService.
     */
    public int getServiceMode() {
        return scene;
    }

    /**
     * Returns the same value as getServiceMode.
     */
    public int getRunMode() {
        return scene;
    }

    public String getDataDir() {
        return getFilesDirPath();
    }

    public String getStoragePath() {
        return getCacheDirPath();
    }

    /**
     * Synchronized so concurrent first callers share one ServerConfig.
     */
    public synchronized ServerConfig getServerConfig() {
        if (serverConfig == null)
            serverConfig = new ServerConfig(getContext());
        return serverConfig;
    }

    public AppEnvironment getKernelSpace() {
        return AppEnvironment.getInstance();
    }

    /**
     * These aliases forward to the keyed getters below, and their names do not match the key:
     * getNetworkState returns the svc:versionupdate service, and getDownloader the
     * svc:moudleupdate one.
     */
    public DataReportApi getProcessInfo() {
        return getDataReport();
    }

    public ConfigProvider getLauncher() {
        return getCloudControl();
    }

    public UpDownloadApi getStorage() {
        return getUpDownload();
    }

    public ProcessFactory getNetworkState() {
        return getVersionUpdate();
    }

    public DownloadFactory getDownloader() {
        return getModuleUpdate();
    }

    public Reporter getTracker() {
        return getLog();
    }

    public RpcApi getCache() {
        return getRpc();
    }

    public ConnectivityListenerRegistry getNetworkInfo() {
        return getNetMonitor();
    }

    /**
     * runtime must already be set, which initialize does before calling this. Each entry in
     * services is then initialized with the application context, and entries that are null or have
     * no info are skipped.
     */
    private void initServices() {
        registerLog();
        registerHttpNetwork();
        registerNetMonitor();
        registerDataReport();
        registerCloudControl();
        registerUpDownload();
        registerVersionUpdate();
        registerModuleUpdate();
        registerRpc();
        registerLogin();

        for (ServiceInfo service : services) {
            if (service == null || service.info == null)
                continue;

            service.info.init(runtime.getApplicationContext());
        }

        scheduler = QualityManager.getInstance();
        // Each full setup retains QualityManager once.
        scheduler.retain();
    }

    private void registerCloudControl() {
        registerService("svc:cloudcontrol", new CloudControllerManager());
    }

    private void registerLog() {
        registerService("svc:log", PublicLogger.getInstance());
    }

    private void registerRpc() {
        registerService("svc:rpc", new RpcControllerFactory());
    }

    public RpcApi getRpc() {
        // Lookups cast the object stored under the key, so the key and type here must match the
        // register method.
        return (RpcApi) getService("svc:rpc");
    }

    public RequestDispatcher getConnectionMode() {
        // Returns the dispatcher created by the first initialize.
        return config2;
    }

    private void registerUpDownload() {
        registerService("svc:updownload", new UpDownloadService());
    }

    public UpDownloadApi getUpDownload() {
        return (UpDownloadApi) getService("svc:updownload");
    }

    private void registerHttpNetwork() {
        registerService("svc:httpnetwork", new TransportImpl());
    }

    public HttpNetworkApi getHttpNetwork() {
        return ((HttpNetworkApi) getService("svc:httpnetwork"));
    }

    public ConfigProvider getCloudControl() {
        return (ConfigProvider) getService("svc:cloudcontrol");
    }

    private void registerVersionUpdate() {
        registerService("svc:versionupdate", new VersionUpdateService());
    }

    public ProcessFactory getVersionUpdate() {
        return (ProcessFactory) getService("svc:versionupdate");
    }

    private void registerModuleUpdate() {
        // getModuleUpdate uses this exact key string; changing it in one place breaks the lookup.
        registerService("svc:moudleupdate", new ModuleUpdaterFactory());
    }

    public DownloadFactory getModuleUpdate() {
        return (DownloadFactory) getService("svc:moudleupdate");
    }

    private void registerDataReport() {
        registerService("svc:datareport", new ReporterFactory());
    }

    private void registerNetMonitor() {
        registerService("svc:netmonitor", new ConnectivityMonitor());
    }

    public ConnectivityListenerRegistry getNetMonitor() {
        return (ConnectivityListenerRegistry) getService("svc:netmonitor");
    }

    public DataReportApi getDataReport() {
        return (DataReportApi) getService("svc:datareport");
    }

    public Reporter getLog() {
        return (Reporter) getService("svc:log");
    }

    private void registerLogin() {
        registerService("svc:login", new CacheService());
    }

    public synchronized int initialize(AppInfo2 config, AppContextProvider r, int sceneId) {
        // Only the first call, or the first after shutdown or a failed setup, does the full setup;
        // later calls just record the config and count.
        if (this.initCount == 0) {
            // Each of these nulls throws InvalidParameterException before any state is changed.
            if (config == null || r == null || r.getApplicationContext() == null)
                throw new InvalidParameterException(
                        "svcframework initialized failed, runtime == null || runtime.getApplicationContext == null");
            this.runtime = r;
            this.config = config;

            // report version info
            ErrorReporter.getInstance().setup(BpcManager.getInstance().getInfo().getAppId(),
                    BpcManager.getInstance().getInfo().getVersionName(),
                    BpcManager.getInstance().getInfo().getChannel());

            config2 = new RequestDispatcher();
            // For example, process "app:RemoteBairService" gets scene 4 whatever sceneId was
            // passed, while "app" or "app:other" keeps sceneId.
            if (isRemoteProcess())
                this.scene = 4;
            else
                this.scene = sceneId;
            // Scenes 1 and 4 start the dispatcher with 1; 0, 2 and every other value start it with
            // 2.
            switch (this.scene) {
            case 1:
            case 4:
                config2.start(1);
                break;
            default:
                config2.start(2);
            }
            // update runtime mapping
            runtimes.put(config.getPackageName(), config);

            // other services, such as upload/download
            try {
                initServices();
            } catch (RuntimeException e) {
                // Clears the partly built service list and rethrows, so initCount stays 0 and the
                // next call redoes setup.
                services.clear();
                throw e;
            }
            // Counted after initServices, so a call after a failed service init runs setup again.
            initCount++;

            // Only the RemoteBairService process passes the config to BpcManager and initializes
            // AppEnvironment.
            if (this.scene == 4) {
                BpcManager.getInstance().setConfig(this.config);
                AppEnvironment.getInstance().init(BpcManager.getInstance().getInfo(), runtime);
            }
        } else {
            // A null config is accepted here and only bumps the count. A second call for new
            // package "b" adds it and reports it, and a repeat call for "b" only counts.
            if (config != null) {
                // update runtime mapping
                if (runtimes.get(config.getPackageName()) == null) {
                    runtimes.put(config.getPackageName(), config);
                    notifyConfig(config);
                }
            }

            initCount++;
        }

        // For example, the first call returns 1 and the next returns 2.
        return initCount;
    }

    private boolean isRemoteProcess() {
        boolean r = false;
        // getRuntime must return the runtime stored by initialize just before this call.
        String name = AppIdentity.getProcessName(getRuntime().getApplicationContext());
        if (name != null) {
            final int pos = name.lastIndexOf(":");
            // A name without a colon is never the remote process; only the text after the last
            // colon is compared.
            if (-1 != pos) {
                if (name.substring(pos + 1).equals("RemoteBairService")) {
                    r = true;
                }
            }
        }

        return r;
    }

    private void notifyConfig(AppInfo2 config) {
        if (scheduler != null)
            scheduler.reportConfig(config);
    }
}
