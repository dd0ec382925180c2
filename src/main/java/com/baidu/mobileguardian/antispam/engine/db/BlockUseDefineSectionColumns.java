package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

/**
 * <p>
 * 定义自定义拦截功能-电话号段表列信息。
 * </p>
 * 
 * <p>
 * 注意: 表列名、表列Index 不要私自更改为多个表相关信息,统一定义并修改仅需修改此文件。
 * </p>
 * 
 */
public final class BlockUseDefineSectionColumns {
	
	/**
	 * 表URI
	 */
	public static Uri blockUseDefineSectionUri = Uri.withAppendedPath(
			AntiSpamProvider.ANTISPAM_URI,
			AntiSpamDbHelper.BlockUseDefineSection.TABLE_NAME);

	/**
	 * 表列
	 */
	public static final String[] projection = new String[] { "section" };

	/**
	 * 表列Index
	 */
	public static int sectionIndex = 0;
}
