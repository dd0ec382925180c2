/*
 * Declares the provider URI for user-rejected numbers and its id, number and date columns; each
 * index field equals that column's position in columns.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

public final class UserRejectNumber 
{
	public static Uri uri;
	
	static {
		uri = Uri.withAppendedPath(AntiSpamProvider.ANTISPAM_URI,"userrejectnumber");
	}


	public static final String[] columns = new String[] { 
        "id","number", "date",
    };
	
	public static int idIndex = 0;
	public static int numberIndex = 1;
	public static int dateIndex = 2;

}
