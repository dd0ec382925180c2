/*
 * Callback interface that receives a filled ReportInfo.
 */
package com.baidu.bair.impl.svc.userknrl.report2;

/**
 * ReportListener
 */

public interface ReportListener {
	public void onReport(ReportInfo reportInfo);
}
