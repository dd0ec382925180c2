/*
 * Opens app_control.db, whose apprunning table maps a package name to an integer protection type,
 * and seeds it from a bundled copy before the first open. At version 2 the name column is the
 * primary key. Upgrading from version 1 reads every row into memory, drops and recreates the
 * table, then writes the rows back.
 */
package com.baidu.mobileguardian.engine.process;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.collectors.database.AssetDatabaseHelper;

import java.util.HashMap;
import java.util.Map;

public class ProcessControlDbHelper extends SQLiteOpenHelper {

    private static final String DATA_BASE_NAME = "app_control.db";
    /**
     * Version 2 is the only target onUpgrade acts on: a file at version 1 is migrated, and any
     * other version pair is left untouched.
     */
    private static final int DATA_BASE_VERSION = 2;

    public static final String APP_RUNNING_TABLE = "apprunning";

    // app runner table column
    public static final String P_NAME = "p_name";
    public static final String P_TYPE = "p_type";

    public ProcessControlDbHelper(Context context) {
        super(context, DATA_BASE_NAME, null, DATA_BASE_VERSION);
        // The bundled database is copied first, so the open that follows finds it; onCreate
        // runs only when there is none, and onUpgrade uses it to rebuild the table.
        AssetDatabaseHelper.copyDbIfMissing(context, DATA_BASE_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // P_NAME is the primary key, so each package has at most one row and replace() overwrites
        // that row instead of adding a second one.
        db.execSQL("CREATE TABLE " + APP_RUNNING_TABLE + "(" + P_NAME + " TEXT PRIMARY KEY, "
                + P_TYPE + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils2.logInfo("ProcessMgrDBOpenHelper", "Upgrading the DB, old: "
                + oldVersion + ", new: " + newVersion);

        Cursor cursor = null;

        if (oldVersion == 1 && newVersion == 2) {
            try {
                // A failing query is only logged, so cursor stays null, the map stays empty and
                // the table is recreated with no rows.
                cursor = db.query(
                        ProcessControlDbHelper.APP_RUNNING_TABLE, null, null, null,
                        null, null, null);
            } catch (Exception e1) {
                LogUtils2.logError("ProcessMgrDBOpenHelper", "Unknow exception:"
                        + e1.getMessage());
            }
            Map<String, Integer> tempMap = new HashMap<String, Integer>();
            if (cursor != null) {
                int count = cursor.getCount();
                if (count > 0) {
                    int p_name = cursor.getColumnIndex(ProcessControlDbHelper.P_NAME);
                    int p_type = cursor.getColumnIndex(ProcessControlDbHelper.P_TYPE);
                    while (cursor.moveToNext()) {
                        // Keying by name collapses duplicate names from the old table into one
                        // entry, and the last row read wins.
                        tempMap.put(cursor.getString(p_name), cursor.getInt(p_type));
                    }
                }
                cursor.close();
            }

            // Dropping the table and calling onCreate rebuilds it under the current schema; the
            // rows saved in tempMap are then written back with replace.
            db.execSQL("DROP TABLE IF EXISTS " + APP_RUNNING_TABLE);
            onCreate(db);
            for(String p_name : tempMap.keySet()){
                ContentValues values = new ContentValues();
                values.put(ProcessControlDbHelper.P_NAME, p_name);
                values.put(ProcessControlDbHelper.P_TYPE, tempMap.get(p_name));
                db.replace(ProcessControlDbHelper.APP_RUNNING_TABLE, null, values);
            }
        }
    }

}
