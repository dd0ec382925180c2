/*
 * Callbacks for the start, interruption and end of an automation run.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility;

public interface OperationStateListener {
	public void onEventStart();
	public void onEventInterrupt();
	public void onEventEnd();
}
