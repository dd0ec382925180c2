/*
 * Stores string settings as tag/value rows in one SQLite table, one row per tag. saveValue looks
 * up the current value and returns false without writing when it is unchanged; otherwise it
 * deletes the old row and inserts a new one. queryValue and queryByPrefix read rows back. The
 * public methods are synchronized on the instance and share the db handle opened in the
 * constructor. Database errors are swallowed: writes report false or do nothing, and reads fall
 * back to the default or to an empty map.
 */
package com.baidu.bair.impl.svc.config;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

public class ConfigDatabase extends SQLiteOpenHelper
{
    protected SQLiteDatabase db;

    /**
     * The table is created here with IF NOT EXISTS rather than in the empty onCreate, so it exists
     * whether or not the file is new. If opening throws, db stays null, and later calls fail
     * inside their own catch blocks.
     */
    private void openDatabase()
    {
        try
        {

            db = this.getReadableDatabase();
            // The time column defaults to local time at insert. Because each save inserts a fresh
            // row, it records when the current value for a tag was written.
            db.execSQL("CREATE TABLE IF NOT EXISTS bair_config_store (id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT, dat TEXT, time DATETIME NOT NULL DEFAULT (datetime('now','localtime')))");

        } catch (SQLException e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {

        }
    }

    public ConfigDatabase(Context context)
    {
        super(context, "bairconfigure.db", null, 1);
        openDatabase();
        // 引用注入的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    public synchronized boolean saveValue(String key, String value)
    {
        boolean success = false;
        // 查找是否之前存有此Key的数据，若有先删除
        String oldValue = queryValue(key, null);
        // Returning false for an equal value lets ConfigManager skip the change broadcast, since
        // it only broadcasts on true.
        if (oldValue != null)
        {
            // 防止空广播
            if (value.equals(oldValue))
                return success;
            // Deleting first keeps at most one row per tag written through this method, and
            // queryValue reads only the first match.
            deleteValue(key);
        }

        try
        {
            SQLiteStatement stat = db
                    .compileStatement("insert into bair_config_store(tag, dat) values (?,?)");
            try
            {
                // The insert runs in its own transaction; endTransaction in finally rolls it back
                // unless setTransactionSuccessful was reached.
                db.beginTransaction();
                stat.bindString(1, key);
                stat.bindString(2, value);
                stat.executeInsert();
                db.setTransactionSuccessful();
            } catch (SQLException e)
            {
            } finally
            {
                db.endTransaction();
            }
            stat.close();
            // success becomes true once the statement has been compiled and closed; an exception
            // that reaches the outer catch leaves it false.
            success = true;
        } catch (Exception e)
        {
        }

        return success;
    }

    public synchronized void deleteValue(String key)
    {
        try
        {
            SQLiteStatement stat = db
                    .compileStatement("delete from bair_config_store where tag=?");
            try
            {
                db.beginTransaction();
                stat.bindString(1, key);
                stat.execute();
                db.setTransactionSuccessful();
            } catch (SQLException e)
            {
            } finally
            {
                db.endTransaction();
            }
            stat.close();

        } catch (Exception e)
        {
        }
    }

    /**
     * Returns the dat column of the first matching row; a missing row, a null dat value or any
     * exception yields defaultValue. Example: no row for "a" with default "5" returns "5".
     */
    public synchronized String queryValue(String key, String defaultValue)
    {
        String value = null;
        Cursor cursor = null;
        try
        {
            cursor = db.rawQuery("select tag, dat from bair_config_store where tag=?", new String[]{key});
            if (cursor.moveToNext())
            {
                value = cursor.getString(cursor.getColumnIndex("dat"));
            }
        } catch (SQLException e)
        {
            value = null;
        } catch (Exception e)
        {
            value = null;
        } finally
        {
            if (cursor != null)
                cursor.close();
        }
        if (value != null)
            return value;
        return defaultValue;
    }

    /**
     * Collects each row whose tag starts with prefix into a tag-to-value map. LIKE treats '%' and
     * '_' inside prefix as wildcards and compares ASCII letters without regard to case. On an
     * exception, the rows read so far are returned.
     */
    public synchronized Map<String, String> queryByPrefix(String prefix)
    {
        Cursor cursor = null;
        Map<String, String> matches = new HashMap<String, String>();

        String query = "select tag, dat from bair_config_store where tag like ?";
        try
        {
            cursor = db.rawQuery(query, new String[]{prefix + "%"});
            while (cursor.moveToNext())
            {
                String key = cursor.getString(cursor.getColumnIndex("tag"));
                String value = cursor.getString(cursor.getColumnIndex("dat"));
                matches.put(key, value);
            }
        } catch (SQLException e)
        {
            return matches;
        } catch (Exception e)
        {
            return matches;
        } finally
        {
            if (cursor != null)
                cursor.close();
        }
        return matches;
    }

    /**
     * Left empty because openDatabase creates the table.
     */
    @Override
    public void onCreate(SQLiteDatabase database)
    {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {

    }

}
