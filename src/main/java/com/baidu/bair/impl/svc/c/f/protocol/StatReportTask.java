/*
 * Quality record carrying the updater's counters, keyed by numeric code with the counts as decimal
 * strings.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import com.baidu.bair.impl.svc.quality.Record;
import com.baidu.bairInject.Hack;

import java.util.Iterator;

class StatReportTask extends Record {
	final StatReporter owner;

	/**
	 * Adds the counts of another record with id 10 into this one, for keys both records share.
	 * Keys found only in the other record are dropped, and other records are refused with false.
	 * Example: this 4100=2 and other 4100=3, 7000=1 give 4100=5.
	 */
	@Override
	public boolean mergeWith(Record second) {
		boolean merged = false;
		if (second != null && second.id == 10) {
			Iterator<Integer> iter = second.values.keySet().iterator();
			while (iter.hasNext()) {
				int key = iter.next();
				String value = this.values.get(key);
				if (value != null) {
					value = String.valueOf(Long.valueOf(value).longValue() + Long.valueOf(second.values.get(key)));
					this.values.put(key, value);
				}
			}

			merged = true;
		}

		return merged;
	}

	public StatReportTask(StatReporter owner, int tag, int secondaryTag) {
		super(tag, secondaryTag);
		this.owner = owner;
		// 引用注入的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}
}
