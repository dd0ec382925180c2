/*
 * Bound service that hands out one binder for the main-process service interface, and that binder
 * serves calls from other processes. The lifecycle callbacks other than onCreate and onBind only
 * log and then defer to the Service defaults.
 */
package com.baidu.mobileguardian.base.processshost;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

/**
 * Runs in the hosting process
 */
public class MainProcessService extends Service {
	private static final String TAG = "MainProcessService";

	/**
	 * The binder is created with the service object, so every bind returns this same binder. Its
	 * methods read mAppContext, which is set only in onCreate.
	 */
	private final MainProcessServiceStub mBinder = new MainProcessServiceImpl(this);

	Context mAppContext;

	public MainProcessService() {
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils2.logDebug(TAG, "onCreate");
		// The system runs onCreate before onBind, so mAppContext is set before any binder call can
		// reach MainProcessServiceImpl.
		Context applicationContext = getApplication();
		mAppContext = applicationContext;
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtils2.logDebug(TAG, "onBind: " + intent);
		return mBinder;
	}

	@Override
	public void onRebind(Intent intent) {
		LogUtils2.logDebug(TAG, "onRebind: " + intent);
		super.onRebind(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils2.logDebug(TAG, "onStartCommand: " + intent + ", startId: " + startId);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogUtils2.logDebug(TAG, "onUnbind: " + intent);
		return super.onUnbind(intent);
	}

	private void prepareDownloadManagerService() {
	}

	private void doTaskInBackgroundProcess(Context applicationContext) {
		prepareDownloadManagerService();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
