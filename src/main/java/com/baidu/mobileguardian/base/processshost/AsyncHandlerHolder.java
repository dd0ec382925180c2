/*
 * Lazily creates one shared background thread with a Handler on its looper, so callers can post
 * delayed work off their own thread.
 */
package com.baidu.mobileguardian.base.processshost;

import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.bairInject.Hack;

public class AsyncHandlerHolder {

	private static volatile AsyncHandlerHolder instance;

	private AsyncHandlerHolder() {
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * This initializer and the block below run in order before the constructor body, so the thread
	 * is started before its looper is read. handler has no initializer, so the block's assignment
	 * stays.
	 */
	private HandlerThread thread = new HandlerThread("MPAsyncHandler");
	{
		thread.start();
		handler = new Handler(thread.getLooper());
	}
	private Handler handler;

	public static AsyncHandlerHolder getInstance() {
		if (instance == null) {
			synchronized (AsyncHandlerHolder.class) {
				if (instance == null) {
					instance = new AsyncHandlerHolder();
				}
			}
		}
		return instance;
	}

	public void postDelayed(Runnable runnable, long delay) {
		handler.postDelayed(runnable, delay);
	}
}
