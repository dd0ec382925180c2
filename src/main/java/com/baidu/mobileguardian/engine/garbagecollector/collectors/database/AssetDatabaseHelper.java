/*
 * Copies a database file bundled in the app's assets into the app's database directory when no
 * file of that name exists there yet. copyDbIfMissing resolves the target path, creates its
 * directory and hands the streaming to copyAsset, which writes the asset under the same file name.
 * The class itself is an SQLiteOpenHelper whose onCreate and onUpgrade do nothing.
 */
package com.baidu.mobileguardian.engine.garbagecollector.collectors.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.mobileguardian.common.utils.FileUtils2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Synchronized on the class, so two threads never run the check and copy at the same time.
     * Returns true only when the file was absent and copyAsset threw no IOException. An existing
     * file is never replaced, and an IOException yields false instead of propagating.
     */
    public static synchronized boolean copyDbIfMissing(final Context context, final String dbName) {
        final File dbFile = context.getDatabasePath(dbName);
        final File dbDir = new File(dbFile.getParent());
        boolean createdNow = false;
        if (!dbFile.exists()) {
            try {
                dbDir.mkdirs();
                copyAsset(context, dbName, dbDir);
                createdNow = true;
            } catch (IOException e) {
                createdNow = false;
            }
        }
        return createdNow;
    }

    private static void copyAsset(final Context context, final String filename,
            File outputDir) throws IOException {
        InputStream inputStream = context.getAssets().open(filename);
        if (inputStream.available() == 0)
            return;
        // outputDir is the database file's parent and filename is its name, so this is the same
        // file that copyDbIfMissing checked.
        File file = new File(outputDir + File.separator + filename);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Copies in 4096-byte chunks. Any IOException inside the loop is replaced by one with
            // a fixed message, and both streams are closed quietly in either case.
            byte[] buffer = new byte[4096];
            int byteReaded;
            while ((byteReaded = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, byteReaded);
            }
        } catch (IOException e) {
            throw new IOException("copy trash db failed!");
        } finally {
            FileUtils2.closeQuietly(outputStream);
            FileUtils2.closeQuietly((Closeable) inputStream);
        }
    }

    protected AssetDatabaseHelper() {
        super(null, null, 0, (SQLiteDatabase.OpenParams) null);
    }

    /**
     * Does nothing, so tables exist only if the copied asset file holds them.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
