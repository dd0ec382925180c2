/*
 * Converts a ReportInfo into a map keyed by the integers 100 to 109 and passes it to the
 * CrashRecorder given at construction; a null recorder or report sends nothing.
 */
package com.baidu.bair.impl.svc.userknrl.report2;

import com.baidu.bairInject.Hack;

import java.util.HashMap;

/**
 * ReportSender
 */

public class ReportSender {

	private CrashRecorder recorder;
	public ReportSender(CrashRecorder recorder) {
		this.recorder = recorder;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public void send(ReportInfo reportInfo) {
		if (recorder != null && reportInfo != null) {
			HashMap<Integer, String> crashValues = new HashMap<Integer, String>();
			// The four device keys 100 to 103 appear only when deviceInfo is set. The remaining
			// keys are always added, even when their values are null.
			if (reportInfo.deviceInfo != null) {
				crashValues.put(100,
						reportInfo.deviceInfo.getCpuRate());
				crashValues.put(101,
						reportInfo.deviceInfo.getMemInfo());
				crashValues.put(102,
						reportInfo.deviceInfo.getDiskInfo());
				crashValues.put(103,
						reportInfo.deviceInfo.getOsInfo());
			}
			crashValues.put(104,
					reportInfo.appVersion);
			crashValues.put(105, reportInfo.channel);
			crashValues.put(106,
					reportInfo.osVersion);
			crashValues.put(107, reportInfo.model);
			crashValues.put(108,
					reportInfo.sessionId);
			// errorCode is stored as text, so 0 becomes "0".
			crashValues.put(109,
					String.valueOf(reportInfo.errorCode));

			recorder.record(crashValues);
		}
	}

}
