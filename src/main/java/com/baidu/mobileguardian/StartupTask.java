/*
 * Background startup step for the welcome screen: doInBackground delegates to runStartup, which
 * triggers the app's delayed service initialization and then either creates the TapAcc shortcut or
 * pads the work to about one second. onPostExecute runs finishStartup on the main thread, which
 * acts on the welcome activity only if it still exists and is not on its first start-up.
 */
package com.baidu.mobileguardian;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.modules.onekeyacc.TapAccHelper;

import java.lang.ref.WeakReference;

public class StartupTask extends AsyncTask<Boolean, String, Void> {
	/**
	 * Weak so that a running task does not keep a destroyed WelcomeActivity alive; finishStartup
	 * returns early once the reference is cleared.
	 */
	private WeakReference<WelcomeActivity> activityRef;

    public StartupTask(WelcomeActivity activity) {
        activityRef = new WeakReference<WelcomeActivity>(activity);
        // reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }
    
	@Override
	protected Void doInBackground(Boolean... params) {
		return runStartup(params);
	}

	protected Void runStartup(Boolean... params) {
		long startTime = System.currentTimeMillis();
        // execute must pass at least one argument: an empty array throws
        // ArrayIndexOutOfBoundsException, and a null Boolean throws NullPointerException on
        // unboxing.
        boolean isAlreadyInit = params[0];
        MobileGuardianApp.initDelayedServices();
        if (isAlreadyInit) {
            Context appCxt = ApplicationUtils.getApplicationContext();
            TapAccHelper.createShortcut(appCxt);
        } else {
            // Elapsed time covers only initDelayedServices; e.g. 300 ms elapsed gives a 700 ms
            // sleep, while 0 ms or 1000 ms and above skip the sleep entirely.
            long invokeTime = System.currentTimeMillis() - startTime;
            if (invokeTime > 0 && invokeTime < 1000) {
                try {
                    Thread.sleep(1000 - invokeTime);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the delay short; the stack trace is printed and the
                    // task still returns normally.
                    e.printStackTrace();
                }
            }
        }
		return null;
    }

	@Override
	protected void onPostExecute(Void result) {
		finishStartup(result);
	}

	protected void finishStartup(Void result) {
		super.onPostExecute(result);
        WelcomeActivity activity = activityRef.get();
        if (activity == null) {
        	return;
        }
        // On a first start-up the welcome activity stays open; otherwise it is finished, with
        // MainActivity launched first unless mIsBack is set.
        if (!activity.mFirstStartUp) {
            if (!activity.mIsBack) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        }
    }
}
