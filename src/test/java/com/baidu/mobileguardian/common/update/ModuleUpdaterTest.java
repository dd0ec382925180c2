package com.baidu.mobileguardian.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.bair.ext.svc.download.api.UpdateItem;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsProvider;
import com.baidu.mobileguardian.common.utils.FileHashUtils;
import com.baidu.mobileguardian.common.utils.FileUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModuleUpdaterTest {

    /** A downloaded file replaces its target, a JSON SQL patch runs on its database, and the ids are broadcast. */
    @Test
    public void fileAndSqlUpdatesAreAppliedAndBroadcast() throws Exception {
        Application app = AppStartSupport.start();
        Robolectric.setupContentProvider(SharedPrefsProvider.class, "com.baidu.mobileguardian.provider.configs");
        ModuleUpdater updater = new ModuleUpdater(app);
        updater.action = "com.baidu.mobileguardian.action.MODULE_UPDATE_COMPLETE";

        File download = new File(app.getCacheDir(), "dl.bin");
        FileUtils2.copyToFile(new ByteArrayInputStream("rules-v3".getBytes("UTF-8")), download);
        String md5 = FileHashUtils.getFileMd5(download.getPath());
        UpdateItem file = new UpdateItem("avrules", 3, "3", md5, download.getPath(), 8, 0,
                "files/av/rules.dat", 0, null, 1, 0);

        File db = new File(app.getFilesDir().getParent(), "databases/patch.db");
        db.getParentFile().mkdirs();
        SQLiteDatabase.openOrCreateDatabase(db, null).close();
        UpdateItem sql = new UpdateItem("patchdb", 2, "2", null, null, 0, 0, "databases/patch.db", 0, null, 2, 0);
        sql.setData("{\"datatype\":\"sql\",\"datas\":[\"CREATE TABLE w(p TEXT)\",\"INSERT INTO w VALUES('com.a')\"]}".getBytes("UTF-8"));

        HashMap<String, UpdateItem> updates = new HashMap<String, UpdateItem>();
        updates.put("avrules", file);
        updates.put("patchdb", sql);
        assertTrue(updater.applyUpdates(updates));

        File target = new File(app.getFilesDir(), "av/rules.dat");
        assertEquals("rules-v3", FileUtils2.readFile(target.getPath()));
        assertFalse(new File(target.getPath() + ".new").exists());
        assertFalse(download.exists());
        SQLiteDatabase patched = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = patched.rawQuery("SELECT p FROM w", null);
        assertTrue(c.moveToFirst());
        assertEquals("com.a", c.getString(0));
        c.close();
        patched.close();
        assertEquals(3, ModuleVersions.getVersion(app, "avrules", 0));

        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.baidu.mobileguardian.action.MODULE_UPDATE_COMPLETE", sent.getAction());
        List<String> ids = sent.getStringArrayListExtra("fileid");
        assertTrue(ids.contains("avrules") && ids.contains("patchdb"));

        // The same version again is not applied a second time.
        updates.remove("patchdb");
        assertTrue(updater.applyUpdates(updates));
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }
}
