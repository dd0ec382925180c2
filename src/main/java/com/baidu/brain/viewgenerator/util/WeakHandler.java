/*
 * Main-thread Handler that forwards each message to a MessageListener it holds only weakly, so
 * pending messages do not keep the listener reachable; once the listener is collected, messages
 * are dropped silently.
 */
package com.baidu.brain.viewgenerator.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

	private WeakReference listenerRef;

	@SuppressWarnings("unchecked")
	public WeakHandler(MessageListener listener) {
		super(Looper.getMainLooper());
		listenerRef = new WeakReference(listener);
	}

	@Override
	public void handleMessage(Message msg) {
		MessageListener l = (MessageListener) listenerRef.get();
		if (l != null) {
			l.onMessage(msg);
		}
	}
}
