package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;
import android.provider.CallLog;

/**
 * <p>
 * 定义系统来电表数据列相关信息。
 * </p>
 * 
 * <p>
 * 注意: 表列名、表列Index 不要私自更改为多个表相关信息,统一定义并修改仅需修改此文件。
 * </p>
 * 
 */
public final class CallLogColumns {

	/**
	 * 表URI
	 */
	public static final Uri callLogUri = CallLog.Calls.CONTENT_URI;

	/**
	 * 表列
	 */
	public static final String[] projection = new String[] { 
		CallLog.Calls._ID,
		CallLog.Calls.CACHED_NAME,
		CallLog.Calls.NUMBER,
		CallLog.Calls.DATE,
		CallLog.Calls.DURATION,
		CallLog.Calls.TYPE};
}
