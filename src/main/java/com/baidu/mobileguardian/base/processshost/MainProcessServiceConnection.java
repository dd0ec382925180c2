package com.baidu.mobileguardian.base.processshost;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.mobileguardian.common.utils.LogUtils2;

/**
 * Hands the bound MainProcessService to the client; on a disconnect the client drops it and
 * binds again later.
 */
class MainProcessServiceConnection implements ServiceConnection {
	final MainProcessServiceClient client;

	MainProcessServiceConnection(MainProcessServiceClient client) {
		this.client = client;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		LogUtils2.logDebug("MPServiceClient", "service connected: " + name);
		client.service = MainProcessServiceStub.asInterface(service);
		client.connecting.set(false);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		LogUtils2.logDebug("MPServiceClient", "service disconnected: " + name);
		client.service = null;
		client.scheduleReconnect();
	}
}
