package com.baidu.bair.ext.svc;

import android.os.Handler;
import android.os.Message;

import com.baidu.bair.ext.common.cache.CacheCleaner;

class RemoteServiceHandler extends Handler {
	
	final RemoteBairService service;
	RemoteServiceHandler(RemoteBairService service) {
		// The no-argument Handler binds to the creating thread's looper.
		this.service = service;
	}
	
	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// what 1 is the cache-clean request. Other codes are ignored.
			CacheCleaner.clean(service.mContext);
			break;
		default:
			break;

		}
	}
}
