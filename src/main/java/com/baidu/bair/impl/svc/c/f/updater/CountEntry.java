/*
 * Mutable tally for one event id in StatsCounter's map; StatsCounter changes count while holding
 * its lock.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import com.baidu.bairInject.Hack;

/**
 * 计数记录
 */
class CountEntry{
	final StatsCounter owner;

	public long count;
	
	public CountEntry(StatsCounter owner, long count) {
		this.owner = owner;
		this.count = count;
		// references the injected Hack class
		Class<Hack> hack = Hack.class;
	}
}
