package com.baidu.mobileguardian.antispam.modules.markapi;

import java.util.Map;

/**
 * Declares a per-number count store, with an optional label when setting, removal by number, and a
 * full number-to-count map.
 */
public interface CountStore {
	
	int getCount(String number);
	
	void  setCount(String number, int count);
	
	void setCountWithLabel(String number, String label, int count);
	
	void removeCount(String number);
	
	Map<String, Integer> getCounts();

}
