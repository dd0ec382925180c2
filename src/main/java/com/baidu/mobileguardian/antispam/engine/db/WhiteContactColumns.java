/*
 * Constants for reading the provider's whitecontact path: its URI, a projection of id, number and
 * name, and each column's cursor index (0, 1, 2), which must follow the projection order.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

public final class WhiteContactColumns {
	public static Uri uri = Uri.withAppendedPath(AntiSpamProvider.ANTISPAM_URI,
			AntiSpamProvider.WHITECONTACT_TABLE);
	public static final String[] projection = { "id", "number", "name" };
	public static int idIndex = 0;
	public static int numberIndex = 1;
	public static int nameIndex = 2;

}
