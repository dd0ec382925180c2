package com.baidu.mobileguardian.antispam;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;

import com.baidu.mobileguardian.antispam.engine.db.CallLogColumns;

/** The phone's call log, a test provider for CallLog's authority: for any number it holds one
 *  missed call; the whole log is one missed call from 13900000021. */
public class MissedCallLog extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(CallLogColumns.projection);
        cursor.addRow(new Object[] {1, null, args == null ? "13900000021" : args[0], System.currentTimeMillis(), 0, CallLog.Calls.MISSED_TYPE});
        // a cursor from the provider's process, as on a device
        return new CursorWrapper(cursor);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
