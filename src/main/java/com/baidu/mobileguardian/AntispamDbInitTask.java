/*
 * Runnable that initializes the antispam data helper singleton for the context it was given; the
 * constructor only stores the context, and the work happens when run is called.
 */
package com.baidu.mobileguardian;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;

final class AntispamDbInitTask implements Runnable {
	final Context context;
	
	AntispamDbInitTask(Context context) {
		this.context = context;
		// reference to the injected Hack class
		Class<Hack> c = Hack.class;
	}

    @Override
	public void run() {
		AntiSpamDataHelper.getInstance(context).initialize();
	}
}
