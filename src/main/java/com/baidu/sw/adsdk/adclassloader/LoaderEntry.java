/*
 * Groups one DexClassLoader with the dex path it was built from, kept in name, and the class
 * instances created through it. That list starts empty and is filled by ADClassLoader.
 */
package com.baidu.sw.adsdk.adclassloader;

import dalvik.system.DexClassLoader;

import java.util.LinkedList;

class LoaderEntry {
	final ADClassLoader owner;
	public String name;
	public DexClassLoader classLoader;
	public LinkedList<ClassEntry> objects;

	// ~ Constructors
	// ===============================================================================================
	public LoaderEntry(ADClassLoader owner, String name, DexClassLoader classLoader) {
		this.owner = owner;
		this.name = name;
		this.classLoader = classLoader;
		this.objects = new LinkedList<ClassEntry>();
	}
}
