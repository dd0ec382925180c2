package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

/**
 * <p>
 * 定义星期表列信息。
 * </p>
 * 
 * <h1>
 * 注意: 表列名、表列Index 不要私自更改为多个表相关信息,统一定义并修改仅需修改此文件。
 * </h1>
 * 
 */
public final class BlockDayOfWeekColumns {

	/**
	 * 表列URI。
	 */
	public static Uri blockDayOfWeekUri = Uri.withAppendedPath(
			AntiSpamProvider.ANTISPAM_URI,
			AntiSpamDbHelper.BlockDayOfWeek.TABLE_NAME);

	/**
	 * 表列存储内容与Index。
	 */
	public static final String[] projection = new String[] { "day" };

	/**
	 * 表列存储内容索引。
	 */
	public static int dayIndex = 0;

}
