package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

/**
 * 拦截电话表 (blockcall) 的列和 uri
 */
public final class NumberTable
{
	public static Uri uri;

	static {
		uri = Uri.withAppendedPath(AntiSpamProvider.ANTISPAM_URI,"blockcall");
	}

	public static final String[] columns = new String[] {
        "id", "number", "date", "location", "labelid",
    };

	public static final String[] projection = columns;

	/**
	 * These indexes mirror positions in columns, so reorder both together.
	 */
	public static int idIndex = 0;
	public static int numberIndex = 1;
	public static int timeIndex = 2;
	public static int labelIndex = 3;
	public static int typeIndex = 4;

}
