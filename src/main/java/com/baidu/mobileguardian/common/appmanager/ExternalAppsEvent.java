/*
 * Event for apps on external storage becoming available or unavailable; it carries the changed
 * package names and uids exactly as the broadcast supplied them.
 */
package com.baidu.mobileguardian.common.appmanager;

import com.baidu.bairInject.Hack;

import java.util.Arrays;

public class ExternalAppsEvent extends AppEvent {
	/**
	 * True for the available action, false for the unavailable one.
	 */
	public boolean available;
	public String[] pkgNames;
	public int[] uids;
	
	public ExternalAppsEvent() {
		// reference to bairInject's Hack class
		Class<Hack> hack = Hack.class;
	}
		
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("type: ").append(this.type);
		b.append(", available: ").append(this.available);
		b.append(", pkgNames: ").append(Arrays.toString(this.pkgNames));
		b.append(", uid: ").append(Arrays.toString(this.uids));
		return b.toString();
	}
}
