package com.baidu.sw.adsdk.adbasic.storage;

import com.baidu.sw.adutils.JsonUtils;
import com.baidu.sw.adutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileLoaderManager {

    /**
     * Works as an upsert keyed by module name, compared ignoring case. A replaced entry is removed
     * and re-appended at the end.
     */
    public static void saveFileLoader(FileLoaderModule obj) {
        if (obj == null) {
            return;
        }

        FileLoaderConfigStore handle = FileLoaderConfigStore.getInstance();
        handle.lock(false);
        JSONObject config = null;
        try {
            config = FileLoaderConfigStore.getInstance().load();
            JSONArray arrayFileLoader = null;
            try {
                arrayFileLoader = config.getJSONArray("FileLoader");
            } catch (JSONException e) {
                // What if json is not exist.
            }

            if (arrayFileLoader == null) {
                JSONArray newArrayFileLoader = new JSONArray();
                newArrayFileLoader.put(toJson(obj));
                config.put("FileLoader", newArrayFileLoader);
            } else {
                int index = findModuleIndex(arrayFileLoader, obj.moduleName);
                if (index >= 0) {
                    // The returned array receives the new entry below, so it is put back under
                    // "FileLoader" to make that entry part of the saved config.
                    arrayFileLoader = JsonUtils.remove(arrayFileLoader, index);
                    config.remove("FileLoader");
                    config.put("FileLoader", arrayFileLoader);
                }

                arrayFileLoader.put(toJson(obj));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Saving in finally writes the config back even if building the entry threw.
            if (config != null) {
                FileLoaderConfigStore.getInstance().save(config.toString());
            }
        }

        handle.unlock(false);
    }

    /**
     * A null name does nothing. An unknown name still loads and saves the config unchanged.
     */
    public static void removeFileLoader(String moduleName) {
        if (moduleName == null) {
            return;
        }

        FileLoaderConfigStore handle = FileLoaderConfigStore.getInstance();
        handle.lock(false);
        JSONObject config = null;
        try {
            config = FileLoaderConfigStore.getInstance().load();
            JSONArray arrayFileLoader = null;
            try {
                arrayFileLoader = config.getJSONArray("FileLoader");
            } catch (JSONException e) {
                // What if json is not exist.
            }

            if (arrayFileLoader != null) {
                int index = findModuleIndex(arrayFileLoader, moduleName);
                if (index >= 0) {
                    arrayFileLoader = JsonUtils.remove(arrayFileLoader, index);
                    config.remove("FileLoader");
                    config.put("FileLoader", arrayFileLoader);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (config != null) {
                FileLoaderConfigStore.getInstance().save(config.toString());
            }
        }

        handle.unlock(false);
    }

    /**
     * Returns null for a null name, when "FileLoader" is absent (getJSONArray throws and the
     * exception is swallowed), or when no entry matches.
     */
    public static FileLoaderModule getFileLoader(String moduleName) {
        FileLoaderModule fileLoader = null;
        if (moduleName != null) {
            FileLoaderConfigStore handle = FileLoaderConfigStore.getInstance();
            handle.lock(true);
            try {
                JSONObject config = FileLoaderConfigStore.getInstance().load();
                JSONArray arrayFileLoader = config.getJSONArray("FileLoader");
                if (arrayFileLoader != null) {
                    fileLoader = findFileModule(arrayFileLoader, moduleName);
                }
            } catch (JSONException e) {
            }
            handle.unlock(true);
        }
        return fileLoader;
    }

    /**
     * Returns null when "FileLoader" is absent. Otherwise it returns only the entries that have
     * every required key, in stored order.
     */
    public static List<FileLoaderModule> loadFileLoaderList() {
        List<FileLoaderModule> fileLoaders = null;
        FileLoaderConfigStore handle = FileLoaderConfigStore.getInstance();
        handle.lock(true);
        try {
            JSONObject config = FileLoaderConfigStore.getInstance().load();
            try {
                JSONArray arrayFileLoader = config.getJSONArray("FileLoader");
                fileLoaders = parseFileModules(arrayFileLoader);
            } catch (JSONException e) {
                // What if json is not exist.
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handle.unlock(true);

        return fileLoaders;
    }

    private static List<FileLoaderModule> parseFileModules(JSONArray array) {
        List<FileLoaderModule> modules = new ArrayList<>();
        int count = array.length();
        for (int i = 0; i < count; ++i) {
            try {
                FileLoaderModule fileLoader = parseFileModule(array.getJSONObject(i), null);
                if (fileLoader != null) {
                    modules.add(fileLoader);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return modules;
    }

    /**
     * Passing the name as the filter makes parseFileModule return null for non-matching entries,
     * so the first full match wins. An empty name turns the filter off, and then the first entry
     * with every required key is returned.
     */
    private static FileLoaderModule findFileModule(JSONArray array, String moduleName) {
        int count = array.length();
        FileLoaderModule fileLoaderModule = null;
        for (int i = 0; i < count; ++i) {
            try {
                fileLoaderModule = parseFileModule(array.getJSONObject(i), moduleName);
                if (fileLoaderModule != null) {
                    return fileLoaderModule;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return fileLoaderModule;
    }

    /**
     * ModuleName, ModulePath, FileVersion, FileMD5 and FileType are required; if any is missing,
     * the entry is null. The name filter is checked before the other keys, so a non-matching entry
     * is rejected without reading them. Optional keys that are absent keep the field defaults,
     * such as interfaceName "initial" and downloadChannel 1.
     */
    private static FileLoaderModule parseFileModule(JSONObject obj, String filterName) {
        FileLoaderModule module = null;
        try {
            module = new FileLoaderModule();
            module.moduleName = obj.getString("ModuleName");
            if (!StringUtils.isEmpty(filterName)
                    && !filterName.equalsIgnoreCase(module.moduleName)) {
                return null;
            }

            module.modulePath = obj.getString("ModulePath");
            module.fileVersion = obj.getString("FileVersion");
            module.fileMd5 = obj.getString("FileMD5");
            try {
                module.fileUrl = obj.getString("FileURL");
            } catch (JSONException e) {
                // What if json is not exist.
            }

            try {
                String value = obj.getString("DownloadChannel");
                module.downloadChannel = Integer.parseInt(value);
            } catch (Exception e) {
            }

            // FileType must be present, but a value that does not parse leaves fileType at 0.
            String value = obj.getString("FileType");
            try {
                module.fileType = Integer.parseInt(value);
            } catch (Exception e) {
            }

            try {
                module.className = obj.getString("ClassName");
            } catch (JSONException e) {

            }

            try {
                module.interfaceName = obj.getString("InterfaceName");
            } catch (JSONException e) {

            }

            try {
                module.dynamicLoaderParams = obj.getString("DynamicLoaderParams");
            } catch (JSONException e) {
                // What if json is not exist.
            }
            try {
                module.profileUrl = obj.getString("ProfileUrl");
            } catch (JSONException e) {
                // What if json is not exist.
            }
            try {
                module.profileMd5 = obj.getString("ProfileMd5");
            } catch (JSONException e) {
                // What if json is not exist.
            }

            try {
                module.uninstallPackageName = obj.getString("UninstallPackageName");
            } catch (JSONException e) {
                // What if json is not exist!
            }
            try {
                module.installApkUrl = obj.getString("InstallApkUrl");
            } catch (JSONException e) {
                // What if json is not exist!
            }
            try {
                module.killProcessName = obj.getString("KillProcessName");
            } catch (JSONException e) {
                // What if json is not exist!
            }
            try {
                module.startPackageName = obj.getString("StartPackageName");
            } catch (JSONException e) {
                // What if json is not exist!
            }
        } catch (JSONException e) {
            module = null;
        }
        return module;
    }

    /**
     * Numbers are written as strings because parseFileModule reads strings and then parses them.
     * org.json drops a key whose value is null, so a null field reads back as missing, and a null
     * required field makes the entry unreadable.
     */
    private static JSONObject toJson(FileLoaderModule module) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("ModuleName", module.moduleName);
            obj.put("ModulePath", module.modulePath);
            obj.put("FileVersion", module.fileVersion);
            obj.put("FileMD5", module.fileMd5);
            obj.put("FileURL", module.fileUrl);
            obj.put("DownloadChannel", String.valueOf(module.downloadChannel));
            obj.put("FileType", String.valueOf(module.fileType));
            obj.put("ClassName", module.className);
            obj.put("InterfaceName", module.interfaceName);
            obj.put("DynamicLoaderParams", module.dynamicLoaderParams);
            obj.put("ProfileUrl", module.profileUrl);
            obj.put("ProfileMd5", module.profileMd5);
            obj.put("UninstallPackageName", module.uninstallPackageName);
            obj.put("InstallApkUrl", module.installApkUrl);
            obj.put("KillProcessName", module.killProcessName);
            obj.put("StartPackageName", module.startPackageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns the first index whose ModuleName equals moduleName ignoring case, or -1.
     */
    private static int findModuleIndex(JSONArray array, String moduleName) {
        int count = array.length();
        int index = -1;
        for (int i = 0; i < count; ++i) {
            try {
                if (matchesModuleName(array.getJSONObject(i), moduleName)) {
                    index = i;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (index >= 0) {
                break;
            }
        }
        return index;
    }

    /**
     * An entry without ModuleName never matches, and neither does a null moduleName.
     */
    private static boolean matchesModuleName(JSONObject obj, String moduleName) {
        try {
            return obj.getString("ModuleName").equalsIgnoreCase(moduleName);
        } catch (JSONException e) {

        }
        return false;
    }
}
