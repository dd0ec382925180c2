/*
 * Picks the call-monitoring engines and wires them up, and can tear them down again for a restart.
 * On SDKs at or above DualSimManager.minSdkVersion, start tries one DualSimManager; on older SDKs
 * it tries MsimTelephonyHandler and DefaultTelephonyHandler. If none of them reports multiple
 * SIMs, it falls back to a SingleSimPhoneManager. Each kept engine gets PhoneStateMonitor filters
 * bound to its own PhoneCallHandler, and then the ReceiverRegistry is initialised. stop releases
 * the registry and the label manager, empties the engine list and clears started so that start can
 * run again.
 */
package com.baidu.mobileguardian.antispam.controller;

import android.content.Context;

import com.baidu.mobileguardian.antispam.engine.AntispamFilter;
import com.baidu.mobileguardian.antispam.engine.PhoneCallStateReceiver;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.PhoneStateMonitor;
import com.baidu.mobileguardian.antispam.engine.SingleSimPhoneManager;
import com.baidu.mobileguardian.antispam.engine.b.BaseSimManager;
import com.baidu.mobileguardian.antispam.engine.b.DualSimManager;
import com.baidu.mobileguardian.antispam.engine.telephony.DefaultTelephonyHandler;
import com.baidu.mobileguardian.antispam.engine.telephony.MsimTelephonyHandler;

import java.util.ArrayList;
import java.util.List;

public class CallListenerManager {

	/**
	 * Holds the engines kept by start; stop empties it.
	 */
	List<AntispamFilter> engines;
	/**
	 * Makes repeated start calls no-ops until stop resets it.
	 */
	boolean started;
	public CallListenerManager () {
		engines = new ArrayList<AntispamFilter>();
		started = false;
	}
	public boolean start(Context context) {
		// Becomes true once any multi-SIM engine has been attached. While it stays false, the
		// single-SIM fallback below runs.
		boolean specReceiver = false;
		boolean hasReceiver = true;
		if (!started) {
			if (android.os.Build.VERSION.SDK_INT >= DualSimManager.minSdkVersion) {
				DualSimManager engine = new DualSimManager();
				engine.initialize(context);
				if (engine.hasMultipleSims()) {
					specReceiver = true;
					hasReceiver = true;
					// One handler serves both monitors of this engine, so the allow and block
					// paths share its timestamps and call details.
					PhoneCallHandler handler = new PhoneCallHandler(context, engine);
					engine.applyFilter(new PhoneStateMonitor(handler, AntispamFilter.CODE_ALLOW), 32, AntispamFilter.CODE_ALLOW);
					engine.applyFilter(new PhoneStateMonitor(handler, AntispamFilter.CODE_BLOCK), 32, AntispamFilter.CODE_BLOCK);
					engines.add(engine);
				} else {
					hasReceiver = false;
				}
			} else {
				// use old handler to handle MSIM phone.
				List<BaseSimManager> engineList = new ArrayList<BaseSimManager>();
				engineList.add(new MsimTelephonyHandler());
				engineList.add(new DefaultTelephonyHandler());
				// In this branch the flag starts false and only a handler that reports multiple
				// SIMs sets it back. Both handlers are probed, so both can be kept if both report
				// multiple SIMs.
				hasReceiver = false;
				for (BaseSimManager engine : engineList) {
					engine.initialize(context);
					if (engine.hasMultipleSims()) {
						specReceiver = true;
						hasReceiver = true;
						PhoneCallHandler handler = new PhoneCallHandler(context, engine);
						engine.applyFilter(new PhoneStateMonitor(handler, AntispamFilter.CODE_ALLOW), 32, AntispamFilter.CODE_ALLOW);
						engine.applyFilter(new PhoneStateMonitor(handler, AntispamFilter.CODE_BLOCK), 32, AntispamFilter.CODE_BLOCK);
						engines.add(engine);
					}
				}
			}

			// The fallback guarantees that at least one engine is attached whenever no multi-SIM
			// engine was found.
			if (!specReceiver) {
				SingleSimPhoneManager defaultEngine =  new SingleSimPhoneManager();
				defaultEngine.init(context);
				PhoneCallHandler handler = new PhoneCallHandler(context, defaultEngine);
				defaultEngine.applyFilter(new PhoneStateMonitor(handler, AntispamFilter.CODE_UNKNOWN), 32, AntispamFilter.CODE_UNKNOWN);
				engines.add(defaultEngine);
				hasReceiver = true;
			}
			ReceiverRegistry.getInstance(context).init();
			started = true;
		}
		
		// Checked case by case, every path leaves hasReceiver true, including a repeated call
		// after start, because the flag is initialised to true.
		return hasReceiver;
	}

	public boolean stop() {
		for (AntispamFilter engine : engines) {
			engine.isActive();
		}
		// its monitors are the receiver's only callbacks; left there, a restart doubles every call
		PhoneCallStateReceiver.callbacks.clear();
		ReceiverRegistry.getInstance(null).uninit();
		PhoneLabelManager.getInstance(null).stop();

		engines.clear();
		started = false;
		// Returns false on every call.
		return false;
	}
}
