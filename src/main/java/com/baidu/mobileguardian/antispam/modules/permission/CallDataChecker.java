/*
 * Infers whether call-log or contact data can be read by querying the provider and reporting
 * whether any row comes back. A null cursor and zero rows both return false.
 */
package com.baidu.mobileguardian.antispam.modules.permission;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;

public class CallDataChecker {

    public static boolean hasCallLogEntries(Context context) {
        // Without READ_CALL_LOG granted, this returns false before any query runs.
        if (ActivityCompat.checkSelfPermission(context,
                "android.permission.READ_CALL_LOG") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        ContentResolver mContentResolver = context.getContentResolver();
        // A null projection selects all columns; only the row count is used, and the cursor is
        // closed right after.
        Cursor cursor = mContentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        boolean hasEntries = cursor != null && (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        return hasEntries;
    }

    public static boolean hasContactEntries(Context context) {
        // 检查是否有可用联系人
        ContentResolver mContentResolver = context.getContentResolver();
        Cursor cursor = mContentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // An empty contacts list returns false, the same result as a null cursor.
        boolean hasEntries = cursor != null && (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        return hasEntries;
    }
}
