package com.baidu.sw.adsdk.adcoreservice;

import android.app.Service;
import android.content.Intent;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.baidu.sw.adsdk.adbasic.log.LogHelper;
import com.baidu.sw.adsdk.task.CloudQueryTask;
import com.baidu.sw.adsdk.task.TaskBase;
import com.baidu.sw.adsdk.task.TaskDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ad core service shared by the apps that carry the SDK: one runs, the others bind to it.
 * It answers "PackageName" on the local socket named after this class, keeps the apps'
 * notification callbacks, and runs the cloud control tasks.
 */
public class ADCoreService extends Service {
	public static final String SOCKET_NAME = "com.baidu.sw.adsdk.adcoreservice.ADCoreService";

	/**
	 * Sent to the registered apps by onStatusDetail with the comma-joined package names.
	 */
	public static final int STATUS_NOTIFY_LIST = 1;

	private static ServiceHandler sHandler;

	volatile boolean mServiceNeedQuit = false;
	final List<NotifyEntry> mNotifyList = new ArrayList<NotifyEntry>();
	LocalServerSocket mServerSocket;
	volatile boolean mQuitThread = false;

	/**
	 * Posts to the service's handler; delay is in seconds. Dropped when no service runs.
	 */
	public static void postMessage(int what, int arg1, int arg2, int delay) {
		ServiceHandler handler = sHandler;
		if (handler != null) {
			handler.sendMessageDelayed(handler.obtainMessage(what, arg1, arg2), delay * 1000L);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		sHandler = new ServiceHandler(this);
		try {
			mServerSocket = new LocalServerSocket(SOCKET_NAME);
			new Thread(new SocketAcceptLoop(this), "ADCoreServiceSocket").start();
		} catch (IOException e) {
			LogHelper.logError("ADCoreService", "cannot open local socket: " + e);
		}
		AdCoreManager.getInstance().start(getApplicationContext());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new ADCoreServiceImpl(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		closeSocketServer();
		if (!mServiceNeedQuit) {
			mServiceNeedQuit = true;
			AdCoreManager.getInstance().stop();
		}
		sHandler = null;
		super.onDestroy();
	}

	/**
	 * Ends the accept loop: the flag is set, a connection wakes accept(), then the socket closes.
	 */
	void closeSocketServer() {
		LocalServerSocket server = mServerSocket;
		if (server == null) {
			return;
		}
		mServerSocket = null;
		mQuitThread = true;
		LocalSocket wake = new LocalSocket();
		try {
			wake.connect(new LocalSocketAddress(SOCKET_NAME));
			wake.close();
		} catch (IOException e) {
		}
		try {
			server.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Tells every registered app the reason (0 stop, 1 replace or update), then stops.
	 */
	void stopServiceInternal(int reason) {
		synchronized (mNotifyList) {
			for (NotifyEntry entry : mNotifyList) {
				try {
					entry.callback.onStatusChanged(reason);
				} catch (RemoteException e) {
				}
			}
			mNotifyList.clear();
		}
		AdCoreManager.getInstance().stop();
		stopSelf();
	}

	/**
	 * Drops the apps that are gone and sends the others the list of registered packages.
	 */
	void updateNotifyList() {
		synchronized (mNotifyList) {
			StringBuilder names = new StringBuilder();
			for (NotifyEntry entry : mNotifyList) {
				if (names.length() > 0) {
					names.append(',');
				}
				names.append(entry.packageName);
			}
			Iterator<NotifyEntry> it = mNotifyList.iterator();
			while (it.hasNext()) {
				NotifyEntry entry = it.next();
				try {
					entry.callback.onStatusDetail(STATUS_NOTIFY_LIST, names.toString());
				} catch (RemoteException e) {
					LogHelper.logWarn("ADCoreService", "drop " + entry.packageName);
					it.remove();
				}
			}
		}
	}

	/**
	 * Message 3: runs the task it carries, or a forced cloud query.
	 */
	void processCloudControl(Message msg) {
		TaskBase task;
		if (msg.obj instanceof TaskBase) {
			task = (TaskBase) msg.obj;
		} else {
			task = new CloudQueryTask(true);
			((CloudQueryTask) task).setQueryClient(com.baidu.sw.adsdk.adbasic.cloud.BasicPriorityQueue.getInstance());
		}
		TaskDispatcher.getInstance().addTask(task);
	}
}
