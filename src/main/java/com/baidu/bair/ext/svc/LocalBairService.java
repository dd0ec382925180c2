package com.baidu.bair.ext.svc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.bair.impl.svc.BairServiceImpl;
import com.baidu.bair.impl.svc.cache.BpcManager;

public class LocalBairService extends Service {
	Context mContext;
	private Handler handler;

	@Override
	public IBinder onBind(Intent intent) {
		// mContext is set in onCreate, which runs before onBind.
		return BairServiceImpl.getInstance(mContext);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();
		handler = new LocalServiceHandler(this);
		// Messages with what 1 posted to this handler clear the cache.
		BpcManager.getInstance().setHandler(handler);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Sticky: the system restarts the service after it is killed, possibly with a null intent.
		return START_STICKY;
	}
}
