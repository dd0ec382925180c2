package com.baidu.bair.impl.svc.knrlspace.httpnetwork.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the HTTP download records. DownloadRecordManager creates its table itself.
 */
public class DownloadDatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "bair_httpnetwork.db";

    public DownloadDatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
