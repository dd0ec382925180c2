package com.baidu.sw.adsdk.adbasic.storage;

import com.baidu.sw.adsdk.AdSdkContextHolder;
import com.baidu.sw.adutils.DataStorageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The file of module descriptors ("FileLoader"), shared by processes through the file lock.
 */
public class FileLoaderConfigStore extends JsonFileStore {
    private static FileLoaderConfigStore instance;

    private FileLoaderConfigStore(String path) {
        super(path);
    }

    public static synchronized FileLoaderConfigStore getInstance() {
        if (instance == null) {
            instance = new FileLoaderConfigStore(DataStorageUtils.getSDKDataFilesPath(AdSdkContextHolder.getContext())
                    + DataStorageUtils.SLASH + "fileloader.json");
        }
        return instance;
    }

    public JSONObject load() throws JSONException {
        return readJson();
    }
}
