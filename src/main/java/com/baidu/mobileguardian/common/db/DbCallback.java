package com.baidu.mobileguardian.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * What a DbOpenHelper hands on: beforeOpen runs before each open (e.g. to copy a bundled file in
 * place), onCreate and onUpgrade as in SQLiteOpenHelper.
 */
public interface DbCallback {
    void beforeOpen(Context context);

    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
