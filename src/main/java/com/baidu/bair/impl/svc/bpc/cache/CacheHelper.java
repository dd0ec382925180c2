/*
 * Opens the SQLite file bpcc.db, creating it on first use, and makes sure the bair_cache table
 * exists, then hands out the SQL strings that CacheStore compiles or runs against the shared
 * database field. The table is made in the constructor with CREATE TABLE IF NOT EXISTS rather than
 * in onCreate, so the step runs on every construction. Each row holds an autoincrement id, tag,
 * ext, a blob and a local-time insert timestamp that no query here reads.
 */
package com.baidu.bair.impl.svc.bpc.cache;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.bairInject.Hack;

/**
 * Sqlite 缓存数据工具类。
 *
 * @Hack
 */
public class CacheHelper extends SQLiteOpenHelper {
    // sqlite缓存库版本号
    private static final int DB_VERSION = 1;
    // sqlite缓存库名
    private static final String DB_NAME = "bpcc.db";
    // 缓存表名
    private static final String TABLE_NAME = "bair_cache";
    // 创建表的sql语句
    private static final String TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
            " (id INTEGER PRIMARY KEY AUTOINCREMENT," +
            " tag TEXT, ext TEXT, dat BLOB, time DATETIME NOT NULL DEFAULT (datetime('now','localtime')))";
    /**
     * sqlite缓存库对象
     */
    protected SQLiteDatabase database;

    public CacheHelper(Context context) {
        // CursorFactory设置为null,使用默认值
        super(context, DB_NAME, null, DB_VERSION);
        // Runs before any subclass code, so database is set when CacheStore first uses it; if
        // opening throws, database stays null.
        createTable();
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * sqllite库第一次创建调用。
     * @param db SQLite对象
     */    
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * 升级版本时会被调用。
     * @param db SQLite对象
     * @param oldVersion 原来版本号
     * @param newVersion 新版本号
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 创建所需表。
     */
    private void createTable() {
        try {
            // getReadableDatabase normally returns a writable handle, and CacheStore writes
            // through this same object.
            database = getReadableDatabase();
            database.execSQL(TABLE_SQL);
        } catch (SQLException e) {
            // Errors are only printed, and construction still completes.
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * 创建条目数据
     */
    public String getInsertSql() {
        return "insert into " + TABLE_NAME + "(tag, ext, dat) values (?,?,?)";
    }

    /**
     * 删除条目数据
     */
    public String getDeleteSql() {
        // tag has no UNIQUE constraint in the schema, so this removes every row that shares the
        // tag.
        return "delete from " + TABLE_NAME + " where tag=?";
    }

    /**
     * 查询所有条目
     */
    public String getSelectAllSql() {
        // Caps findAll at 1000 rows; with no ORDER BY, SQLite decides which rows come back.
        return "select tag, ext, dat from " + TABLE_NAME + " limit 1000";
    }

    /**
     * 查询指定类型条目
     */
    public String getSelectByExtSql() {
        return  "select tag, ext, dat from " + TABLE_NAME + " where ext=?";
    }

    /**
     * 查询指定标识条目
     */
    public String getSelectByTagSql() {
        return "select tag, ext, dat from " + TABLE_NAME + " where tag=?";
    }
}
