/*
 * Orders zip entries by name so that SignatureUtils reads signature files in a fixed order.
 */
package com.baidu.mobileguardian.common.appmanager;

import com.baidu.bairInject.Hack;

import java.util.Comparator;
import java.util.zip.ZipEntry;

final class ZipEntryNameComparator implements Comparator {
	ZipEntryNameComparator() {
		// reference to bairInject's Hack class
		Class<Hack> hack = Hack.class;
	}

	/**
	 * Raw Comparator entry point; it casts both arguments, so an object that is not a ZipEntry
	 * throws ClassCastException.
	 */
	public int compare(Object obj1, Object obj2) {
		return compare((ZipEntry) obj1, (ZipEntry) obj2);
	}
	
	public int compare(ZipEntry z1, ZipEntry z2) {
		return z1.getName().compareTo(z2.getName());
	}
}
