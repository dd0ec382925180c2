/*
 * Gives read access to the large-directories SQLite database stored as "ye_largedirs.db", opened
 * through a DbOpenHelper wired to LargeDirsDbCallback. The callback field is set up before the
 * constructor body assigns context. The callback only stores this and reads context when the
 * helper later calls it, so that order holds.
 */
package com.baidu.mobileguardian.engine.garbagecollector.collectors.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.FileUtils2;

import java.io.File;
import java.io.IOException;

public class LargeDirsDb {
    
    private com.baidu.mobileguardian.common.db.DbCallback helperCallback =
            new LargeDirsDbCallback(this);
    
    Context context;
    private com.baidu.mobileguardian.common.db.DbOpenHelper dbHelper;
    
    public LargeDirsDb(Context context) {
        this.context = context;
        dbHelper = new com.baidu.mobileguardian.common.db.DbOpenHelper(this.context,
                "ye_largedirs.db", null, 3, helperCallback);
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }
    
    public SQLiteDatabase getReadableDatabase() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        return db;
    }
    
    /**
     * Writes the bundled asset of the same name into file, whose parent directory must exist. An
     * IOException from opening or copying reaches the caller, LargeDirsDbCallback.
     */
    static void copyDatabaseFromAssets(Context context, File file) throws IOException {
        FileUtils2.copyStreamToFile(context.getAssets().open("ye_largedirs.db"), file);
    }
}
