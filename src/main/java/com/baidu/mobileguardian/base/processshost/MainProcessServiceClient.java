/*
 * Client-side singleton that binds to this package's main-process service by intent action and
 * exposes its three binders. tryBind starts one bind at a time, guarded by the connecting flag and
 * the service field. waitForService polls those two fields to block a worker thread. Each binder
 * getter either waits or just starts a bind, then throws ServiceUnavailableException if service is
 * still null.
 */
package com.baidu.mobileguardian.base.processshost;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainProcessServiceClient {
	/**
	 * This flag is true from the start of a bind attempt until it is cleared, either here on
	 * failure or elsewhere. waitForService stops polling once it is false.
	 */
	final AtomicBoolean connecting = new AtomicBoolean(false);
	Context context;
	MainProcessServiceApi service;
	private AsyncHandlerHolder asyncHandler;
	private String packageName;

	private MainProcessServiceClient(Context context) {
		this.context = context.getApplicationContext();
		asyncHandler = AsyncHandlerHolder.getInstance();
		packageName = this.context.getPackageName();
		Class<Hack> hackClass = Hack.class;
	}

	private static volatile MainProcessServiceClient instance;

	public static MainProcessServiceClient getInstance(Context context) {
		if (instance == null) {
			synchronized (MainProcessServiceClient.class) {
				if (instance == null) {
					instance = new MainProcessServiceClient(context);
				}
			}
		}
		return instance;
	}

	public void connect() {
		tryBind();
	}

	private void tryBind() {
		// Returns without doing anything while already bound or while a bind is pending, so
		// repeated calls do not stack connections.
		if (service != null || connecting.get()) {
			LogUtils2.logInfo("MPServiceClient", "service is running or connecting");
			return;
		}
		connecting.set(true);

		// setPackage limits the lookup and the bind to this app's own package. If no service
		// answers the action, the flag is cleared and nothing is bound.
		Intent intent = new Intent("base.processshost.action.MAIN_PROCESS_SERVICE");
		intent.setPackage(packageName);
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> availableServices = packageManager.queryIntentServices(intent, 0);
		if (availableServices == null || availableServices.size() == 0) {
			LogUtils2.logDebug("MPServiceClient", "no service available, cannot connect");
			connecting.set(false);
			return;
		}

		MainProcessServiceConnection conn = new MainProcessServiceConnection(this);

		LogUtils2.logDebug("MPServiceClient", "connect service...");
		// bindService is asynchronous: on success connecting stays true, and service is filled in
		// later, not by this method.
		if (!context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
			LogUtils2.logDebug("MPServiceClient", "cannot connect");
			connecting.set(false);
		}
	}

	void scheduleReconnect() {
		asyncHandler.postDelayed(new ReconnectTask(this), 1000);
	}

	public void waitForServiceForever() {
		waitForService(-1L);
	}

	public void waitForService(long millisToWait) {
		// Blocking the UI thread is refused unless millisToWait is 0. A negative value means there
		// is no time limit.
		if (Looper.myLooper() == Looper.getMainLooper() && millisToWait != 0) {
			throw new RuntimeException("Cannot be invokded in UI thread");
		}

		if (service != null) {
			return;
		}

		// Waiters are serialized on the connecting object. For example, millisToWait 250 checks at
		// totals 0, 100, 200 and 300, then stops after about 300 ms even if still unbound.
		synchronized (connecting) {
			long total = 0L;

			tryBind();

			// poll until bound, binding failed, or the wait time is used up
			while (true) {
				LogUtils2.logDebug("MPServiceClient", "checking status: " + service + ", s: " + connecting.get());
				if (service != null || !connecting.get()) {
					break;
				}

				if (millisToWait >= 0 && total >= millisToWait) {
					break;
				}

				tryBind();

				SystemClock.sleep(100);
				total += 100;
			}
		}
	}

	public IBinder getNotificationBinder(boolean waitForService) throws RemoteException, ServiceUnavailableException {
		if (waitForService) {
			waitForServiceForever();
		} else {
			// Without waiting, a first call usually throws, because the asynchronous bind has not
			// yet delivered service.
			tryBind();
		}
		if (service == null) {
			throw new ServiceUnavailableException();
		}
		IBinder _result = service.getNotificationBinder();
		return _result;
	}

	public IBinder getCloudControlBinder(boolean waitForService) throws RemoteException, ServiceUnavailableException {
		if (waitForService) {
			waitForServiceForever();
		} else {
			tryBind();
		}
		if (service == null) {
			throw new ServiceUnavailableException();
		}
		IBinder _result = service.getCloudControlBinder();
		return _result;
	}

	public IBinder getCommonBinder(boolean waitForService) throws RemoteException, ServiceUnavailableException {
		if (waitForService) {
			waitForServiceForever();
		} else {
			tryBind();
		}
		if (service == null) {
			throw new ServiceUnavailableException();
		}
		IBinder _result = service.getCommonBinder();
		return _result;
	}

}
