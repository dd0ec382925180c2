/*
 * Drives the ad core service lifecycle on one Looper: each message code in handleMessage
 * dispatches to a start/bind, unbind, stop, replace, update, check, report or plugin-load step.
 * Start attempts pass through tryBeginStart. The stopRequested, starting, retryCount and replaced
 * flags, together with remoteService checks, are all read and written under one shared lock
 * object. A failed bind re-posts message 1 after five seconds. An accepted bind posts message 8
 * ten seconds later, which sends checkServiceRunning's report. Each teardown path sets
 * remoteService to null.
 */
package com.baidu.sw.adsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.baidu.bairInject.Hack;
import com.baidu.sw.adsdk.adaccservice.DynamicAccAbilityLoader;
import com.baidu.sw.adsdk.adbasic.log.LogHelper;
import com.baidu.sw.adsdk.adbasic.report.AdReportManager;
import com.baidu.sw.adsdk.adcoreservice.ADCoreService;
import com.baidu.sw.adsdk.adcoreservice.ADServiceNotificationStub;
import com.baidu.sw.adsdk.adcoreservice.IADCoreService;
import com.baidu.sw.adutils.SystemUtils;

import java.util.Random;

/**
 * Starts, binds, stops and updates the ad core service on its own looper.
 */
class AdServiceManagerHandler extends Handler {
	/**
	 * This fixed string serves only as the monitor for every synchronized block in this class.
	 */
	private final String lock = "f4723f7f-a0ba-4263-abfa-e0bddf003172";
	HostAppSoftInfo hostAppInfo = null;

	// service communication
	IADCoreService remoteService = null;
	String hostId = null;
	String servicePackage;

	private boolean replaced;
	private boolean starting;
	private boolean stopRequested;
	/**
	 * Counts start attempts since the last resetStartState. Once it reaches maxRetryCount (5),
	 * tryBeginStart refuses further starts.
	 */
	private int retryCount;

	private final int maxRetryCount = 5;

	/**
	 * Seeded from this handler's hash code and used only to pick restart delays in updateService.
	 */
	Random random = new Random(this.hashCode());

	private ServiceConnection serviceConnection;
	ADServiceNotificationStub serviceCallback;

	AdServiceManagerHandler(HostAppSoftInfo hostAppInfo, String id) {
		super();
		this.replaced = false;
		this.starting = false;
		this.stopRequested = false;
		this.retryCount = 0;
		this.serviceConnection = new ADSDKServiceConnection(this);
		this.serviceCallback = new ManagerServiceListener(this);
		this.hostAppInfo = hostAppInfo;
		this.hostId = id;
		// reference the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void handleMessage(Message msg) {
		// Codes 6 and 7 throw UnsupportedOperationException out of handleMessage. Any other
		// unlisted code only reaches the superclass call.
		switch (msg.what) {
		case 0:
			LogHelper.logDebug("ADSDKManagerHandler", "StartService");
			this.startService2();
			break;
		case 1:
			LogHelper.logDebug("ADSDKManagerHandler", "StartAndBindService");
			this.startAndBindService();
			break;
		case 2:
			LogHelper.logDebug("ADSDKManagerHandler", "UnbindService");
			this.unbindService2();
			break;
		case 3:
			LogHelper.logDebug("ADSDKManagerHandler", "StopService");
			this.stopService2();
			break;
		case 4:
			LogHelper.logDebug("ADSDKManagerHandler", "ReplaceService");
			this.replaceService();
			break;
		case 5:
			LogHelper.logDebug("ADSDKManagerHandler", "UpdateService");
			this.updateService();
			break;
		case 6:
			throw new UnsupportedOperationException(
					"PAUSE_SERVICE_WORKING");
		case 7:
			throw new UnsupportedOperationException(
					"RESUME_SERVICE_WORKING");
		case 8:
			LogHelper.logDebug("ADSDKManagerHandler", "checkServiceRunning");
			this.checkServiceRunning();
			break;
		case 255:
			LogHelper.logDebug("ADSDKManagerHandler", "dataReport");
			this.reportData();
			break;
		case 254:
			LogHelper.logDebug("ADSDKManagerHandler", "stopWorkingThread");
			this.stopWorkingThread();
			break;
		case 9:
			LogHelper.logDebug("ADSDKManagerHandler", "loadAccAbilityPlugin");
			this.loadAccAbilityPlugin();
			break;
		}

		super.handleMessage(msg);
	}

	public void cancelStop() {
		synchronized (lock) {
			this.stopRequested = false;
		}
	}

	public void requestStop() {
		synchronized (lock) {
			this.stopRequested = true;
		}
	}

	/**
	 * Checks and claims the start slot under the lock. It refuses if a stop was requested, a start
	 * is already in progress, or five attempts are used up; otherwise it sets starting and counts
	 * the attempt. For example, after five failed binds retryCount is 5, so every later message 1
	 * returns here with false until resetStartState runs.
	 */
	private boolean tryBeginStart() {
		synchronized (lock) {
			if (this.stopRequested || this.starting
					|| (this.retryCount >= maxRetryCount)) {
				if (this.stopRequested) {
					LogHelper.logDebug("ADSDKManagerHandler",
							"the host want to stop service.");
				} else if (this.starting) {
					LogHelper.logDebug("ADSDKManagerHandler",
							"service already in starting state.");
				} else if (this.retryCount >= maxRetryCount) {
					LogHelper.logDebug("ADSDKManagerHandler",
							"exceed maximum retry count.");
				}

				return false;
			}

			this.starting = true;
			this.retryCount++;
		}
		return true;
	}

	/**
	 * Releases the start slot but keeps retryCount, so failed attempts still count toward the
	 * limit of five.
	 */
	private void endStarting() {
		synchronized (lock) {
			this.starting = false;
		}
	}

	/**
	 * Clears both the starting flag and the attempt count, so a fresh round of five attempts
	 * becomes possible.
	 */
	final void resetStartState() {
		synchronized (lock) {
			this.starting = false;
			this.retryCount = 0;
		}
	}

	private void clearStarting() {
		synchronized (lock) {
			this.starting = false;
		}
	}

	/**
	 * Not supported, always throws.
	 */
	private void startService2() {
		throw new UnsupportedOperationException();
	}

	/**
	 * bind IADService and register callback
	 */
	private void startAndBindService() {
		if (!tryBeginStart()) {
			LogHelper.logDebug("ADSDKManagerHandler",
					"starting state's flag illegal, can't start service");
			return;
		}

		// An existing binding counts as success: the counters are reset, event 15 is reported, and
		// no new bind happens.
		synchronized (lock) {
			if (remoteService != null) {
				LogHelper.logDebug("ADSDKManagerHandler",
						"service already started and binded.");
				// means binded already, no need to bind again
				this.resetStartState();
				AdReportManager.getInstance().report(
						1000,
						15,
						null, 0, hostAppInfo);
				return;
			}
		}

		Intent intent;
		// Prefers binding to a running instance found by PackageNameQuery, which may be in another
		// package. Otherwise it starts this app's own ADCoreService and records this app's package
		// as servicePackage.
		servicePackage = PackageNameQuery.queryPackageName(
				AdSdkContextHolder.getContext(), "com.baidu.sw.adsdk.adcoreservice.ADCoreService");
		if (servicePackage != null) {
			LogHelper.logDebug("ADSDKManagerHandler",
					"service already started by " + servicePackage
							+ ", so bind to it.");
			// means service already started
			intent = new Intent();
			intent.setComponent(new ComponentName(servicePackage, "com.baidu.sw.adsdk.adcoreservice.ADCoreService"));
		} else {
			LogHelper.logDebug("ADSDKManagerHandler",
					"service doesn't started, so start our own.");
			servicePackage = AdSdkContextHolder.getContext().getPackageName();
			intent = new Intent(
					AdSdkContextHolder.getContext(), ADCoreService.class);
		}

		try {
			// startService is called before bindService so the service stays started after the
			// binding ends, as Android keeps a started service until it is stopped.
			AdSdkContextHolder.getContext().startService(intent);
			// A false return or a SecurityException both post a retry in 5 s and release the slot;
			// report codes 500 and 506 tell the two apart.
			if (AdSdkContextHolder.getContext().bindService(intent, serviceConnection,
					Context.BIND_AUTO_CREATE) == false) {
				LogHelper.logError("ADSDKManagerHandler",
						"bindService failed, package name:" + servicePackage
								+ " service name:com.baidu.sw.adsdk.adcoreservice.ADCoreService");
				this.sendEmptyMessageDelayed(
						1,
						5 * 1000);
				this.endStarting();
				AdReportManager.getInstance().report(
						1000,
						500,
						servicePackage, 0, hostAppInfo);
				return;
			}
		} catch (SecurityException err) {
			err.printStackTrace();
			this.sendEmptyMessageDelayed(
					1,
					5 * 1000);
			this.endStarting();
			AdReportManager.getInstance().report(
					1000,
					506,
					servicePackage, 0, hostAppInfo);
			return;
		}

		// Reached only when bindService accepted the request.
		this.sendEmptyMessageDelayed(
				8, 10 * 1000);
	}

	private void unbindService2() {
		// Clearing starting first lets a later start proceed even if this runs while a start is in
		// progress.
		this.clearStarting();

		synchronized (lock) {
			if (remoteService != null) {
				// The notification is unregistered under this app's package name; a
				// RemoteException is logged and teardown continues.
				try {
					remoteService.unregisterNotification(AdSdkContextHolder
							.getContext().getPackageName());
				} catch (RemoteException err) {
					err.printStackTrace();
				}

				// Exceptions from unbindService, such as Android's IllegalArgumentException for a
				// connection that is not registered, are ignored so that the teardown finishes.
				try {
					AdSdkContextHolder.getContext().unbindService(serviceConnection);
				} catch (Exception err) {
				}

				remoteService = null;
			}
		}
	}

	/* ADCoreService服务请求停止 Message接受 */
	private void stopService2() {
		this.clearStarting();

		synchronized (lock) {
			if (remoteService != null) {
				try {
					remoteService.unregisterNotification(AdSdkContextHolder
							.getContext().getPackageName());
				} catch (RemoteException err) {
					err.printStackTrace();
				}

				try {
					AdSdkContextHolder.getContext().unbindService(serviceConnection);
				} catch (Exception err) {
				}

				try {
					// This path passes 0, while replaceService and updateService pass 1.
					remoteService.stopService(0);
				} catch (RemoteException err) {
					err.printStackTrace();
				}

				remoteService = null;
			} else {
				// service may be started in another process
				servicePackage = PackageNameQuery.queryPackageName(
						AdSdkContextHolder.getContext(),
						"com.baidu.sw.adsdk.adcoreservice.ADCoreService");
				if (servicePackage != null) {
					Intent intent = new Intent();
					intent.setComponent(new ComponentName(servicePackage,
							"com.baidu.sw.adsdk.adcoreservice.ADCoreService"));
					try {
						AdSdkContextHolder.getContext().stopService(intent);
					} catch (SecurityException err) {
						err.printStackTrace();
					}
				}
			}
		}
	}

	private void replaceService() {
		this.clearStarting();

		synchronized (lock) {
			if (remoteService != null) {
				try {
					AdSdkContextHolder.getContext().unbindService(serviceConnection);
				} catch (Exception err) {
				}

				try {
					remoteService.stopService(1);
				} catch (RemoteException err) {
					err.printStackTrace();
				}

				remoteService = null;
				// The flag makes the next updateService rebind after only 1–2 seconds instead of
				// tearing down again.
				replaced = true;
			}
		}
	}

	private void updateService() {
		synchronized (lock) {
			if (replaced) {
				// nextInt(2) + 1 gives a delay of 1 or 2 seconds.
				int seconds = random.nextInt(2) + 1;
				LogHelper.logDebug("ADSDKManagerHandler", "replace by self service， delayed " + seconds + " seconds.");
				this.sendEmptyMessageDelayed(
						1,
						seconds * 1000);
				replaced = false;
			} else if (remoteService != null) {
				try {
					AdSdkContextHolder.getContext().unbindService(serviceConnection);
				} catch (Exception err) {
				}

				try {
					remoteService.stopService(1);
				} catch (RemoteException err) {
					err.printStackTrace();
				}
				remoteService = null;

				int seconds = random.nextInt(5) + 5;
				LogHelper.logDebug("ADSDKManagerHandler", "updateADService delayed " + seconds + " seconds.");
				this.sendEmptyMessageDelayed(
						1,
						seconds * 1000);
			}
		}
	}

	private void checkServiceRunning() {
		AdReportManager.getInstance().report(
				1000,
				504,
				servicePackage, 0, hostAppInfo);
	}

	/**
	 * Sends four reports under category 1000: code 1 with the fixed value 339, code 2 with this
	 * package's name, code 3 with its versionCode, and code 4 with 1 if rooted or 0 if not. A
	 * failed package lookup skips only the version report.
	 */
	private void reportData() {
		AdReportManager.getInstance().report(
				1000,
				1,
				Integer.toString(339), 0,
				hostAppInfo);

		AdReportManager.getInstance().report(
				1000,
				2,
				AdSdkContextHolder.getContext().getPackageName(), 0,
				hostAppInfo);

		PackageManager pm = AdSdkContextHolder.getContext().getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(AdSdkContextHolder.getContext()
					.getPackageName(), 0);
			AdReportManager.getInstance().report(
					1000,
					3,
					Integer.toString(packageInfo.versionCode), 0,
					hostAppInfo);
		} catch (PackageManager.NameNotFoundException err) {
			err.printStackTrace();
		}

		AdReportManager.getInstance().report(
				1000,
				4,
				Integer.toString(SystemUtils.isRooted() == false ? 0 : 1), 0,
				hostAppInfo);
	}

	/**
	 * Unbinds if bound, leaving remoteService as it is, then quits the looper. Looper.myLooper()
	 * here is the thread running handleMessage, so messages still pending are discarded.
	 */
	private void stopWorkingThread() {
		synchronized (lock) {
			if (remoteService != null) {
				try {
					AdSdkContextHolder.getContext().unbindService(serviceConnection);
				} catch (Exception err) {
				}
			}
		}

		this.quitLooper();
	}

	private void quitLooper() {
		Looper.myLooper().quit();
	}

	/**
	 * 加载acc能力插件
	 */
	private void loadAccAbilityPlugin() {
		// Any exception from initPlugin or markInitialized is swallowed, so markInitialized runs
		// only when initPlugin returns normally.
		try {
			DynamicAccAbilityLoader.getInstance().initPlugin();
			DynamicAccAbilityLoader.getInstance().markInitialized();
		} catch (Exception e) {
		}
	}
}
