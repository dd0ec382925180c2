package com.baidu.mobileguardian.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper whose work is done by a DbCallback.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private final Context context;
    private final DbCallback callback;

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                        DbCallback callback) {
        super(context, name, factory, version);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        callback.beforeOpen(context);
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        callback.beforeOpen(context);
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
