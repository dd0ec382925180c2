/*
 * Declares the provider URI and the two label columns for self-marked rows, with index fields
 * equal to each column's position in columns.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

public final class SelfMarks 
{
	public static Uri uri;
	
	static {
		uri = Uri.withAppendedPath(AntiSpamProvider.ANTISPAM_URI,"selfmarks");
	}


	public static final String[] columns = new String[] { 
        "label","labeluseful",
    };
	
	public static int labelIndex = 0;
	public static int labelUsefulIndex = 1;

}
