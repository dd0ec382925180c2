/*
 * Points lookups at the system contacts phone-filter URI rather than the anti-spam provider, with
 * three projected column names.
 */
package com.baidu.mobileguardian.antispam.engine.db;

import android.net.Uri;
import android.provider.ContactsContract;

public final class PhoneLookup
{
    public static Uri uri;

    static 
    {
        uri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
    }
    
    public static final String[] columns = new String[] { 
        "_id", "display_name","number",
    };

}
