/*
 * BaseSimManager variant whose hooks do nothing: initialize ignores the context, and
 * hasMultipleSims, applyFilter and matchesCode all return false. isActive passes each stored
 * subscription to applyFilter with LISTEN_NONE, empties the map and reports true.
 */
package com.baidu.mobileguardian.antispam.engine.telephony;

import android.content.Context;
import android.telephony.PhoneStateListener;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.engine.PhoneStateMonitor;
import com.baidu.mobileguardian.antispam.engine.b.BaseSimManager;

import java.util.HashMap;
import java.util.Map;

public class DefaultTelephonyHandler extends BaseSimManager {

	private Map<Integer, PhoneStateMonitor> calls = new HashMap<Integer, PhoneStateMonitor>();

	public DefaultTelephonyHandler() {
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void initialize(Context context) {
	}

	@Override
	public boolean hasMultipleSims() {
		return false;
	}

	@Override
	public boolean applyFilter(PhoneStateMonitor call, int onOff,
			int subscription) {
		return false;
	}

	@Override
	public boolean matchesCode(int command) {
		return false;
	}

	/**
	 * Since applyFilter here does nothing, the loop has no effect and only the clear changes
	 * state.
	 */
	@Override
	public boolean isActive() {
		for (Integer subscription : calls.keySet()) {
			applyFilter(calls.get(subscription),
					PhoneStateListener.LISTEN_NONE, subscription.intValue());
		}
		calls.clear();
		return true;
	}

}
