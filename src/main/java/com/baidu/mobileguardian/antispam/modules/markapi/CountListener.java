package com.baidu.mobileguardian.antispam.modules.markapi;

/**
 * Callback that receives a count's previous and new value when that count changes.
 */
public interface CountListener {
	
	void onCountChanged(int oldCount, int newCount);
	
}
