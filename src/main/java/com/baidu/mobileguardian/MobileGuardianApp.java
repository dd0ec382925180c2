/*
 * Application subclass that sets up hotfix loading, crash reporting, the statistics tracker and an
 * ad SDK in each process, checks the package signature, then starts services chosen from the
 * process name. attachBaseContext runs first and registers the application with ApplicationUtils,
 * which the static helpers such as getChannel and getSdkManager rely on. Non-main processes get
 * the shared receivers and main-process client in onCreate. The bdopt and antivirus processes then
 * run their own setup. The public static methods initOnce, initDelayedServices and
 * scheduleDailyStats do further setup when called from elsewhere.
 */
package com.baidu.mobileguardian;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.base.device.DeviceIdUtils;
import com.baidu.bair.ext.report.ErrorReporter;
import com.baidu.bair.ext.hotfix.BairHotfix;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.mobileguardian.antispam.controller.CallStateServiceStarter;
import com.baidu.mobileguardian.base.processshost.MainProcessService;
import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.AdManager;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.cloudcontrol.CloudControlManager;
import com.baidu.mobileguardian.common.db.DatabaseManager;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.receiverhub.receivers.CloudControlChangeReceiver;
import com.baidu.mobileguardian.common.receiverhub.receivers.ModuleUpdateChangeReceiver;
import com.baidu.mobileguardian.common.receiverhub.receivers.NetworkChangeReceiver;
import com.baidu.mobileguardian.common.receiverhub.receivers.NotificationEventReceiver;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.uninstall.UninstallManager;
import com.baidu.mobileguardian.common.update.ModuleUpdater;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.InternalBroadcastManager;
import com.baidu.mobileguardian.common.utils.MGLog;
import com.baidu.mobileguardian.common.utils.PackageInfoCache;
import com.baidu.mobileguardian.common.utils.TaskScheduler;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVManagerClient;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVService;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;
import com.baidu.mobileguardian.modules.realtimescan.presenter.RealTimeScanPresenter;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.sw.adsdk.ADSDKManager;
import com.baidu.sw.adsdk.HostAppSoftInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MobileGuardianApp extends Application {
    /**
     * Guards initOnce so its body runs once per process, and volatile makes the flag visible
     * across threads.
     */
    private static volatile boolean sInit;
    
    private String mProcessName = null;
    /**
     * Stays -1 until onCreate passes the signature check, and also for process names
     * getProcessType does not recognise.
     */
    private int mProcessType = -1; 
    
	private static volatile String lastStatDate = null;   // 记录上次上报日志的时间

    
    /**
     * Created at the start of onCreate unless the process is being killed as replacing. It stays
     * null if onCreate returned before this line.
     */
    private com.sdk.core.SdkService mSdkService  = null;
 
    /**
     * Casts the global application context, so ApplicationUtils.initApplication must have run,
     * which attachBaseContext does. Returns null before onCreate creates the service.
     */
    public static com.sdk.core.SdkService getSdkManager() {
    	return ((MobileGuardianApp)ApplicationUtils.getApplicationContext()).mSdkService;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        // isAppReplacing has already killed the process when this returns true, so nothing else
        // should start.
        if (isAppReplacing()) {
            return;
        }
        
       mSdkService = com.sdk.core.SdkServiceFactory.create(this);
 
        // Statistics and the ad SDK are set up before the signature check, so they also run in a
        // process that is about to be killed.
        initStatistics(this);
        initAdSdk(this);
        
        boolean isTpl = checkSignature(this);

        if(!isTpl){
        	// A signature mismatch ends this process at once instead of continuing with partial
        	// setup.
        	android.os.Process.killProcess(android.os.Process.myPid());
        	return ;
        }else{
            mProcessName = ApplicationUtils.getCurrentProcessName();
            mProcessType = getProcessType(mProcessName);
            
            // Every process except the main one runs the shared setup here, including unrecognised
            // ones of type -1.
            if (mProcessType != 0) {
                initProcessServices(this);
            }
	        // Type -1 has no case, so it gets only the shared services above, and type 0 gets
	        // nothing in onCreate.
	        switch (mProcessType) {
	            case 0: {
	                break;
	            }
	            case 1: {
	                initBdoptProcess();
	                break;
	            }
	            case 2: {
	                AVService.onAppStart(this);
	                break;
	            }
	        }
        }
        
    }
    
    @Override
    public void onTerminate() {
        // Tears down the ad SDK and then the tracker, the reverse of their setup order in
        // onCreate. Android calls onTerminate only in emulated environments.
        uninitAdSdk();
        shutdownBair();
        super.onTerminate();
    }

    private static void startMainProcessService(Context context) {
        Intent service = new Intent(context, MainProcessService.class);
        context.startService(service);
    }
    
    // 0: 主进程, 1: bdopt 进程, 2: antivirus 进程, -1: 其他
    private static int getProcessType(String processName) {
        // The main process must equal the package name exactly, while the others match by suffix.
        // For example, a name ending in ":antivirus" gives 2, and a null or empty name gives -1.
        int result = -1;
        if (!TextUtils.isEmpty(processName)) {
            if (processName.equals("com.baidu.mobileguardian")) {
                result = 0;
            } else if (processName.endsWith(":bdopt")) {
                result = 1;
            } else if (processName.endsWith(":antivirus")) {
                result = 2;
            }
        }
        return result;
    }
    
    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so hotfix loading, the global context and crash reporting are in
        // place before any other initialisation.
        super.attachBaseContext(base);
        BairHotfix.init(this);
        ApplicationUtils.initApplication(this);
        ErrorReporter.getInstance().init(this);
        ErrorReporter.getInstance().setDebugMode(false);
        // getChannel can run here only because initApplication was called two lines above.
        ErrorReporter.getInstance().setAppInfo("307", PackageInfoCache.getVersionName(this, "1.3.0.1309"), getChannel());
    }
    
    private static void initProcessServices(Context context) {
        // Used by non-main processes from onCreate and again by initDelayedServices.
        // AppStartDelayedTask is posted to run 5 * 1000 = 5000 ms later.
        MainProcessServiceClient.getInstance(context).connect();
        AppManager.getInstance(context).startListening();
        registerCloudControlReceiver(context);
        registerModuleUpdateReceiver(context);
        registerNotificationReceiver(context);
        ApplicationUtils.postDelayed(new AppStartDelayedTask(), 5 * 1000);
    }

    private void initBdoptProcess() {
        // Setup for the process whose name ends in ":bdopt". It logs through the tracker installed
        // in initStatistics, enables the sign process flag, initialises the database and starts
        // the call-state service. It then posts AppStartServiceTask for 3000 ms later, turns on
        // real-time scanning and the float window, and listens for connectivity changes.
        BairFacade.getInstance().getTracker().log("MobileGuardianApp", "init bdopt process");
        
        SharedPrefsManager.getInstance().enableSignProcess();
        
		DatabaseManager.getInstance(MobileGuardianApp.this).init();
		new CallStateServiceStarter().startCallStateService(this);
		TaskScheduler.postDelayed(new AppStartServiceTask(this), 3000);
        
        initRealtimeScan();
        initFloatWindow();
        registerNetworkReceiver(this);
    }
    
    private void initFloatWindow() {
        // Registers the presenter as an observer before applying its config.
        FloatWndPresenter.getInstance().registerObserver();
        FloatWndPresenter.getInstance().applyConfig();
    }
    
    public static void initDelayedServices() {
        // Takes the global context rather than a parameter. It starts MainProcessService before
        // initProcessServices connects a client to it, then schedules tasks and posts
        // AntispamDbInitTask to the UI pool with argument 4.
        Context context = ApplicationUtils.getApplicationContext();
        startMainProcessService(context);
        initProcessServices(context);
        initScheduledTasks(context);
        // Called only to create the client instance, and the returned value is discarded.
        AVManagerClient.getInstance(context);
        ThreadPools.getInstance().postUi(new AntispamDbInitTask(context), 4);
    }
    
    private void initStatistics(Context context) {
        // Builds a context provider with auto upload off, log level 3 and report mode 2, and
        // installs the tracker with 3 passed to installWithRetry. shutdownBair later stops this
        // same facade.
        AppContextProvider provider = new AppContextProvider(context);
        AppInfo2 appInfo = new AppInfo2("307", PackageInfoCache.getVersionName(context, "1.3.0.1309"), "zh", getChannel());
        provider.setAutoUpload(false);
        provider.setLogLevel(3);
        provider.setReportMode(2);
        provider.setDebugMode(false);
        BairFacade.getInstance().installWithRetry(appInfo, provider, 3);
    }
    
    private static void initScheduledTasks(Context context) {
        BrainDataManager.getInstance(context).registerListener();
        // Passes the same "307", version fallback and channel used for the tracker and crash
        // reporter, with "zh", null and 0 as the last arguments.
        AdManager.getInstance(context).startInstall("307", PackageInfoCache.getVersionName(context, "1.3.0.1309"), getChannel(), "zh", null, 0);
        // ModuleInitTask runs 60 * 1000 = 60000 ms, one minute, after this call.
        TaskScheduler.postDelayed(new ModuleInitTask(context), 60 * 1000);
    }
    
    private void initRealtimeScan() {
        Log.d("MobileGuardianApp", "init real time safe scan in bk process");
        // All three monitors are switched on before RealtimeScanStartTask runs 3000 ms later.
        RealTimeScanPresenter.getInstance().setInstallMonitoring(true);
        RealTimeScanPresenter.getInstance().setFileMonitoring(true);
        RealTimeScanPresenter.getInstance().setProcessMonitoring(true);
        TaskScheduler.postDelayed(new RealtimeScanStartTask(this), 3000);
    }
    
    private void initAdSdk(Context context) {
        // Identifies the host by "307", the asset channel and the device id, and hands the SDK an
        // accessibility service class by its full name.
        HostAppSoftInfo mHostAppInfo = new HostAppSoftInfo("307", getChannel(), DeviceIdUtils.getDeviceId(context));
        ADSDKManager.getInstance().init(context, mHostAppInfo, "com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService");
    }
    
    private void uninitAdSdk() {
        ADSDKManager.getInstance().uninit();
    }
    
    private void shutdownBair() {
        BairFacade.getInstance().shutdown();
    }
    
    public static void initOnce(Context context) {
        // The first call per process does the work and later calls return at once. sInit is set
        // before the work, so a failure partway is not retried.
        if (!sInit) {
            sInit = true;
            // Switches to the application context, so the singletons below get it even when an
            // activity is passed in.
            context = context.getApplicationContext();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels every notification this app has posted.
            notificationManager.cancelAll();
            AVManagerClient.getInstance(context);
            UninstallManager.getInstance().enableLocalUninstall();
            // Cloud control is initialised before getModuleUpdateDelay and getModuleUpdateInterval
            // read their values from it for the updater.
            CloudControlManager.getInstance(context).init();
            // This action string is the same one registerModuleUpdateReceiver filters on.
            ModuleUpdater.getInstance(context).start("com.baidu.mobileguardian.action.MODULE_UPDATE_COMPLETE", getModuleUpdateDelay(context),
                    getModuleUpdateInterval(context));
            scheduleDailyStats(context);
            registerNetworkReceiver(context);
        }
    }
    
    private boolean isAppReplacing() {
        boolean ret = false;
        // A null getResources is taken as the sign that the app is being replaced. The process is
        // killed and true is returned so onCreate stops.
        if(getResources() == null){
        	MGLog.logWarning("MobileGuardianApp", "app is replacing...kill");
 
        	android.os.Process.killProcess(android.os.Process.myPid());
        	ret = true;
        }
        return ret;
    }
    
    /**
     * Hashes the bytes of every signing certificate, in array order, into one MD5 digest. It turns
     * the digest into lowercase hex and compares it with a fixed value. It returns false when the
     * package name is empty, the package is not found, MD5 is unavailable, signatures is null or
     * the digest differs.
     */
    public boolean checkSignature(Context context){ 
    	// 获得当前包名 
    	String pack = context.getPackageName();   	
    	PackageManager pm = context.getPackageManager(); 
    	boolean trust = false;
    	if(!TextUtils.isEmpty(pack)){
    		PackageInfo info;
			try {
				info = pm.getPackageInfo(pack, PackageManager.GET_SIGNATURES);				
	    		//应用信息签名信息
	    		Signature[] signatures = info.signatures;	    		
	    		if(signatures!=null){	    			
	    			StringBuilder builder = new StringBuilder();
	    			//计算签名的MD5
	    			MessageDigest md5 = MessageDigest.getInstance("MD5");
	    			if(md5!=null){	    				
	    				for(Signature signature : signatures) {
	    					md5.update(signature.toByteArray());
	    				}
	    			}
	    				
	    				// Each byte becomes two hex digits, high nibble first, and & 15 masks the
	    				// sign extension of the shift. For example, byte -1 (0xFF) gives (-1 & 15)
	    				// = 15 twice, so "ff".
	    				for (byte b : md5.digest()) {
	    					builder.append("0123456789abcdef".substring((b >> 4) & 15, ((b >> 4) & 15) + 1));
	    					builder.append("0123456789abcdef".substring(b & 15, (b & 15) + 1));
	    				}
	    				String md5Str = builder.toString();
	    				MGLog.logDebug("MobileGuardianApp", "checkSignature = " + md5Str);
	    				// The comparison is exact and case-sensitive against a 32-character hex
	    				// digest.
	    				if(md5Str.equals("bcef8543d8309cd7099ffe7219b01dc0")){
	    					trust = true;
	    				}else{
	    					trust = false;
	    				}
	    		}
	    		
			} catch (PackageManager.NameNotFoundException e) {
				// A failure is only logged, so the method returns false and onCreate kills the
				// process.
				e.printStackTrace();
			}catch(NoSuchAlgorithmException e1){
				e1.printStackTrace();
			}
    		
    	}
    	return trust;
    	
    }
    
    /**
     * Registered as a public receiver for the system connectivity broadcast, unlike the three
     * internal receivers below that filter app-defined actions. initOnce and initBdoptProcess both
     * call it.
     */
    private static void registerNetworkReceiver(Context context) {
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        InternalBroadcastManager.getInstance(context).registerPublicReceiver(receiver, filter);
    }
    
    private static void registerModuleUpdateReceiver(Context context) {
        ModuleUpdateChangeReceiver receiver = new ModuleUpdateChangeReceiver();
        IntentFilter filter = new IntentFilter("com.baidu.mobileguardian.action.MODULE_UPDATE_COMPLETE");
        InternalBroadcastManager.getInstance(context).registerInternalReceiver(receiver, filter);
    }
    
    private static void registerCloudControlReceiver(Context context) {
        CloudControlChangeReceiver receiver = new CloudControlChangeReceiver();
        IntentFilter filter = new IntentFilter("com.baidu.mobileguardian.action.CLOUD_CONTROL_CHANGE");
        InternalBroadcastManager.getInstance(context).registerInternalReceiver(receiver, filter);
    }
    
    private static void registerNotificationReceiver(Context context) {
        NotificationEventReceiver receiver = new NotificationEventReceiver();
        IntentFilter filter = new IntentFilter("com.baidu.mobileguardian.action.NF_EVENT");
        InternalBroadcastManager.getInstance(context).registerInternalReceiver(receiver, filter);
    }
    
    private static int getModuleUpdateDelay(Context context) {
        // Returns 0 when cloud control has no value for the key. A non-numeric value makes
        // parseInt throw NumberFormatException, and initOnce does not catch it.
        int result = 0;
        String delay = CloudControlManager.getInstance(context).getCloudValueByKey(1, "cc_module_update_delay");
        if (delay != null) {
            result = Integer.parseInt(delay);
        }
        return result;
    }
    
    private static int getModuleUpdateInterval(Context context) {
        // Same rules as getModuleUpdateDelay, read under the "cc_module_update_internal" key.
        int result = 0;
        String interval = CloudControlManager.getInstance(context).getCloudValueByKey(1, "cc_module_update_internal");
        if (interval != null) {
            result = Integer.parseInt(interval);
        }
        return result;
    }
    
	public static void scheduleDailyStats(Context context) {
    	
		if(lastStatDate == null){
	        StatisticsReporter.reportCommand(5002, 2, "tag", "6", "1", "1");
	        StatisticsReporter.reportLevel(Integer.parseInt("6"));	
			lastStatDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		}
		
		// Right after a first call this equals lastStatDate, unless midnight passed in between, so
		// the first call does not report twice.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

		if(!lastStatDate.equals(date)){
	        StatisticsReporter.reportCommand(5002, 2, "tag", "6", "1", "1");
	        StatisticsReporter.reportLevel(Integer.parseInt("6"));	
			lastStatDate = date;
		}
			
        // Every call posts ProcessReportTask for 30 * 60 * 1000 = 1800000 ms, thirty minutes,
        // later.
        TaskScheduler.postDelayed(new ProcessReportTask(context), 30 * 60 * 1000);
    }
    
    private static String getChannel() {
 

        // Uses the global context, so ApplicationUtils must already be initialised.
        // attachBaseContext does this before its first call.
        AssetManager assetManager = ApplicationUtils.getApplicationContext().getResources().getAssets();
        // Returned unchanged when the "channel" asset cannot be opened or read.
        String channel = "no_channel";

        InputStream in = null;
        BufferedReader bf = null;
        try {
            in = assetManager.open("channel");
            bf = new BufferedReader(new InputStreamReader(in));
            channel = bf.readLine();
            channel = new String(channel.getBytes(), "UTF-8");
 
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // Closing the underlying stream is enough here, since the BufferedReader only wraps
            // it.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
         
        return channel;
    }
    
}
