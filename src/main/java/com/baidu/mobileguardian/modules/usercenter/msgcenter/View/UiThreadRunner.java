/*
 * Lets the adapter post bitmap display work to the UI thread.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.View;

public interface UiThreadRunner {
	void doWorkOnUiThread(Runnable r);	
}
