/*
 * URI and a one-column projection for the whiteusedefinenumber path; section is read from cursor
 * index 0.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

public final class WhiteUseDefineNumberColumns {
	public static Uri uri = Uri.withAppendedPath(AntiSpamProvider.ANTISPAM_URI,
			AntiSpamProvider.WHITEUSEDEFINESECTION_TABLE);
	public static final String[] projection = { "section" };
	public static int sectionIndex = 0;
}
