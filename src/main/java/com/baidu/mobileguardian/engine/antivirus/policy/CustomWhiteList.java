/*
 * Answers whether a package and signature MD5 pair is listed in a white list held in an SQLite
 * file. A lazily created singleton owns a DbOpenHelper for av_custom_white_list.db and hands it a
 * WhiteListDbCallback. That callback fills the file from the app's assets through copyDatabase and
 * reads this object's context. isInWhiteList opens the database on demand and closes it again in
 * its finally block, so every lookup reopens it.
 */
package com.baidu.mobileguardian.engine.antivirus.policy;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.baidu.mobileguardian.common.db.DbCallback;
import com.baidu.mobileguardian.common.db.DbOpenHelper;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.io.File;
import java.io.IOException;

public class CustomWhiteList {
    private static CustomWhiteList instance = null;
    private SQLiteDatabase database;
    private DbOpenHelper dbHelper;
    Context context;
    /**
     * Initialised before the constructor body runs, so dbHelper is built with this callback
     * already in place.
     */
    DbCallback dbCallback = new WhiteListDbCallback(this);

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static CustomWhiteList getInstance(Context context) {
        if (instance == null) {
            synchronized (CustomWhiteList.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's, so the singleton
                    // does not hold an activity.
                    instance = new CustomWhiteList(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private CustomWhiteList(Context context) {
        dbHelper = new DbOpenHelper(context, "av_custom_white_list.db", null, 1, dbCallback);
        this.context = context;
    }
    
    public boolean isInWhiteList(String pkg, String signMD5) {

		LogUtils2.logDebug("CustomWhiteList", "into isPkgInWhiteList");

		// If opening fails, the lookup reports not listed rather than throwing.
		if ((database == null) && !openDatabase()) {
			return false;
		}
		Cursor cursor = null;

		try {
			final String sql = "pkg = ?";
			cursor = database.query("white_list", new String[] { "signmd5" },
					sql, new String[] { pkg }, null, null, null);
			// A package may have several rows, and any row whose signmd5 equals the argument
			// counts as a match.
			while (cursor.moveToNext()) {

				String inWhiteSignMD5 = cursor.getString(cursor.getColumnIndex("signmd5"));
				if (inWhiteSignMD5.equals(signMD5)) {
					LogUtils2.logDebug("CustomWhiteList", "is In CustomWhiteList " + pkg);
					return true;
				}
			}
			return false;
		} catch (Exception ex) {
			// Any query error also reports not listed.
			return false;
		} finally {

			if (cursor != null) {
				cursor.close();
			}
			// Runs after every return, so the database is closed and the next lookup opens it
			// again.
			closeDatabase();
			LogUtils2.logDebug("CustomWhiteList", "closeDb " + System.currentTimeMillis());
		}
	}
    
    private boolean openDatabase() {
        // On SQLiteException, database stays null and false is returned.
        boolean ret = false;
        try {
            database = dbHelper.getReadableDatabase();
            ret = true;
        } catch (SQLiteException e) {
        }
        return ret;
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
    
    static void copyDatabase(Context context, File dbFile) throws IOException {
        // Overwrites dbFile with the asset of the same name, leaving IOException to the caller.
        FileUtils2.copyToFile(context.getAssets().open("av_custom_white_list.db"), dbFile);
    }
}
