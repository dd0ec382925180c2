/*
 * Runnable that scheduleReconnect posts to the shared background handler after 1000 ms. Running it
 * calls connect, which does nothing if the client is already bound or still connecting.
 */
package com.baidu.mobileguardian.base.processshost;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class ReconnectTask implements Runnable {
	final MainProcessServiceClient client;

	ReconnectTask(MainProcessServiceClient client) {
		this.client = client;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void run() {
		LogUtils2.logDebug("MPServiceClient", "delayed reconnect fires...");
		client.connect();
	}

}
