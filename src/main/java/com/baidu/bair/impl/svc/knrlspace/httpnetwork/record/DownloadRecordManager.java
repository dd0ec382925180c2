/*
 * Stores per-URL download progress in a SQLite table whose name ends with the absolute hash of the
 * app identity, giving each identity its own table. The constructor opens a writable database and
 * creates the table, and tableReady gates every other method. If creation fails, each method
 * returns at once, returning null where it has a result. Methods are synchronized on the instance,
 * and SQL errors are logged or swallowed rather than thrown.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.record;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.bairInject.Hack;
import com.baidu.bair.ext.common.util.app.AppIdentity;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.util.HttpNetworkLog;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.db.DownloadDatabaseHelper;

public class DownloadRecordManager {
    private final SQLiteDatabase database;
    private final String tag = "DownloadRecordManager";
    private String tableName = "DownloadTaskRecord";
    private boolean tableReady = false;

    public DownloadRecordManager(Context context) {
        DownloadDatabaseHelper helper = new DownloadDatabaseHelper(context);
        this.database = helper.getWritableDatabase();
        this.createTable(context);
        Class<Hack> hack = Hack.class;
    }

    private void createTable(Context context) {
        String packageName = AppIdentity.getIdentity(context);
        int hash = packageName.hashCode();
        // A hash of -12345 gives table DownloadTaskRecord12345; negating Integer.MIN_VALUE
        // overflows and leaves it negative.
        if (hash < 0) hash = -hash;
        tableName = tableName + hash;

        try {
            // The time column is filled by SQLite with the local insert time, and id increases
            // with each insert.
            String sql =
                    "CREATE TABLE IF NOT EXISTS "
                            + tableName
                            + "(    id INTEGER PRIMARY KEY AUTOINCREMENT,    url TEXT,    downloaded INT,    location TEXT,    md5 VARCHAR(32),   lastmodified LONG,    time DATETIME NOT NULL DEFAULT (datetime('now','localtime')))";
            database.execSQL(sql);
            tableReady = true;

            HttpNetworkLog.info(database.getPath() + "created");
        } catch (SQLException e) {
            HttpNetworkLog.info(e.toString());
        }
    }

    /**
     * Each call inserts a new row, even when rows for the URL already exist; values are bound as
     * parameters, not concatenated.
     */
    public synchronized void addRecord(String url, long currentSize, String tempFile, String md5,
                                          long lastModified) {
        if (!tableReady) {
            return;
        }
        try {
            database.execSQL("insert into "
                            + tableName
                            + "(url, downloaded, location, md5, lastmodified) values(?, ?, ?, ?, ?)",
                    new Object[] {url, currentSize, tempFile, md5, lastModified});
            HttpNetworkLog.info("Record progress");
        } catch (SQLException e) {
            HttpNetworkLog.info(e.toString());
        }
    }

    /**
     * Returns a record built from the first row matching the URL, or null if none matches or any
     * exception occurs; the cursor is closed in every case.
     */
    public synchronized DownloadRecord getRecord(String url) {
        if (!tableReady) {
            return null;
        }

        DownloadRecord record = null;
        Cursor cursor = null;
        try {
            String querySQL = "select * from " + tableName + " where url=?";
            cursor = database.rawQuery(querySQL, new String[] {url});
            while (cursor.moveToNext()) {
                record =
                        new DownloadRecordBuilder()
                                .setRecordId(cursor.getInt(cursor.getColumnIndex("id")))
                                .setDownloaded(cursor.getLong(cursor.getColumnIndex("downloaded")))
                                .setUrl(cursor.getString(cursor.getColumnIndex("url")))
                                .setLocation(cursor.getString(cursor.getColumnIndex("location")))
                                .setMd5(cursor.getString(cursor.getColumnIndex("md5")))
                                .setLastModified(cursor.getLong(cursor.getColumnIndex("lastmodified"))).build();
                HttpNetworkLog.info("Find record " + record.toString());
                break;
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return record;
    }

    /**
     * Deletes only the first matching row, by its id, and returns null in every case.
     */
    public synchronized DownloadRecord removeRecord(String url) {
        if (!tableReady) {
            return null;
        }

        Cursor cursor = null;
        try {
            String querySQL = "select * from " + tableName + " where url=?";
            cursor = database.rawQuery(querySQL, new String[] {url});
            while (cursor.moveToNext()) {
                database.delete(tableName, "id=?",
                        new String[] {String.valueOf(cursor.getInt(cursor.getColumnIndex("id")))});
                HttpNetworkLog.info("delete record " + url);
                break;
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Sets downloaded on every row with this URL; if no row matches, nothing changes.
     */
    public synchronized void updateRecord(String url, long currentSize) {
        if (!tableReady) {
            return;
        }

        try {
            ContentValues values = new ContentValues();
            values.put("downloaded", currentSize);
            database.update(tableName, values, "url=?", new String[] {url});
        } catch (SQLException e) {
            HttpNetworkLog.info(e.toString());
        }
    }
}
