package com.baidu.mobileguardian.antispam;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;

import com.baidu.mobileguardian.antispam.engine.db.CallLogColumns;
import com.baidu.mobileguardian.common.QueryProvider;

/** The phone's call log, a test provider for CallLog's authority: for any number it holds one
 *  missed call; the whole log is one missed call from 13900000021. */
public class MissedCallLog extends QueryProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(CallLogColumns.projection);
        cursor.addRow(new Object[] {1, null, args == null ? "13900000021" : args[0], System.currentTimeMillis(), 0, CallLog.Calls.MISSED_TYPE});
        // a cursor from the provider's process, as on a device
        return new CursorWrapper(cursor);
    }
}
