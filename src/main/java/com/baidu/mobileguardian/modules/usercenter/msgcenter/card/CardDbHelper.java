/*
 * Keeps per-card Readed and Popuped flags, keyed by card id, in a single SQLite table in
 * McCardList.db, reached through a lazily created singleton. Every public operation is
 * synchronized, opens the writable database and closes it before returning. syncWithCards matches
 * the stored rows to the current card list, deleting rows whose ids no longer appear and inserting
 * missing cards with both flags 0. setCardReaded also sets the popuped flag and copies the
 * database file to external storage.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.card;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class CardDbHelper extends SQLiteOpenHelper {
    private static CardDbHelper instance = null;

    // 数据库实例
    public CardDbHelper(Context context) {
        // Schema version 2; onUpgrade does nothing, so a version-1 database keeps its existing
        // table as it is.
        super(context, "McCardList.db", null, 2);
        this.context = context;
    }

    String tableName = "McCardList";
    String idColumn = "_id";
    String readedColumn = "Readed";
    String popupedColumn = "Popuped";

    // 创建数据库表
    private String createSql = "create table " + tableName + "(" + idColumn
            + " text primary key," + readedColumn + " integer,"
            + popupedColumn + " integer)";

    Context context = null;
    private String logTag = "McDbMgr";

    // 同步数据库
    public synchronized void syncWithCards(List<CardItem> carditems) {
        LogUtils2.logDebug(logTag, "into update db");
        // The helper methods called below each fetch and close the writable database themselves,
        // so this handle may be closed by the time of the second query; the isOpen check before
        // that query reopens it.
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select " + idColumn + " from " + tableName, null);
        // 如果数据库中没有数据
        if (!cursor.moveToFirst()) {
            for (CardItem carditem : carditems) {
                insertCardIfAbsent(carditem);
            }
            LogUtils2.logDebug(logTag, "init an empty db");
            cursor.close();
            sqLiteDatabase.close();
        } else {
            // 删除列表中已经不存在的卡片
            if (cursor.moveToFirst()) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String string = cursor.getString(cursor.getColumnIndex(idColumn));
                    // The flag stays true only when no card id matches the row id, ignoring case,
                    // and such rows are deleted. Example: rows a and b with cards A and c delete
                    // only b.
                    boolean isExist = true;
                    for (int i = 0; i < carditems.size(); i++) {
                        if (carditems.get(i).getData().getId().compareToIgnoreCase(string) == 0) {
                            isExist = false;
                            break;
                        }
                    }
                    if (isExist) {
                        LogUtils2.logDebug(logTag, String.format("update db delete old card %s", string));
                        deleteCard(string);
                    }
                    cursor.moveToNext();
                }
            } else {
                LogUtils2.logDebug(logTag, "update db delete old but cursor null");
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }

            // 插入数据库中还没有的卡片
            if (!sqLiteDatabase.isOpen()) {
                sqLiteDatabase = getWritableDatabase();
            }
            // The ids are read again after the deletions, and each card is inserted unless some
            // row matches it ignoring case; the inner loop scans every row without stopping early.
            Cursor cursor2 = sqLiteDatabase.rawQuery("select " + idColumn + " from " + tableName, null);
            for (CardItem carditem : carditems) {
                if (cursor2.moveToFirst()) {
                    cursor2.moveToFirst();
                    boolean isInsert = true;
                    while (!cursor2.isAfterLast()) {
                        String str = cursor2.getString(cursor2.getColumnIndex(idColumn));
                        if (carditem.getData().getId().compareToIgnoreCase(str) == 0) {
                            isInsert = false;
                        }
                        cursor2.moveToNext();
                    }
                    if (isInsert) {
                        LogUtils2.logDebug(logTag, String.format("update db inser new card %s", carditem.getData().getId()));
                        insertCardIfAbsent(carditem);
                    }
                } else {
                    LogUtils2.logDebug(logTag, "update db inser new but cursor null");
                    // Reached when the deletions emptied the table. Example: a single row b with
                    // cards A and c deletes b, then inserts A and c here.
                    insertCardIfAbsent(carditem);
                }
            }
            cursor2.close();
            sqLiteDatabase.close();
        }
    }

    public synchronized void setCardReaded(String cardid, boolean readed) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        LogUtils2.logDebug(logTag, String.format("set card %s readed state %d", cardid, readed ? 1 : 0));
        // The flag digit is formatted into the SQL, and the id is bound as a parameter.
        sqLiteDatabase.execSQL(String.format("update %s set %s='%d' where %s=?",
                tableName, readedColumn, readed ? 1 : 0, idColumn), new Object[]{cardid});
        // Popuped is set to true whether the card is being marked read or unread.
        setCardPopuped(cardid, true);

        try {
            // Copies the database file to dbPath/OneReadMcDb.db under the app's external files
            // directory; an IOException is only printed, and the update is kept.
            FileUtils2.copyToFile(new FileInputStream(sqLiteDatabase.getPath()), new File(ApplicationUtils.getApplicationContext().getExternalFilesDir(null) + "/dbPath/OneReadMcDb.db"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        sqLiteDatabase.close();
    }

    public synchronized void markAllCardsRead() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Sets both flags to 1 for every row, with no id filter.
        sqLiteDatabase.execSQL(String.format("update %s set %s='%d'", tableName, readedColumn, 1));
        sqLiteDatabase.execSQL(String.format("update %s set %s='%d'", tableName, popupedColumn, 1));
        sqLiteDatabase.close();
    }

    /**
     * Returns false when no row has this id or when its Readed value is anything other than 1.
     */
    public synchronized boolean isCardReaded(String cardId) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("select %s from %s where %s=?", readedColumn, tableName, idColumn),
                new String[]{String.valueOf(cardId)});
        boolean isRead = false;
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            if (cursor.getInt(cursor.getColumnIndex(readedColumn)) == 1) {
                isRead = true;
            }
        }
        cursor.close();
        sqLiteDatabase.close();
        return isRead;
    }

    /**
     * Returns false when no row has this id or when its Popuped value is anything other than 1.
     */
    public synchronized boolean isCardPopuped(String cardId) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(
                String.format("select %s from %s where %s=?", popupedColumn, tableName, idColumn),
                new String[]{String.valueOf(cardId)});
        boolean isPopuped = false;
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            if (cursor.getInt(cursor.getColumnIndex(popupedColumn)) == 1) {
                isPopuped = true;
            }
        }
        cursor.close();
        sqLiteDatabase.close();
        return isPopuped;
    }

    /**
     * An existing row is left untouched, so inserting the same id twice changes nothing. A new row
     * gets both flags as '0', which SQLite's integer column affinity stores as 0.
     */
    public synchronized void insertCardIfAbsent(CardItem cardItem) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + tableName + " where " + idColumn + "=?", new String[]{String.valueOf(cardItem.getData().getId())});
        if (cursor.moveToFirst()) {
            cursor.close();
            sqLiteDatabase.close();
            return;
        } else {
            cursor.close();
            sqLiteDatabase.execSQL(
                    String.format("insert into %s(%s,%s,%s) values (?,'0','0')",
                            tableName, idColumn, readedColumn, popupedColumn), new Object[]{String.valueOf(cardItem.getData().getId())});
        }
        sqLiteDatabase.close();
    }

    public synchronized void deleteCard(String cardid) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Deleting an id that has no row does nothing.
        sqLiteDatabase.execSQL("delete from " + tableName + " where " + idColumn + "=?", new Object[]{cardid});
        sqLiteDatabase.close();
    }


    /**
     * Built with the application context, so the singleton holds no Activity.
     */
    public static CardDbHelper getInstance() {
        // 单例模式。双重检查，先检查instance是否为空，不为空就不进入同步块
        if (null == instance) {
            // 同步块，一次只有一个线程进入
            synchronized (CardDbHelper.class) {
                // 如果当前对象为空，则新建实例
                if (null == instance) {
                    instance = new CardDbHelper(ApplicationUtils.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // 创建表如下：
        //id    | readed    |    popuped
        //String|integer    |    integer
        sqLiteDatabase.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Updating an id that has no row changes nothing; the row is not created.
     */
    public synchronized void setCardPopuped(String cardId, boolean popuped) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(String.format("update %s set %s='%d' where %s=?",
                tableName, popupedColumn, popuped ? 1 : 0, idColumn), new Object[]{cardId});
        sqLiteDatabase.close();
    }
}
