/*
 * Scan view callbacks: bind a scan event, and react to calls starting and ending.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import com.baidu.mobileguardian.modules.realtimescan.presenter.ScanEvent;

public interface ScanViewCallback {
	void bindResult(ScanEvent event);

	void onCallStarted();

	void onCallEnded();
}
