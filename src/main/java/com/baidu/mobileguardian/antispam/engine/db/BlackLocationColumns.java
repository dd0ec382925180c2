/*
 * Keeps the provider URI, columns and cursor indexes for the blacklocation table, whose location
 * text sits in a column called label: id at 0, label at 1.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

/**
 * <p>
 * 定义黑名单-归属地表列信息。
 * </p>
 * 
 * <h1>注意: 表列名、表列Index 不要私自更改为多个表相关信息,统一定义并修改仅需修改此文件。</h1>    
 * 
 */
public final class BlackLocationColumns {
	
	/**
	 * 表列URI。
	 */
	public static Uri blackLocationUri = Uri.withAppendedPath(
			AntiSpamProvider.ANTISPAM_URI,
			AntiSpamDbHelper.BlackLocation.TABLE_NAME);

	/**
	 * 表列存储内容与Index。
	 */
	public static final String[] projection = new String[] {
			"id",
			"label" };

	/**
	 * 表列存储内容索引。
	 */
	public static int idIndex = 0;
	public static int labelIndex = 1;
}
