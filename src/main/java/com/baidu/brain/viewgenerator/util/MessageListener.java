/*
 * Callback interface that receives each Message a WeakHandler dispatches on the main thread.
 */
package com.baidu.brain.viewgenerator.util;

import android.os.Message;

public abstract interface MessageListener {

	public abstract void onMessage(Message msg);

}
