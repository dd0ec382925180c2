package com.baidu.sw.adsdk;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.baidu.sw.adsdk.adbasic.AdBasicConfig;
import com.baidu.sw.adsdk.adbasic.log.LogHelper;
import com.baidu.sw.adsdk.task.ITaskCallbackBase;
import com.baidu.sw.adsdk.task.InstallTask;
import com.baidu.sw.adutils.AccTaskUtils;
import com.baidu.sw.adutils.AccessibilityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Entry of the ad SDK for the host app. init starts a looper thread whose handler binds the core
 * service (an already running one of another package, or this app's own). The host's
 * accessibility service drives uninstalls without root: the system uninstall dialog is opened
 * and its confirm button clicked from the accessibility events; the package-removed broadcast
 * ends the task, the timeout fails it.
 */
public class ADSDKManager {
	private static final String[] INSTALLER_PACKAGES = {
			"com.android.packageinstaller", "com.google.android.packageinstaller"
	};
	/**
	 * Texts of the installer's confirm button.
	 */
	private static final String[] CONFIRM_TEXTS = {
			"确定", "卸载", "OK", "Uninstall"
	};

	private static volatile ADSDKManager instance;

	private AdServiceManagerHandler handler;
	private String accServiceName;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<InstallTask> accTasks = new ArrayList<InstallTask>();
	private BroadcastReceiver removedReceiver;

	public static ADSDKManager getInstance() {
		if (instance == null) {
			synchronized (ADSDKManager.class) {
				if (instance == null) {
					instance = new ADSDKManager();
				}
			}
		}
		return instance;
	}

	/**
	 * A second call while initialized does nothing.
	 */
	public synchronized void init(Context context, final HostAppSoftInfo hostAppInfo, final String accessibilityServiceName) {
		if (handler != null) {
			return;
		}
		Context appContext = context.getApplicationContext();
		AdSdkContextHolder.init(appContext, appContext.getPackageName());
		AdBasicConfig.setHostAppSoftInfo(hostAppInfo);
		accServiceName = accessibilityServiceName;

		final CountDownLatch ready = new CountDownLatch(1);
		final AdServiceManagerHandler[] created = new AdServiceManagerHandler[1];
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				created[0] = new AdServiceManagerHandler(hostAppInfo, accessibilityServiceName);
				ready.countDown();
				Looper.loop();
			}
		}, "ADSDKManager").start();
		try {
			ready.await();
		} catch (InterruptedException e) {
			return;
		}
		handler = created[0];
		handler.sendEmptyMessage(1);
		handler.sendEmptyMessage(9);

		removedReceiver = new PackageRemovedReceiver();
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		appContext.registerReceiver(removedReceiver, filter);
	}

	/**
	 * Unbinds the core service and ends the looper thread.
	 */
	public synchronized void uninit() {
		if (handler == null) {
			return;
		}
		handler.requestStop();
		handler.sendEmptyMessage(2);
		handler.sendEmptyMessage(254);
		handler = null;
		try {
			AdSdkContextHolder.getContext().unregisterReceiver(removedReceiver);
		} catch (IllegalArgumentException e) {
		}
		taskCleanup();
	}

	/**
	 * Adds the installers to the packages the accessibility service listens to.
	 */
	public void accessibilityInit(AccessibilityServiceInfo info) {
		if (info == null || info.packageNames == null) {
			return;
		}
		List<String> names = new ArrayList<String>(Arrays.asList(info.packageNames));
		for (String pkg : INSTALLER_PACKAGES) {
			if (!names.contains(pkg)) {
				names.add(pkg);
			}
		}
		info.packageNames = names.toArray(new String[names.size()]);
	}

	/**
	 * Needs the host's accessibility service enabled; returns false otherwise. The callback gets
	 * an InstallTask with result 0 when the package is removed, 1 after timeoutSeconds.
	 */
	public boolean uninstallPackageWithoutRoot(String packageName, int timeoutSeconds, ITaskCallbackBase callback) {
		Context context = AdSdkContextHolder.getContext();
		if (context == null || packageName == null
				|| !AccessibilityUtils.isAccessibilitySvcEnabled(context.getPackageName(), accServiceName, context)) {
			return false;
		}
		final InstallTask task = new InstallTask(packageName, AccTaskUtils.Operation.UNINSTALL, timeoutSeconds, callback);
		synchronized (accTasks) {
			accTasks.add(task);
		}
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (RuntimeException e) {
			endTask(task, 1);
			return false;
		}
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				endTask(task, 1);
			}
		}, timeoutSeconds * 1000L);
		return true;
	}

	/**
	 * Forgets the pending uninstalls; their callbacks are not called.
	 */
	public void taskCleanup() {
		synchronized (accTasks) {
			accTasks.clear();
		}
	}

	/**
	 * While an uninstall is pending, clicks the confirm button of the installer's window.
	 */
	public void onAccessibilityEvent(AccessibilityEvent event) {
		if (event == null || event.getPackageName() == null) {
			return;
		}
		synchronized (accTasks) {
			if (accTasks.isEmpty()) {
				return;
			}
		}
		if (!Arrays.asList(INSTALLER_PACKAGES).contains(event.getPackageName().toString())) {
			return;
		}
		AccessibilityNodeInfo source = event.getSource();
		if (source == null) {
			return;
		}
		for (String text : CONFIRM_TEXTS) {
			List<AccessibilityNodeInfo> nodes = source.findAccessibilityNodeInfosByText(text);
			if (nodes == null) {
				continue;
			}
			for (AccessibilityNodeInfo node : nodes) {
				if (node.isClickable() && node.isEnabled()) {
					LogHelper.logDebug("ADSDKManager", "click " + text);
					node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
					return;
				}
			}
		}
	}

	void onPackageRemoved(String packageName) {
		List<InstallTask> done = new ArrayList<InstallTask>();
		synchronized (accTasks) {
			for (InstallTask task : accTasks) {
				if (task.packageName.equals(packageName)) {
					task.accTask.broadcastReceived = true;
					done.add(task);
				}
			}
		}
		for (InstallTask task : done) {
			endTask(task, 0);
		}
	}

	private void endTask(InstallTask task, int result) {
		synchronized (accTasks) {
			if (!accTasks.remove(task)) {
				return;
			}
		}
		task.finish(result);
	}

	class PackageRemovedReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getData() != null && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
				onPackageRemoved(intent.getData().getSchemeSpecificPart());
			}
		}
	}
}
