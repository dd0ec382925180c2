/*
 * Event for one package being added, removed, replaced or changed, carrying the package name and
 * the broadcast's uid, which is -1 when the intent has no uid.
 */
package com.baidu.mobileguardian.common.appmanager;

import com.baidu.bairInject.Hack;

public class PackageEvent extends AppEvent {
	public String pkgName;
	public int uid;
	
	public PackageEvent() {
		// reference to bairInject's Hack class
		Class<Hack> hack = Hack.class;
	}
	
	/**
	 * Factory that AppManager uses so each dispatched package event is fully set up before it is
	 * posted.
	 */
	public static PackageEvent create(int type, String pkgName, int uid) {
		PackageEvent e =  new PackageEvent();
		e.type = type;
		e.pkgName = pkgName;
		e.uid = uid;
		return e;
	}
	
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("type: ").append(this.type);
		b.append(", pkgName: ").append(this.pkgName);
		b.append(", uid: ").append(this.uid);
		return b.toString();
	}
}
