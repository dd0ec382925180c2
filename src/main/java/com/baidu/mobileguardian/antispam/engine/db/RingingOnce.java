/*
 * Declares the provider URI and columns for ringing-once rows, each holding a number, date and
 * location.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

public final class RingingOnce 
{
	public static Uri uri;
	
	static {
		uri = Uri.withAppendedPath(AntiSpamProvider.ANTISPAM_URI,"ringingonce");
	}


	public static final String[] columns = new String[] { 
        "id", "number", "date", "location",
    };
	
	/**
	 * Each index equals its column's position in columns, so reordering one without the other
	 * makes reads by index pick the wrong column.
	 */
	public static int idIndex = 0;
	public static int numberIndex = 1;
	public static int dateIndex = 2;
	public static int locationIndex = 3;

}
