/*
 * Supplies the DbCallback hooks for the custom white-list database. beforeOpen copies the asset
 * into the app's database directory when the file is missing or the version saved under module id
 * "2" is below 1, then saves version 1. onCreate makes sure the white_list table exists. onUpgrade
 * deletes the file and copies it again when the schema version rises, taking its context from the
 * owning CustomWhiteList.
 */
package com.baidu.mobileguardian.engine.antivirus.policy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.mobileguardian.common.db.DbCallback;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.update.ModuleVersions;

import java.io.File;
import java.io.IOException;

class WhiteListDbCallback implements DbCallback {

    final CustomWhiteList whiteList;

    WhiteListDbCallback(CustomWhiteList whiteList) {
        this.whiteList = whiteList;
    }

    @Override
	public void beforeOpen(Context context) {
        File dbFile = context.getDatabasePath("av_custom_white_list.db");
        int dbVer = ModuleVersions.getVersion(context, "2", 0);
        // On a fresh install the file is absent, so with no file and version 0 the asset is copied
        // and version 1 saved.
        if (!dbFile.exists() || (dbVer < 1)) {
            try {
                File parent = dbFile.getParentFile();
                // Opening and closing a throwaway database makes the platform create the missing
                // databases directory, giving the copy a place to write.
                if (!parent.exists()) {
                    // need to init db directory
                	SQLiteDatabase tempdb = context.openOrCreateDatabase("av_custom_white_list.db", Context.MODE_PRIVATE, null);
                    tempdb.close();
                }
                CustomWhiteList.copyDatabase(context, dbFile);
                // Saved only after a successful copy. On IOException the version stays below 1, so
                // the next call tries again.
                ModuleVersions.saveVersion(context, "2", 1);
            } catch (IOException e) {
            	LogUtils2.logWarningWithException("CustomWhiteList", "failed to copy db file", e);
            }
        }
    }

    /**
     * IF NOT EXISTS keeps this from failing when the copied file already holds the table.
     */
    @Override
	public void onCreate(SQLiteDatabase db) {
        // create necessary tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS white_list(_id integer primary key, pkg text, signmd5 text )");
    }

    @Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // explicitly copy database file if version number increases.
        if (newVersion > oldVersion) {
            // Uses the owner's stored context, because onUpgrade receives none.
            File dbFile = whiteList.context.getDatabasePath("av_custom_white_list.db");
            if (dbFile.exists()) {
            	// The old file is removed before the asset is copied in its place, and a failed
            	// copy is only logged.
            	FileUtils2.deleteFile(dbFile);
            }
            try {
            	CustomWhiteList.copyDatabase(whiteList.context, dbFile);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils2.logWarningWithException("CustomWhiteList", "failed to copy db file", e);
            }
        }
    }

}
