package com.baidu.sw.adsdk.adbasic.storage;

import com.baidu.sw.adsdk.AdSdkContextHolder;
import com.baidu.sw.adutils.DataStorageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's config file (cloud control versions, report state and filter), shared by processes
 * through the file lock.
 */
public class ConfigStore extends JsonFileStore {
    private static ConfigStore instance;

    private ConfigStore(String path) {
        super(path);
    }

    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore(DataStorageUtils.getSDKDataFilesPath(AdSdkContextHolder.getContext())
                    + DataStorageUtils.SLASH + "adconfig.json");
        }
        return instance;
    }

    public JSONObject load() throws JSONException {
        return readJson();
    }

    public String getValue(String key) {
        return get(key);
    }

    public void setValue(String key, String value) {
        put(key, value);
    }
}
