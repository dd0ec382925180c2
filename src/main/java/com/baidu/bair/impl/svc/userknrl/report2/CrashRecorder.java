package com.baidu.bair.impl.svc.userknrl.report2;

import java.util.HashMap;

/**
 * 接收 ReportSender 整理好的键值
 */
public interface CrashRecorder {
	void record(HashMap<Integer, String> values);
}
