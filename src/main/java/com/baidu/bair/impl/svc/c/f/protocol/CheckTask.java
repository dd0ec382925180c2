/*
 * Runnable posted on the updater's handler; each run triggers one update check by calling doCheck
 * on the owning ModuleUpdater.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import com.baidu.bairInject.Hack;

class CheckTask implements Runnable {
	final ModuleUpdater updater;

	CheckTask(ModuleUpdater updater) {
		this.updater = updater;
		// 引用注入的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void run() {
		updater.doCheck();
	}
}
