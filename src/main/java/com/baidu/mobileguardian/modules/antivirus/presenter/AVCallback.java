/*
 * Base type for risk-change callbacks that AVManagerClient keeps, adding nothing to
 * RiskChangeListenerStub.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

public abstract class AVCallback extends RiskChangeListenerStub {
 	public AVCallback() {
		super () ;
	}

}
