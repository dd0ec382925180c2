/*
 * Holds, for each name or path, an int bitmask of ConfigureType flags, kept in memory in typeMap
 * and mirrored in one SQLite row per name. The map is filled from the database once, when the
 * singleton is built. After that, reads use only the map, and writes update the map under its lock
 * and then the database outside it.
 */
package com.baidu.mobileguardian.engine.configure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ConfigureManagerImpl {

    /**
     * Singleton manager instance
     */
    private static volatile ConfigureManagerImpl instance;

    /**
     * DB Manager
     */
    private final ConfigureDbHelper dbHelper;

    /**
     * Maps a name or path to its OR-ed ConfigureType flags; code guards it by synchronizing on the
     * map itself.
     */
    private final HashMap<String, Integer> typeMap = new HashMap<String, Integer>();

    /**
     * Constructor.
     *
     * @param ctx
     *            The ctx to use to open or create the database
     */
    private ConfigureManagerImpl(Context ctx) {
        dbHelper = new ConfigureDbHelper(ctx.getApplicationContext());
        this.loadFromDb();
    }

    public static ConfigureManagerImpl getInstance(Context ctx) {

        /**
         * two conditions(if's) for synchronization the instance change
         */
        if (null == instance) {
            synchronized (ConfigureManagerImpl.class) {
                if (null == instance) {
                    instance = new ConfigureManagerImpl(ctx);
                }
            }
        }

        return instance;
    }

    /**
     * Reads every row into a temporary map, then swaps it into typeMap under the lock, so readers
     * never see a half-filled map. Any failure is logged and typeMap stays as it was.
     */
    private void loadFromDb() {
        Cursor cursor = null;
        SQLiteDatabase sqlDb = null;
        HashMap<String, Integer> ret = new HashMap<String, Integer>();
        try {
            sqlDb = dbHelper.getReadableDatabase();
            if (null != sqlDb) {
                cursor = sqlDb.query("configure", new String[] { "c_nameOrPath", "c_type" }, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    ret.put(cursor.getString(0),cursor.getInt(1));
                }
                synchronized (typeMap) {
                    typeMap.clear();
                    typeMap.putAll(ret);
                }
            }
        } catch (Exception e) {
            LogUtils2.logDebug("ConfigureManagerImpl", "loadConfigureListFromDB fail: " + e.toString());
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }

            if (null != cursor) {
                sqlDb.close();
            }
        }
    }

    public HashSet<String> getNamesOfType (ConfigureType type) {
        HashSet<String> ret = new HashSet<String>();
        synchronized (typeMap) {
            for (Map.Entry<String, Integer> temp : typeMap.entrySet()) {
                // A name matches when its mask has the type's bit set; for example, mask 5 matches
                // eType1 (1) and eType3 (4).
                if ((temp.getValue() & type.getFlag()) > 0) {
                    ret.add(temp.getKey());
                }
            }
        }

        return ret;
    }

    /**
     * 添加配置
     */
    public boolean addConfigure(String name, ConfigureType type) {
        // Sets the type's bit for the name and returns false if that bit was already set. For
        // example, mask 1 plus eType3 gives 1 | 4 = 5, and a row with mask 5 is then written.
        int typeValue = 0;
        synchronized (typeMap) {
            if (typeMap.containsKey(name)) {
                typeValue = typeMap.get(name);
                if ((typeValue & type.getFlag()) > 0) {
                    return false;
                } else {
                    typeValue = typeValue | type.getFlag();
                }
            } else {
                typeValue = type.getFlag();
            }
            typeMap.put(name, typeValue);
        }

        ContentValues values = new ContentValues();
        values.put("c_nameOrPath", name);
        values.put("c_type", typeValue);
        SQLiteDatabase sqlDb = dbHelper.getWritableDatabase();
        sqlDb.replace("configure", null, values);
        sqlDb.close();

        return true;
    }

    /**
     * 删除某一类型的配置
     */
    public boolean removeConfigure(String name, ConfigureType type) {
        // Clears the type's bit and returns false if the name is unknown or the bit is not set.
        // Subtracting the flag equals clearing it here, since the bit is known to be set; for
        // example, 5 minus eType1 (1) leaves 4.
        int typeValue = 0;
        synchronized (typeMap) {
            if (!typeMap.containsKey(name)) {
                return false;
            }
            typeValue = typeMap.get(name);
            if ((typeValue & type.getFlag()) == 0) {
                return false;
            } else {
                typeValue = typeValue - type.getFlag();
            }
        }

        // A zero mask means no type remains, so the name leaves both the map and the table.
        if (typeValue == 0) {
            synchronized (typeMap) {
                typeMap.remove(name);
            }
            SQLiteDatabase sqlDb = dbHelper.getWritableDatabase();
            sqlDb.delete("configure", "c_nameOrPath=?", new String[] {name});
        } else {
            synchronized (typeMap) {
                typeMap.put(name, typeValue);
            }
            ContentValues values = new ContentValues();
            values.put("c_nameOrPath", name);
            values.put("c_type", typeValue);
            SQLiteDatabase sqlDb = dbHelper.getWritableDatabase();
            // The primary key covers both name and type, so replacing with a new mask alone would
            // not overwrite the old row. Deleting by name first keeps one row per name.
            sqlDb.delete("configure", "c_nameOrPath=?", new String[] {name});
            sqlDb.replace("configure", null, values);
            sqlDb.close();
        }

        return true;
    }

    /**
     * Collects the matching names under the lock, then removes each one after the loop.
     * removeConfigure changes typeMap, and doing so while iterating its entries would throw
     * ConcurrentModificationException.
     */
    public void removeAllOfType(ConfigureType type) {
        List<String> removeList = new ArrayList<String>();
        synchronized (typeMap) {
            for (Map.Entry<String, Integer> temp : typeMap.entrySet()) {
                if ((temp.getValue() & type.getFlag()) > 0) {
                    removeList.add(temp.getKey());
                }
            }
        }
        for (String key : removeList) {
            removeConfigure(key, type);
        }
    }

}
