/*
 * Process-wide singleton that tracks the plugins installed and running in the host. install and
 * uninstall delegate to PluginRegistry after version and running checks. launch gives each plugin
 * a free process slot from ProcessSlots.SLOTS and starts a PluginLauncher on it; forget, called
 * when that slot's service disconnects, frees both again. Inside a slot process, the service
 * stores the descriptor and the stub activity name here, and runInStub and exit run and end the
 * plugin. install, uninstall, launch and stop return 0 on success and a distinct negative code for
 * each failed check.
 */
package com.baidu.bair.impl.bairplugin.logic;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.os.Bundle;
import android.util.Log;

import com.baidu.bair.ext.bairplugin.logic.ProcessSlots;
import com.baidu.bair.impl.bairplugin.registry.ActivityThreadHelper;
import com.baidu.bair.impl.bairplugin.registry.PluginApkPreparer;
import com.baidu.bair.impl.bairplugin.registry.PluginRegistry;
import com.baidu.bair.impl.bairplugin.intent.PluginPackage;
import com.baidu.bair.impl.bairplugin.parser.ReflectionUtils;
import com.baidu.bair.impl.bairplugin.parser.VersionUtils;
import com.baidu.bairInject.Hack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 插件管理器.
 * 
 */
public class PluginManager {

    private static PluginManager instance;

    private Application application;

    private String hostPackage;

    /**
     * Running plugins keyed by package name; a key being present is all that isRunning tests.
     */
    private Map<String, PluginLauncher> plugins = new HashMap<String, PluginLauncher>();

    /**
     * Slot service class name held by each running plugin. A slot counts as free when no value
     * here equals it.
     */
    private Map<String, String> pluginSlots = new HashMap<String, String>();

    /**
     * Filled by addName with a null value for each name added.
     */
    private Map<String, String> pluginFlags = new HashMap<String, String>();

    /**
     * Names appended by addName, duplicates included.
     */
    private ArrayList<String> pluginList = new ArrayList<String>();

    private PluginManager() {
        // references the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 获取插件管理器单例.
     * 
     * @return PluginManager Instance
     */
    public static PluginManager getInstance() {
        // Created lazily on first call. The second null check inside the lock stops two threads
        // that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 使用Application对象初始化该对象.
     * 
     * @param app Application Object
     * @return 返回true
     */
    public synchronized boolean init(Application app) {
        // Only the first application is kept, but the registry is initialised with the app from
        // every call.
        if (application == null) {
            application = app;
        }
        PluginRegistry.getInstance().init(app);
        return true;
    }

    public synchronized void clearStorage() {
        PluginRegistry.getInstance().load();
    }

    /**
     * 安装一个插件，从apkFilePath对应的安装包中解析插件的信息.
     * 
     * @param apkFilePath Apk File
     * @return 返回插件安装结果，成功返回0.
     */
    public synchronized int install(String apkFilePath) {

        // Result codes: -1 empty path, -3 apk not parsed, -5 a plugin of that name is running, -4
        // not newer than the installed one, -2 registry install failed.
        if (apkFilePath == null || apkFilePath.length() <= 0) {
            return -1;
        }

        PluginPackage installDescriptor = PluginRegistry.getInstance().parsePlugin(apkFilePath);
        if (installDescriptor == null) {
            return -3;
        }

        if (this.isRunning(installDescriptor.getName())) {
            return -5;
        }

        PluginPackage managedDescriptor =
                PluginRegistry.getInstance().getPlugin(installDescriptor.getName());

        if (managedDescriptor != null) {
            // Labels are compared as parsed numbers. For example, if parseVersion gives 3 for
            // both, the result is -4; if it gives 4 for the new label against 3, the old entry is
            // removed and the install proceeds.
            int currentInstance = VersionUtils.parseVersion(installDescriptor.getLabel());
            int otherInstance = VersionUtils.parseVersion(managedDescriptor.getLabel());
            if (currentInstance <= otherInstance) {
                return -4;
            } else {
                // The registered older version is uninstalled before the new one is installed.
                PluginRegistry.getInstance().uninstallPlugin(managedDescriptor.getName());
            }
        }

        boolean r = PluginRegistry.getInstance().installPlugin(apkFilePath, installDescriptor);
        if (!r) {
            return -2;
        }

        return 0;
    }

    /**
     * 卸载一个插件，插件由插件包名指定.
     * 
     * @param packageName 插件包名
     * @return 安装器执行结果，成功返回0，否则失败
     */
    public synchronized int uninstall(String packageName) {

        // Result codes: -1 null name, -3 running, -2 not registered, -4 registry uninstall failed.
        if (packageName == null) {
            return -1;
        }

        if (isRunning(packageName)) {
            return -3;
        }

        PluginPackage descriptor = PluginRegistry.getInstance().getPlugin(packageName);

        if (descriptor == null) {
            return -2;
        }

        boolean r = PluginRegistry.getInstance().uninstallPlugin(packageName);
        if (!r) {
            return -4;
        }

        return 0;
    }

    /**
     * 启动一个插件.
     * 
     * @param packageName 插件的包名
     * @return 返回操作结果，成功返回0，否则失败
     */
    public synchronized int launch(String packageName) {
        // init must have run first, because the launcher needs the application to start and bind
        // services.
        if (application == null) {
            return -1;
        }

        // A plugin that is already running keeps its launcher and slot.
        if (isRunning(packageName)) {
            return 0;
        }

        // Each running plugin holds one slot, so the map size reaching the slot count means no
        // slot can be free.
        if (plugins.size() >= ProcessSlots.SLOTS.length) {
            return -2;
        }

        PluginPackage descriptor = PluginRegistry.getInstance().getPlugin(packageName);
        if (descriptor == null) {
            return -3;
        }

        // The descriptor's package name is used as the class the stub activity later loads from
        // the apk.
        String mainClass = descriptor.getPackageName();
        if (mainClass == null || mainClass.length() <= 0) {
            return -4;
        }

        String slot = null;
        // Takes the first slot, in SLOTS order, that no running plugin holds. For example, with
        // three slots and the first one taken, the second is chosen.
        for (String pslot : ProcessSlots.SLOTS) {
            if (!pluginSlots.containsValue(pslot)) {
                slot = pslot;
                break;
            }
        }

        if (slot == null) {
            return -5;
        }

        // Both maps are filled before start, so the plugin counts as running and its slot as
        // taken. If start reports failure, both entries are rolled back.
        PluginLauncher plugin = new PluginLauncher(application, descriptor);
        plugins.put(packageName, plugin);
        pluginSlots.put(packageName, slot);

        boolean r = plugin.start(slot);
        if (!r) {
            plugins.remove(packageName);
            pluginSlots.remove(packageName);
            return -1;
        }

        return 0;
    }

    /**
     * 停止一个正在运行的插件，插件由packageName进行指定.
     * 
     * @param packageName 插件包名
     * @return 返回执行结果，成功返回0，否则失败
     */
    public synchronized int stop(String packageName) {

        // Returns -1 when the plugin was never launched. Otherwise it only asks the plugin process
        // to terminate; the maps are cleared later by forget, when the service disconnects.
        PluginLauncher plugin = plugins.get(packageName);
        if (plugin == null) {
            return -1;
        }
        plugin.stopPlugin();
        return 0;
    }

    public synchronized void saveDescriptor(PluginPackage descriptor) {
        if (descriptor == null) {
            return;
        }

        // Called in the slot process by PluginServiceBase with the descriptor from its start
        // intent.
        PluginRegistry.getInstance().registerPlugin(descriptor);

    }

    public synchronized void forget(String name) {
        // Frees the plugin's slot so that a later launch can give it to another plugin.
        plugins.remove(name);
        pluginSlots.remove(name);
    }

    public synchronized void setHostPackage(String pkg) {
        hostPackage = pkg;
    }

    public synchronized void addName(String pkg) {
        pluginList.add(pkg);
        pluginFlags.put(pkg, null);
    }

    /** The stub activity of this slot process, as its service set it. */
    public synchronized String getHostPackage() {
        return hostPackage;
    }

    /**
     * Runs the plugin's main activity in the slot's stub activity: the class is loaded from the
     * plugin's apk by the plugin's own loader, created with the stub as its parent, and its window
     * becomes the stub's content. Where that fails (as on the JVM), it is logged and the stub
     * closes.
     */
    public void runInStub(Activity stub, Bundle savedInstanceState) {
        // The descriptor comes from the extra that PluginServiceBase.startMainActivity puts on the
        // stub's intent.
        PluginPackage d = (PluginPackage) stub.getIntent().getSerializableExtra("PluginDescriptor");
        try {
            // The class is loaded through the loader PluginApkPreparer returns for the plugin's
            // base path, not through the host's loader.
            Class<?> c = PluginApkPreparer.load(d.getBasePath()).loadClass(d.getPackageName());
            Instrumentation in = new Instrumentation();
            // The stub supplies the context, application, intent, activity info, title and parent,
            // so the plugin activity runs under the stub's registered component.
            Activity plugin = in.newActivity(c, stub, null, stub.getApplication(), stub.getIntent(),
                    stub.getPackageManager().getActivityInfo(stub.getComponentName(), 0), stub.getTitle(), stub,
                    null, null);
            in.callActivityOnCreate(plugin, savedInstanceState);
            // The plugin activity's decor view is shown as the stub's own content.
            stub.setContentView(plugin.getWindow().getDecorView());
        } catch (Exception e) {
            Log.e("bairPlugin", "run " + d.getPackageName() + " failed");
            e.printStackTrace();
            stub.finish();
        }
    }

    public void exit() {
        // Services are asked to stop before System.exit ends the process.
        stopAllServices();
        System.exit(0);
    }

    private void stopAllServices() {
        // Reads ActivityThread's private mServices map by reflection; its values are the Service
        // objects of this process. Nothing is stopped when no current thread is found.
        Object at = ActivityThreadHelper.currentActivityThread();
        if (at != null) {
            Map<?, ?> services =
                    (Map<?, ?>) ReflectionUtils.getFieldValue(at, "android.app.ActivityThread",
                            "mServices");
            Collection<?> c = services.values();
            Iterator<?> it = c.iterator();
            while (it.hasNext()) {
                Service sr = (Service) it.next();
                sr.stopSelf();
            }
        }

    }

    private boolean isRunning(String pkg) {
        PluginLauncher launcher = plugins.get(pkg);
        return launcher == null ? false : true;
    }
}
