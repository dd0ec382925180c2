/*
 * Delivers a decoded bitmap to its view on the looper the handler is built with. A
 * CacheLoadListener posts MSG_IMAGE_LOADED, and handleMessage, running on that looper, sets the
 * request's bitmap into the view only while the view is still held and the request is not
 * cancelled. Otherwise it logs which case stopped it. In both cases the request is then released
 * from the loader.
 */
package com.baidu.brain.cachecontroller.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cachecontroller.CacheLogger;

public class CacheLoadHandler extends Handler {
	static final int MSG_IMAGE_LOADED = 1;

	final CacheLoadListener listener;

	public CacheLoadHandler(CacheLoadListener loadListener, Looper looper) {
		super(looper);
		listener = loadListener;
		// keeps a reference to the injection Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_IMAGE_LOADED:
				CacheLogger.info("CacheLoadListener", "receive image load suc msg");
				// The view is held weakly, so it may have been collected between posting and
				// handling.
				if (!listener.task.getImageAware().isViewCollected()
						&& !listener.task.isCancelled()) {
					CacheLogger.info("CacheLoadListener", "do image load suc msg");
					listener.task.getImageAware().setBitmap(listener.task.getBitmap());
				} else if (listener.task.isCancelled()) {
					CacheLogger.info("CacheLoadListener", "image load has cancelled when set image into view");
				} else if (listener.task.getBitmap() == null) {
					CacheLogger.info("CacheLoadListener", "bitmap has been collected");
				} else {
					CacheLogger.info("CacheLoadListener", "unknown error");
				}
				// Runs on every path of this message, so a delivered or abandoned request is
				// removed from ImageLoader.
				listener.release();
				break;

			default:
				CacheLogger.warn("CacheLoadListener", "handle msg error");
				break;
		}
		super.handleMessage(msg);
	}
}
