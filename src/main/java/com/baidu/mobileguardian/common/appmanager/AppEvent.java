/*
 * Base event that carries only an integer type code, normally one of the constants below;
 * subclasses add details about one package or about external storage.
 */
package com.baidu.mobileguardian.common.appmanager;

import com.baidu.bairInject.Hack;

public class AppEvent {
	public static final int PKG_ADDED = 2;
	public static final int PKG_REMOVED = 3;
	public static final int PKG_REPLACED = 4;
	public static final int PKG_CHANGED = 5;
	public static final int EXTERNAL_APPS_CHANGED = 6;
	
	public int type;
	
	public AppEvent() {
		// reference to bairInject's Hack class
		Class<Hack> hack = Hack.class;
	}
	
	public String toString() {
		return "type: " + type;
	}
}
