/*
 * Background loop for a HybridCache that asks both tiers to evict at once and then every three
 * hours. Whenever at least one tier evicted, it reports the outcome to StatReporter.
 */
package com.baidu.brain.cache.datacache;

import com.baidu.brain.common.StatReporter;

class StatsReporter implements Runnable {
	private static final long REPORT_INTERVAL_MILLIS = 3 * 3600L * 1000L;
	final HybridCache owner;
	
	StatsReporter(HybridCache cache) {
		owner = cache;
	}

	@Override
	public void run() {
		while (true) {
			// Holding the class lock keeps eviction from interleaving with get and put.
			synchronized(HybridCache.class) {
				boolean e1 = owner.memoryCache.evict();
				boolean e2 = owner.diskCache.evict();
				// bit 1: memory cache evicted, bit 2: disk cache evicted
				int data = 0;
				
				if (e1) {
					data += 1;
				}
				if (e2) {
					data += 2;
				}
				
				if (data != 0) {
					StatReporter.getInstance().reportInt(924, 924003, data);
				}
				
			}

			try {
				Thread.sleep(REPORT_INTERVAL_MILLIS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
