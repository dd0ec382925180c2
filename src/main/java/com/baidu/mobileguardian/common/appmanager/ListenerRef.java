/*
 * Registry entry that holds a listener weakly, so registering does not keep it alive, plus a flag
 * removeListener sets to stop dispatches already in progress.
 */
package com.baidu.mobileguardian.common.appmanager;

import com.baidu.bairInject.Hack;

import java.lang.ref.WeakReference;

class ListenerRef {
	String className;
	WeakReference<AppChangeListener> listenerRef;
	boolean removed = false;
	
	ListenerRef(AppChangeListener listener) {
		this.className = listener.getClass().getName();
		this.listenerRef = new WeakReference<AppChangeListener>(listener);
		// reference to bairInject's Hack class
		Class<Hack> hack = Hack.class;
	}
}
