/*
 * Keeps the on-disk app-trash database in step with the copy bundled in the app's assets.
 * beforeOpen copies the asset in when the file is missing or when the stored module version under
 * key "5" is below 1, then records 1. onUpgrade deletes the file and copies the asset again when
 * it sees a rising version. Both paths reach the file through owner.context, not through the
 * context argument.
 */
package com.baidu.mobileguardian.engine.garbagecollector.collectors.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.db.DbCallback;
import com.baidu.mobileguardian.common.update.ModuleVersions;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.io.File;
import java.io.IOException;

class AppTrashesDbCallback implements DbCallback {
    final AppTrashesDb owner;

    AppTrashesDbCallback(AppTrashesDb owner) {
        this.owner = owner;
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void beforeOpen(Context context) {
        final File dbFile = owner.context.getDatabasePath("ye_app_trash.db");
        final int assetVersion = ModuleVersions.getVersion(owner.context, 
                "5", 1); 
        // Example: on a first run the file is missing, so the copy happens whatever version is
        // stored. With the file present, only a stored value below 1 forces a fresh copy.
        if (!dbFile.exists() || assetVersion < 1) {
            try {
                // openOrCreateDatabase creates the databases directory along with an empty
                // database, which is closed at once. The asset copy that follows then writes into
                // that same path.
                if (!dbFile.getParentFile().exists()) {
                    owner.context.openOrCreateDatabase("ye_app_trash.db", Context.MODE_PRIVATE, null).close();     
                }
                AppTrashesDb.copyDatabaseFromAssets(owner.context, dbFile);
                // The version is saved only after a copy that threw no IOException. On failure
                // only a warning is logged, so the next open tries again while the file is still
                // missing or the version is still below 1.
                ModuleVersions.saveVersion(owner.context,
                        "5", 1);
            } catch (IOException e) {
                LogUtils2.logWarningWithException("AppTrashesDbHelper",
                        "failed to copy db file", e);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion <= oldVersion) {
            // 没有版本更新
        } else {
            // The file is removed and then replaced by the asset copy. An IOException is printed
            // and logged but not rethrown, so onUpgrade itself returns normally.
            final File dbFile = owner.context.getDatabasePath("ye_app_trash.db");
            if (dbFile.exists()) {
                FileUtils2.deleteFile(dbFile);
            }
            try {
                AppTrashesDb.copyDatabaseFromAssets(owner.context, dbFile);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils2.logWarningWithException("AppTrashesDbHelper",
                        "failed to copy db file", e);
            }
        }
    }
}
