/*
 * Receives messages forwarded to it, as WeakHandler does for the listener it holds.
 */
package com.baidu.mobileguardian.antispam.modules.markapi;

import android.os.Message;

public interface MessageListener {
	
	void handleMessage(Message message);

}
