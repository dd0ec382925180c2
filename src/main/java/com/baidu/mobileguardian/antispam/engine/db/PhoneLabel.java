/*
 * Holds the content URI and column names for rows pairing a number with a label id and a count,
 * under the anti-spam provider.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

public final class PhoneLabel 
{
	public static final Uri uri;

    static 
    {
        uri = Uri.withAppendedPath(AntiSpamProvider.ANTISPAM_URI, "phone_label");
    }
    
    public static final String[] columns = new String[] { 
        "id","number", "labelid", "count",
    };
}
