/*
 * Gives read and write access to the app-trash SQLite database stored as "ye_app_trash.db", opened
 * through a DbOpenHelper that is wired to AppTrashesDbCallback. The callback field is initialized
 * before the constructor body assigns context. This is safe because the callback only stores this,
 * and it reads context later, when the helper calls it. Through copyDatabaseFromAssets, the
 * callback places the bundled copy of the file on disk.
 */
package com.baidu.mobileguardian.engine.garbagecollector.collectors.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.FileUtils2;

import java.io.File;
import java.io.IOException;

public class AppTrashesDb {
    
    private com.baidu.mobileguardian.common.db.DbCallback helperCallback =
            new AppTrashesDbCallback(this);
    
    Context context;
    private com.baidu.mobileguardian.common.db.DbOpenHelper dbHelper;
    
    public AppTrashesDb(Context context) {
        this.context = context;
        dbHelper = new com.baidu.mobileguardian.common.db.DbOpenHelper(this.context,
                "ye_app_trash.db", null, 48, helperCallback);
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }
    
    public SQLiteDatabase getReadableDatabase() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        return db;
    }

    public SQLiteDatabase getWritableDatabase() {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db;
    }
    
    /**
     * Writes the asset of the same name into file, so the file's parent directory must already
     * exist, which AppTrashesDbCallback makes sure of. An IOException from opening the asset, for
     * example when it is missing, or from copying reaches the caller.
     */
    static void copyDatabaseFromAssets(Context context, File file) throws IOException {
        FileUtils2.copyStreamToFile(context.getAssets().open("ye_app_trash.db"), file);
    }
}
