/*
 * Counts update events by string code and sends them as quality records. Callers use the static
 * count with one of the code constants, and increment creates or bumps a Counter under lock.
 * pushQualityData copies every counter into a StatReportTask and hands it to RecordDispatcher. The
 * snapshot resets counts to zero but keeps the keys, so each push carries the counts since the
 * previous push, including zeros.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import com.baidu.bair.impl.svc.quality.RecordDispatcher;
import com.baidu.bairInject.Hack;

import java.util.HashMap;

public class StatReporter {
	private Object lock;
	private HashMap<String, Counter> counters;

	/**
	 * 状态码
	 * 
	 */
	// 开始
	public static final String UPATE_COUNT_SF_PLUS = "1000";

	// RPC
	public static final String UPATE_COUNT_RC_RPC = "4000";
	public static final String UPATE_COUNT_RC_SUB_SUCCESS = "4100";
	public static final String UPATE_COUNT_RC_SUB_FAILE = "4200";
	public static final String UPATE_COUNT_RC_SUB_CANEL = "4300";

	// 下载
	public static final String UPDATE_COUNT_DOWN_LOAD = "7000";
	public static final String UPDATE_COUNT_DOWN_LOAD_SUB_ADD_IFO = "7001";
	public static final String UPDATE_COUNT_DOWN_LOAD_SUB_ADD_DATA = "7002";

	public static final String UPDATE_COUNT_DOWN_LOAD_SUB_LIS_SUCESS = "7100";
	public static final String UPDATE_COUNT_DOWN_LOAD_SUB_LIS_FAIL = "7200";
	public static final String UPDATE_COUNT_DOWN_LOAD_SUB_LIS_BAD = "7201";
	public static final String UPDATE_COUNT_DOWN_LOAD_SUB_LIS_CANEL = "7300";

	public static final String UPDATE_COUNT_DOWN_LOAD_SUB_NO_DOWN = "7400";

	// 协议解析结果
	public static final String UPATE_COUNT_SF_PLUS_SUB_SUCCESS = "5100";
	public static final String UPATE_COUNT_SF_PLUS_SUB_FAILE_EXIST = "5200";
	public static final String UPATE_COUNT_SF_PLUS_SUB_FAILE_WRITE = "5300";
	public static final String UPDATE_COUNT_SF_PLUS_SUB_FAILE_DECRYPT = "5400";
	public static final String UPATE_COUNT_SF_PLUS_SUB_NO_UPDATE = "5500";

	// 结束
	public static final String UPATE_COUNT_SF_END = "8000";

	public StatReporter() {
		lock = new Object();
		counters = new HashMap<String, Counter>();
		// 引用注入的 Hack 类
		Class<Hack> hackClass = Hack.class;
	}

	public static StatReporter getInstance() {
		return StatHolder.instance;
	}

	/**
	 * A null tag is ignored, and a new tag starts at 1.
	 */
	private void increment(String tagId) {
		synchronized (lock) {
			if (tagId != null) {
				Counter counter = counters.get(tagId);
				if (counter != null) {
					counter.count++;
				} else {
					counters.put(tagId, new Counter(this, 1));
				}
			}
		}

	}

	public static void count(String tagId) {
		StatReporter counter = StatReporter.getInstance();
		counter.increment(tagId);
	}

	/**
	 * Integer.valueOf throws NumberFormatException for a key that is not a number, so every code
	 * passed to count must be a digit string like the constants above.
	 */
	public HashMap<Integer, String> snapshot() {
		synchronized (lock) {
			HashMap<Integer, String> countCopy = new HashMap<Integer, String>();
			for (String key : counters.keySet()) {
				Counter counter = counters.get(key);
				countCopy.put(Integer.valueOf(key), String.valueOf(counter.count));
				counter.count = 0;
			}

			return countCopy;
		}
	}

	private void reportStats() {

		StatReportTask record = new StatReportTask(this, 10, 2);

		record.values = snapshot();

		RecordDispatcher.getInstance().dispatch(record);
	}

	public static void pushQualityData() {
		UpdateLog.info("push quality data");
		getInstance().reportStats();
	}
}
