/*
 * Keeps a flat JSON object of string values in one file, guarded by a LockGuard on the same path.
 * Instance put and get wrap the static helpers in the exclusive or the shared lock. Each helper
 * reads the whole file, changes or queries one key, and writes the whole object back. readJson,
 * save and the static methods take no lock, so callers who use them must call lock and unlock
 * themselves.
 */
package com.baidu.sw.adsdk.adbasic.storage;

import com.baidu.sw.adsdk.adbasic.filelock.LockGuard;
import com.baidu.sw.adutils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFileStore {
    private String path;
    private LockGuard lockGuard;

    public JsonFileStore(String path) {
        this.path = path;
        this.lockGuard = new LockGuard(this.path);
    }

    public void lock(boolean shared) {
        lockGuard.lock2(shared);
    }

    public void unlock(boolean shared) {
        lockGuard.unlock2(shared);
    }

    public JSONObject readJson() throws JSONException {
        return readJson(path);
    }

    public void save(String content) {
        writeContent(path, content);
    }

    public void put(String key, String value) {
        // The exclusive lock covers the whole read, change and write-back, so no other writer can
        // slip in between.
        lock(false);
        put(path, key, value);
        unlock(false);
    }

    public String get(String key) {
        String value = null;
        lock(true);
        value = get(path, key);
        unlock(true);
        return value;
    }
    
    public static void put(String path, String key, String value) {
        JSONObject propertyJsonObj = null;
        try {
            propertyJsonObj = readJson(path);
            propertyJsonObj.remove(key);
            propertyJsonObj.put(key, value);
        } catch (JSONException e) {
            return;
        } finally {
            // nothing to write back when the stored content could not be parsed
            if (propertyJsonObj != null) {
                writeContent(path, propertyJsonObj.toString());
            }
        }
    }

    /**
     * Returns null when the key is absent or the file cannot be read or parsed, since every
     * JSONException is swallowed.
     */
    public static String get(String path, String key) {
        String value = null;
        try {
            JSONObject propertyJsonObj = readJson(path);
            value = propertyJsonObj.getString(key);
        } catch (JSONException e) {
        }
        return value;
    }
    
    public static String readContent(String path) {
        return FileStorage.readFile(path);
    }
    
    public static void writeContent(String path, String content) {
        FileStorage.writeFile(path, content);
    }
    
    public static JSONObject readJson(String path) throws JSONException {
        JSONObject propertyJsonObj = null;
        String content = readContent(path);
        if (content == null) {
            // a failed read is no empty store
            throw new JSONException("read failed: " + path);
        }
        // An empty or new file starts as an empty object, so the first put on a fresh path
        // succeeds.
        if (StringUtils.isEmpty(content)) {
            propertyJsonObj = new JSONObject();
        } else {
            propertyJsonObj = new JSONObject(content);
        }
        return propertyJsonObj;
    }
    
}
