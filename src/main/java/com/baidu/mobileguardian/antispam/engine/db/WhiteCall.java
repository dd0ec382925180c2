/*
 * Declares the provider URI for whitelisted numbers with id and number columns, plus index fields
 * equal to their positions in columns.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

public final class WhiteCall 
{
	public static Uri uri;
	
	static {
		uri = Uri.withAppendedPath(AntiSpamProvider.ANTISPAM_URI,"whitecall");
	}


	public static final String[] columns = new String[] { 
        "id","number",
    };
	
	public static int idIndex = 0;
	public static int numberIndex = 1;

}
