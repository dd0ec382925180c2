/*
 * Keeps a reference-counted registration of a connectivity broadcast receiver, plus a list of
 * listeners that the receiver notifies when the network type changes. The receiver is registered
 * only on the first init. It is unregistered, and all listeners are dropped, only when release
 * brings the count back to zero, so every init needs a matching release. ConnectivityReceiver
 * reads and writes the lock, networkType and listeners fields directly, always under that same
 * lock.
 */
package com.baidu.bair.impl.svc.userknrl.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.baidu.bair.ext.svc.connectivity.ConnectivityListener;
import com.baidu.bair.ext.svc.connectivity.ConnectivityListenerRegistry;
import com.baidu.bair.impl.base.util.Preconditions;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.monitors.NetworkUtils;
import com.baidu.bairInject.Hack;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectivityMonitor implements ConnectivityListenerRegistry {

	private Context context;

	Object lock = new Object();
	/**
	 * This holds the last type the receiver saw. It starts at 0, so the first broadcast with any
	 * other type notifies listeners.
	 */
	int networkType = 0;

	private AtomicInteger refCount = new AtomicInteger();
	List<ConnectivityListener> listeners = new LinkedList<ConnectivityListener>();
	private BroadcastReceiver receiver = new ConnectivityReceiver(this);

	public ConnectivityMonitor() {
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public boolean addListener(ConnectivityListener listener) {
		Preconditions.checkNotNull(listener);

		synchronized (lock) {
			// Duplicates are found with equals, so an equal listener is stored once and a second
			// add returns false.
			for (ConnectivityListener item : listeners) {
				if (item.equals(listener)) {
					return false;
				}
			}

			listeners.add(listener);
		}

		return true;
	}

	@Override
	public boolean removeListener(ConnectivityListener listener) {
		Preconditions.checkNotNull(listener);

		synchronized (lock) {
			return listeners.remove(listener);
		}
	}

	@Override
	public int getNetworkType() {
		// The type is read fresh on each call using the context saved by the first init; the field
		// stays null before that.
		return NetworkUtils.getNetworkType(context);
	}

	@Override
	public int init(Context context) {
		// 仅在第一次调用时注册广播
		if (refCount.getAndIncrement() == 0) {
			this.context = context;

			IntentFilter intentFilter = new IntentFilter(
					ConnectivityManager.CONNECTIVITY_ACTION);
			context.registerReceiver(receiver, intentFilter);
		}
		return 0;
	}

	@Override
	public void release() {
		if (refCount.decrementAndGet() == 0) {
			this.context.unregisterReceiver(receiver);

			synchronized (lock) {
				listeners.clear();
			}
		}
	}
}
