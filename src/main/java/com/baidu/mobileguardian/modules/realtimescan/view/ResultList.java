/*
 * The dialog's queue of risk items. Each method locks the ResultList instance, and callers treat
 * index 0 as the current item.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.List;

class ResultList {
	final RiskDialog owner;

	List<ScanResult2> items;

	ResultList(RiskDialog riskDialog) {
		owner = riskDialog;
		items = new ArrayList<ScanResult2>();
		Class<Hack> hack = Hack.class;
	}

	public synchronized int size() {
		return items.size();
	}

	public synchronized boolean isEmpty() {
		return items.isEmpty();
	}

	/**
	 * On an empty list this returns null instead of throwing, but a non-empty list still throws
	 * for an index out of range.
	 */
	public synchronized ScanResult2 get(int i) {
		if (items.size() > 0) {
			return items.get(i);
		}
		return null;
	}

	public synchronized ScanResult2 remove(int i) {
		if (items.size() > 0) {
			return items.remove(i);
		}
		return null;
	}

	/**
	 * Rejects an item whose entry raw data equals that of one already queued and returns false.
	 * For example, the same event added twice is kept only once.
	 */
	public synchronized boolean add(ScanResult2 item) {
		for (int i = 0; i < items.size(); ++i) {
			if (item.entry.getRawData().equals(items.get(i).entry.getRawData())) {
				return false;
			}
		}
		return items.add(item);
	}

	synchronized ScanResult2 removeByType(int i) {
		for (int j = items.size() - 1; j > 0; --j) { // the first item is never removed here
			if (i == items.get(j).entry.getEventType()) {
				items.remove(j);
			}
		}
		return null;
	}

	synchronized void clear() {
		items.clear();
	}
}
