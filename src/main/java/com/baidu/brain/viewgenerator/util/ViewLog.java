/*
 * Sends tagged debug and error messages to the tracker, which is fetched from BairFacade on every
 * call.
 */
package com.baidu.brain.viewgenerator.util;

import com.baidu.bair.ext.svc.BairFacade;

public class ViewLog {
	/**
	 * Public and non-final, so reassigning it changes the tag of all later messages.
	 */
	static public String TAG = "viewgenerator:";

	static public void logError(String msg) {
		BairFacade.getInstance().getTracker().error(TAG, msg);
	}

	static public void logDebug(String msg) {
		BairFacade.getInstance().getTracker().debug(TAG, msg);
	}

}
