/*
 * Display data for one queued risk: the button texts for idle, success and failure, a failure
 * colour resource, and the ScanEvent whose raw data and type other classes match on.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import android.graphics.drawable.Drawable;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.realtimescan.presenter.ScanEvent;

class ScanResult2 {

	public int failColor = 2131689575;
	public String failText;
	public String idleText;
	public String successText;
	Drawable icon;
	String title;
	String summary;
	String detail;
	String extra;
	int count;
	int level;
	ScanEvent entry;

	final RiskDialog owner;

	ScanResult2(RiskDialog riskDialog) {
		owner = riskDialog;
		Class<Hack> hack = Hack.class;
	}
}
