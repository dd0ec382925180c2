/*
 * Runnable that, when run on a looper thread, registers an IdleCallback on that thread's queue so
 * its handler gets one empty message at the next idle pass.
 */
package com.baidu.mobileguardian.antispam.modules.markapi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.bairInject.Hack;

final class IdlePostTask implements Runnable
{
	final Handler handler;
	
	IdlePostTask(Handler handler) {
		this.handler = handler;
		// keeps a reference to the injected Hack class
		Class<Hack> hack = Hack.class;
	}
	
	public void run() {
		Looper.myQueue().addIdleHandler(new IdleCallback(this));
	}
}
