package com.baidu.sw.adsdk.adcoreservice.alert;

import com.baidu.sw.adsdk.adcoreservice.ADCoreService;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Asks the core service to run its cloud control (message 2) a minute after start, then every
 * six hours, until stopped.
 */
public class AlertScheduler {
	private static final long FIRST_DELAY = 60 * 1000L;
	private static final long PERIOD = 6 * 60 * 60 * 1000L;

	private static AlertScheduler instance;
	private Timer timer;

	public static synchronized AlertScheduler getInstance() {
		if (instance == null) {
			instance = new AlertScheduler();
		}
		return instance;
	}

	public synchronized void start() {
		if (timer != null) {
			return;
		}
		timer = new Timer("AdAlertScheduler", true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				ADCoreService.postMessage(2, 0, 0, 0);
			}
		}, FIRST_DELAY, PERIOD);
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
