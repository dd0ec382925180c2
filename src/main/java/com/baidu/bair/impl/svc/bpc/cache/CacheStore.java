/*
 * Stores and reads CacheEntry rows in the table that CacheHelper sets up, using the database
 * handle its constructor opened. Writes compile a statement, bind tag, ext and data, and run it
 * inside a transaction. Reads run a raw query and copy the tag, ext and dat columns into new
 * CacheEntry objects. Every public method is synchronized on the store and catches all exceptions,
 * so callers get an empty or partial list, null, or a silent no-op instead of an error.
 */
package com.baidu.bair.impl.svc.bpc.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;

import com.baidu.bairInject.Hack;

import java.util.LinkedList;
import java.util.List;

public class CacheStore extends CacheHelper {

    public CacheStore(Context context) {
        super(context);
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * 向缓存库中增加条目
     * @param entry 需要插入的条目
     */
    public synchronized void insert(CacheEntry entry) {
        final String sql = getInsertSql();
        try {
            // If database is null because table setup failed, the exception thrown here lands in
            // the outer catch and nothing is written.
            final SQLiteStatement insertStatement = database.compileStatement(sql);
            try {
                database.beginTransaction();
                // SQLiteStatement bind methods reject null values, so an entry with a null field
                // throws here; the transaction then ends without being marked successful and
                // nothing is committed.
                insertStatement.bindString(1, entry.tag);
                insertStatement.bindString(2, entry.ext);
                insertStatement.bindBlob(3, entry.data);
                // Tags are not unique, so inserting an existing tag adds a second row rather than
                // replacing the first.
                insertStatement.executeInsert();
                // Marks the transaction for commit; endTransaction in finally rolls it back if any
                // earlier step threw.
                database.setTransactionSuccessful();
            } catch (SQLException e) {
            } finally {
                database.endTransaction();
            }
            insertStatement.close();
        } catch (Exception e) {
        }
    }

    /**
     * 删除条目
     * @param tag 待删除的条目标识
     */
    public synchronized void delete(String tag) {
        final String sql = getDeleteSql();
        try {
            SQLiteStatement deleteStatement = database.compileStatement(sql);
            try {
                database.beginTransaction();
                deleteStatement.bindString(1, tag);
                // Removes all rows with this tag; a tag with no rows is not an error.
                deleteStatement.execute();
                database.setTransactionSuccessful();
            } catch (SQLException e) {
            } finally {
                database.endTransaction();
            }
            deleteStatement.close();
        } catch (Exception e) {
        }
    }

    /**
     * 根据类型标识获取条目。
     * @param ext 待获取的类型标识
     * @return 类型标识与需要的条目标识符合的条目集合
     */
    public synchronized List<CacheEntry> findByExt(String ext) {
        Cursor cursor = null;
        List<CacheEntry> items = new LinkedList<CacheEntry>();
        String sql = getSelectByExtSql();
        try {
            // ext is bound as a query argument, so its value is never spliced into the SQL text.
            cursor = database.rawQuery(sql, new String[]{ext});
            while (cursor.moveToNext()) {
                CacheEntry info = new CacheEntry();
                info.tag = cursor.getString(cursor.getColumnIndex("tag"));
                info.ext = cursor.getString(cursor.getColumnIndex("ext"));
                info.data = cursor.getBlob(cursor.getColumnIndex("dat"));
                items.add(info);
            }
        } catch (SQLException e) {
            // On a failure partway through the cursor, the entries already read are returned
            // rather than an empty list.
            return items;
        } catch (Exception e) {
            return items;
        } finally {
            // The cursor is closed on every path, including the early returns in the catch blocks.
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * 根据条目唯一标识获取条目。
     * @param tag 条目唯一标识 tag
     * @return 唯一标识 tag 等于参数 tag 的 CacheEntry实例
     */
    public synchronized CacheEntry findByTag(String tag) {
        Cursor cursor = null;
        CacheEntry item = null;
        String selectSql = getSelectByTagSql();
        try {
            cursor = database.rawQuery(selectSql, new String[]{tag});
            // Reads only the first matching row; with duplicate tags the rest are ignored, and the
            // query does not fix which row comes first.
            if (cursor.moveToNext()) {
                item = new CacheEntry();
                item.tag = cursor.getString(cursor.getColumnIndex("tag"));
                item.ext = cursor.getString(cursor.getColumnIndex("ext"));
                item.data = cursor.getBlob(cursor.getColumnIndex("dat"));
            }
        } catch (SQLException e) {
            // A null result means either that no row matched or that the query failed; callers
            // cannot tell which.
            return item;
        } catch (Exception e) {
            return item;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return item;
    }

    /**     
     * 获取所有条目。
     * @return cache库中所有信息列表
     */
    public synchronized List<CacheEntry> findAll() {
        Cursor cursor = null;
        List<CacheEntry> items = new LinkedList<CacheEntry>();
        String sql = getSelectAllSql();
        try {
            // No arguments are passed because the all-rows query has no placeholders.
            cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                CacheEntry info = new CacheEntry();
                info.tag = cursor.getString(cursor.getColumnIndex("tag"));
                info.ext = cursor.getString(cursor.getColumnIndex("ext"));
                info.data = cursor.getBlob(cursor.getColumnIndex("dat"));
                items.add(info);
            }
        } catch (SQLException e) {
             return items;
        } catch (Exception e) {
            return items;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }
}
