/*
 * Process-wide sink for update result records. ModuleUpdater.completeModules passes its ReportInfo
 * to dispatch, which forwards it to the listener set by setDispatcher, or drops it when none is
 * set. Both methods synchronize on the instance, so a listener swap never interleaves with a
 * dispatch.
 */
package com.baidu.bair.impl.svc.update;

import com.baidu.bair.impl.svc.userknrl.report2.ReportInfo;
import com.baidu.bair.impl.svc.userknrl.report2.ReportListener;
import com.baidu.bairInject.Hack;

public class UpdateManager {
	/**
	 * Values written to ReportInfo.errorCode by ModuleUpdater.completeModules.
	 */
	public static int STATE_ALL = 0;// 成功，插件全更新
	public static int STATE_PARTIAL = 1;// 成功，部分插件更新
	public static int STATE_NONE = 2;// 成功，插件都无更新
	public static int STATE_FAILED = 3;

	private ReportListener dispatcher;

	public UpdateManager() {
		this.dispatcher = null;
		// 引用注入的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}

	public static UpdateManager getInstance() {
		return UpdateManagerHolder.instance;
	}

	public synchronized void setDispatcher(ReportListener listener) {
		this.dispatcher = listener;
	}

	public synchronized void dispatch(ReportInfo record) {
		if (this.dispatcher != null)
			this.dispatcher.onReport(record);
	}
}
