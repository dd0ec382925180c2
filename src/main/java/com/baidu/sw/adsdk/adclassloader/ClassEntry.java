/*
 * Pairs a loaded class name with the single instance created from it and the ADClassLoader that
 * made it.
 */
package com.baidu.sw.adsdk.adclassloader;

class ClassEntry {
	final ADClassLoader owner;
	public String className;
	public Object instance;

	// ~ Constructors
	// ===============================================================================================	
	public ClassEntry(ADClassLoader owner, String className, Object instance) {
		this.owner = owner;
		this.className = className;
		this.instance = instance;
	}
}
