/*
 * Mutable tally for one statistics code, owned by StatReporter, which increments count under its
 * lock and resets it to zero in snapshot.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import com.baidu.bairInject.Hack;

class Counter {
	final StatReporter owner;
	public long count;

	public Counter(StatReporter owner, long value) {
		this.owner = owner;
		this.count = value;
		// 引用注入的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}
}
