/*
 * Creates and upgrades the SQLite file behind the configure store, whose one table maps a name or
 * path to an integer type. At version 2 the primary key spans both columns. Upgrading from version
 * 1 copies the rows out, rebuilds the table and copies the rows back.
 */
package com.baidu.mobileguardian.engine.configure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.HashMap;
import java.util.Set;

public class ConfigureDbHelper extends SQLiteOpenHelper{
    public ConfigureDbHelper(Context context) {
        super(context, "configure_list.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE " + "configure" +
                " (" + "c_nameOrPath"
                + " TEXT,"  + "c_type"
                + " INTEGER,PRIMARY KEY(c_nameOrPath,c_type)" + ");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils2.logInfo("ConfigureDBOpenHelper", "Upgrading the DB, old: "
                + oldVersion + ", new: " + newVersion);
        // Only the step from version 1 to 2 is handled; any other version pair leaves the schema
        // as it is.
        if (oldVersion == 1 && newVersion == 2) {
            Cursor cursor = null;
            try {
                cursor = db.query("configure", null, null, null, null,
                        null, null);
            } catch (Exception e) {
                LogUtils2.logError("ConfigureDBOpenHelper", "Unknow exception:" + e.getMessage());
            }
            // Rows are collected keyed by name, so if one name appears more than once, only the
            // last type read is kept.
            HashMap<String,Integer> oldTableValues= new HashMap<>();
            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    int colNameIindex = cursor.getColumnIndex("c_nameOrPath");
                    int colTypeIindex = cursor.getColumnIndex("c_type");
                    while (cursor.moveToNext()) {
                        String nameOrpath = cursor.getString(colNameIindex);
                        int type = cursor.getInt(colTypeIindex);
                        oldTableValues.put(nameOrpath,type);
                    }
                }
                cursor.close();
            }
            // The table is dropped and rebuilt even when the query failed, and in that case it
            // comes back empty. replace then reinserts each saved pair under the new key.
            db.execSQL("DROP TABLE IF EXISTS configure");
            this.onCreate(db);
            Set<String> keySet = oldTableValues.keySet();
            for (String key : keySet) {
                ContentValues values = new ContentValues();
                values.put("c_nameOrPath", key);
                values.put("c_type", oldTableValues.get(key));
                db.replace("configure", null, values);
            }
        }
    }
}
