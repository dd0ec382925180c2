/*
 * Gives the anti-spam provider URI and the id, number and name columns for rows pairing a number
 * with a name.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

public final class PublicNumber 
{
	public static final Uri uri;

    static 
    {
        uri = Uri.withAppendedPath(AntiSpamProvider.ANTISPAM_URI, "public_number");
    }
    
    public static final String[] columns = new String[] { 
        "id","number", "name",
    };
}
