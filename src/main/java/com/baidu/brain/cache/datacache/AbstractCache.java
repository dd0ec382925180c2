/*
 * Base for byte caches keyed by string, chained through next.
 */
package com.baidu.brain.cache.datacache;

public abstract class AbstractCache{
	
	protected AbstractCache next = null;
	
	public abstract boolean put(String key, byte[] data);
	public abstract byte[] get(String key);
	
}
