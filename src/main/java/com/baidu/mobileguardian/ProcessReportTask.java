/*
 * Runnable that, when run, sends an intent with the OPT_PROCESS_REPORT action to
 * CommonIntentService using the context given at construction, the same service the app-start task
 * targets with a different action.
 */
package com.baidu.mobileguardian;

import android.content.Context;
import android.content.Intent;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.service.CommonIntentService;

final class ProcessReportTask implements Runnable {
	final Context context;
	
	ProcessReportTask(Context context) {
		this.context = context;
		// reference to the injected Hack class
		Class<Hack> c = Hack.class;
	}

    @Override
	public void run() {
		Intent intent = new Intent(context, CommonIntentService.class);
		intent.setAction("com.baidu.mobileguardian.action.OPT_PROCESS_REPORT");
		context.startService(intent);
	}
}
