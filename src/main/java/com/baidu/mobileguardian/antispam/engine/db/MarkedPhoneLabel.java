/*
 * Names the provider URI and column names for marked-number label rows, built under the shared
 * anti-spam provider URI.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;

public final class MarkedPhoneLabel 
{
	public static final Uri uri;

    static 
    {
        uri = Uri.withAppendedPath(AntiSpamProvider.ANTISPAM_URI, "markedphone_label");
    }
    
    public static final String[] columns = new String[] { 
        "id","number", "label", "labelId",
    };
}
