/*
 * Holds a process-wide map from plugin name to PluginPackage, stored as a Base64-encoded,
 * Java-serialized HashMap in one SharedPreferences entry. init must store the Application before
 * load, installPlugin or uninstallPlugin, because the preferences and the plugin directory both
 * come from it. installPlugin copies an archive into a per-plugin folder under the plugin_dir
 * directory, copies its native libraries beside it and saves the map; uninstallPlugin deletes that
 * folder and saves again. Every public instance method is synchronized on the instance, so the map
 * is only touched under that lock.
 */
package com.baidu.bair.impl.bairplugin.registry;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.bair.ext.bairplugin.util.ArchiveUtils;
import com.baidu.bair.impl.bairplugin.intent.PluginPackage;
import com.baidu.bair.impl.bairplugin.parser.PluginParser;
import com.baidu.bair.impl.bairplugin.logic.PluginManager;
import com.baidu.bairInject.Hack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PluginRegistry {

    /**
     * Keyed by PluginPackage name and written whole by savePlugins, so it must stay a HashMap for
     * the cast in restoreDescriptors.
     */
    private Map<String, PluginPackage> plugins = new HashMap<String, PluginPackage>();
    private Application application;

    private static PluginRegistry instance = null;

    private PluginRegistry() {
        // References the injected Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Double-checked lazy creation; the lock taken is the PluginManager class, not this class.
     */
    public static PluginRegistry getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the first application passed in, as PluginManager.init does.
     */
    public synchronized void init(Application app) {
        if (application == null) {
            application = app;
        }
    }

    public synchronized void load() {
        restoreDescriptors();
    }

    public synchronized Application getApplication() {
        return application;
    }

    /**
     * Returns null for an empty or missing path, or when the parser yields nothing or a package
     * without a name; parsing does not add anything to the registry.
     */
    public synchronized PluginPackage parsePlugin(String path) {
        PluginPackage ret = null;
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            ret = PluginParser.parse(path);
            if (ret == null || TextUtils.isEmpty(ret.getName())) {
                ret = null;
            }
        }
        return ret;
    }

    public synchronized boolean installPlugin(String path, PluginPackage plugin) {
        boolean ret = false;

        if (!TextUtils.isEmpty(path) && new File(path).exists() && plugin != null && plugin.getName() != null) {
            PackageInfo pkgInfo = application.getPackageManager().getPackageArchiveInfo(path,
                    PackageManager.GET_GIDS);
            if (pkgInfo != null) {
                plugin.setTargetVersion(pkgInfo.applicationInfo.theme);
                plugin.setVersionCode(pkgInfo.applicationInfo.icon);
                plugin.setMinVersion(pkgInfo.applicationInfo.logo);
            }

            // For name demo and label v1, the result is plugin_dir/demo/v1/demo.apk; isInPluginDir
            // rejects any path whose resolved parent leaves plugin_dir, which a name containing ..
            // could produce.
            String pluginPath = pluginPath(plugin.getName(), plugin.getLabel());
            if (isInPluginDir(pluginPath) && ArchiveUtils.copyFile(path, pluginPath)) {
                // Libraries are unpacked to a temp folder beside the apk, each one is copied into
                // the apk's folder, and then the temp folder is removed.
                File tempPath = new File(new File(pluginPath).getParentFile(), "temp");
                Set<String> libs = ArchiveUtils.extractLibraries(path, tempPath);
                if (libs != null) {
                    for (String lib : libs) {
                        ArchiveUtils.copyLibrary(tempPath, lib, new File(pluginPath).getParent());
                    }
                    ArchiveUtils.delete(tempPath);
                }
                // The map and the saved entry change only after the copy succeeds; a failed copy
                // returns false and leaves the map unchanged.
                plugin.setBasePath(pluginPath);
                PluginApkPreparer.prepare(plugin.getBasePath());
                plugins.put(plugin.getName(), plugin);
                savePlugins();
                ret = true;
            }
        }
        return ret;
    }

    public synchronized int registerPlugin(PluginPackage descriptor) {
        // Accepts a named descriptor only while the map is empty and returns 0; otherwise it
        // returns -1. The entry is not written to preferences.
        if (descriptor.getName() != null && descriptor.getName().length() > 0 && plugins.size() <= 0) {
            plugins.put(descriptor.getName(), descriptor);
            return 0;
        }

        return -1;
    }

    public synchronized boolean uninstallPlugin(String name) {
        boolean ret = false;
        PluginPackage pkg = plugins.get(name);
        if (pkg == null) {
            ret = false;
        } else if (pkg.getBasePath().length() <= 0) {
            ret = false;
        } else {
            // Deletes the whole folder holding the apk, including the copied libraries, before
            // removing the entry and saving.
            File dir = new File(pkg.getBasePath()).getParentFile();
            ArchiveUtils.delete(dir);
            plugins.remove(name);
            savePlugins();
            ret = true;
        }
        return ret;
    }

    /**
     * Disabled plugins are reported as absent, the same as unknown names.
     */
    public synchronized PluginPackage getPlugin(String name) {
        PluginPackage ret = plugins.get(name);
        if (ret == null || !ret.isEnabled()) {
            return null;
        }
        return ret;
    }

    private String pluginPath(String what, String pluginId) {
        File filesDir = application.getDir("plugin_dir", 0);
        String ret = filesDir.getAbsolutePath() + File.separator + what + File.separator + pluginId + File.separator + what + ".apk";
        return ret;
    }

    private boolean isInPluginDir(String path) {
        try {
            String base = application.getDir("plugin_dir", 0).getCanonicalPath() + File.separator;
            // Canonical paths resolve .. and symbolic links before the prefix test; the trailing
            // separator in base stops a sibling directory whose name merely starts with the same
            // text from matching.
            File parent = new File(path).getCanonicalFile().getParentFile();
            return parent != null && parent.getPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private SharedPreferences getPrefs() {
        // MODE_MULTI_PROCESS was added in API 11, so private mode is used below that level.
        SharedPreferences p = application.getSharedPreferences("bairplugin.installed",
                Build.VERSION.SDK_INT<11?Context.MODE_PRIVATE:Context.MODE_MULTI_PROCESS);
        return p;
    }

    private void savePlugins() {
        final SharedPreferences p = getPrefs();
        if (p == null) {
            return;
        }
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bao);
            // The whole map is written as one object and Base64-encoded into plugin.descriptors;
            // any failure is printed, and commit is skipped, so the previously stored value stays.
            oos.writeObject((Serializable)plugins);
            oos.flush();
            String info = Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
            p.edit().putString("plugin.descriptors", info).commit();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bao != null) {
                try {
                    bao.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void restoreDescriptors() {
        if(application == null) {
            return;
        }
        // Restores only into an empty map, so repeated load calls do not overwrite entries added
        // since.
        if(plugins.size() <= 0) {
            SharedPreferences p = getPrefs();
            if(p == null) {
                return;
            }
            String plginfo = p.getString("plugin.descriptors", "");
            if(plginfo == null || TextUtils.isEmpty(plginfo)) {
                return;
            }
            ByteArrayInputStream bai = new ByteArrayInputStream(Base64.decode(plginfo, Base64.DEFAULT));
            ObjectInputStream ois = null;
            Serializable restored = null;
            try {
                ois = new ObjectInputStream(bai);
                restored = (Serializable) ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bai != null) {
                    try {
                        bai.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A failed read leaves restored null and the map unchanged.
            if (restored != null) {
                HashMap<String, PluginPackage> map = (HashMap<String, PluginPackage>) restored;
                plugins.putAll(map);
            }
        }
    }
}
