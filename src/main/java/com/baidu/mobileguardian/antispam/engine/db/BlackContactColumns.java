/*
 * Keeps the provider URI, column names and cursor indexes for the blackcontact table in one place;
 * each index is that name's position in projection: id 0, number 1, name 2.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

/**
 * <p>
 * 定义黑名单-联系人表列信息。
 * </p>
 * 
 * <h1>注意: 表列名、表列Index 不要私自更改为多个表相关信息,统一定义并修改仅需修改此文件。</h1>    
 * 
 */
public final class BlackContactColumns {
	
	/**
	 * 表列URI。
	 */
	public static Uri blackContactUri = Uri.withAppendedPath(
			AntiSpamProvider.ANTISPAM_URI,
			AntiSpamDbHelper.BlackContact.TABLE_NAME);

	/**
	 * 表列存储内容与Index。
	 */
	public static final String[] projection = new String[] {
			"id",
			"number",
			"name" };

	/**
	 * 表列存储内容索引。
	 */
	public static int idIndex = 0;
	public static int numberIndex = 1;
	public static int nameIndex = 2;
}
