package com.baidu.bair.ext.bairplugin.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.bair.aidl.BairPluginManagerStub;
import com.baidu.bair.aidl.IBairPluginManager;
import com.baidu.bair.ext.bairplugin.stub.PluginStubActivity1;
import com.baidu.bair.impl.bairplugin.intent.PluginPackage;
import com.baidu.bair.impl.bairplugin.logic.PluginManager;
import com.baidu.bair.impl.bairplugin.registry.PluginRegistry;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerServiceTest {

    /** The manager and registry are process singletons that keep the first application. */
    @Before
    public void setUp() throws Exception {
        for (Class<?> type : new Class<?>[] { PluginManager.class, PluginRegistry.class }) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Binder calls reach the plugin manager on the main thread and the outcome is shown. */
    @Test
    public void installAndStartOfUnknownPluginsAreRefused() throws Exception {
        PluginManagerService service = Robolectric.buildService(PluginManagerService.class).create().get();
        IBairPluginManager manager = BairPluginManagerStub.asInterface(service.onBind(new Intent()));

        manager.installPlugin(service.getFilesDir() + "/missing.apk");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("插件安装失败，解析安装包错误", ShadowToast.getTextOfLatestToast());

        manager.startPlugin("com.example.notinstalled");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("插件启动失败，未安装", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A plugin package (here the app's own packaged manifest and resources) is installed, started
     * into the first slot service, and that service opens its stub activity with the plugin's
     * launcher activity, which the stub runs through the plugin's own loading.
     */
    @Test
    public void installedPluginStartsInFirstSlot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IBairPluginManager manager = installAppAsPlugin(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("插件安装成功", ShadowToast.getTextOfLatestToast());

        manager.startPlugin("com.baidu.mobileguardian");
        shadowOf(Looper.getMainLooper()).idle();
        Intent slot = shadowOf(app).getNextStartedService();
        assertNotNull(slot);
        assertEquals(PluginService1.class.getName(), slot.getComponent().getClassName());

        Robolectric.buildService(PluginService1.class, slot).create().startCommand(0, 1);
        Intent stub = shadowOf(app).getNextStartedActivity();
        assertEquals(PluginStubActivity1.class.getName(), stub.getComponent().getClassName());
        assertEquals("com.baidu.mobileguardian.WelcomeActivity",
                ((PluginPackage) stub.getSerializableExtra("PluginDescriptor")).getPackageName());
        // the stub loads and creates it through the plugin's own loader; without the bair framework
        // the activity fails in its onCreate, and the stub's failure path closes the stub
        AppStartSupport.stopBair();
        assertTrue(Robolectric.buildActivity(PluginStubActivity1.class, stub).create().get().isFinishing());
    }

    /** Starting a plugin that is already running starts no second slot service. */
    @Test
    public void startOfRunningPluginKeepsItsSlot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IBairPluginManager manager = installAppAsPlugin(app);
        manager.startPlugin("com.baidu.mobileguardian");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PluginService1.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        shadowOf(app).clearStartedServices();

        manager.startPlugin("com.baidu.mobileguardian");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** The plugin manager service, bound, with this app's own package installed as a plugin. */
    private IBairPluginManager installAppAsPlugin(Application app) throws Exception {
        Properties config = new Properties();
        config.load(getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties"));
        File apk = new File(app.getCacheDir(), "plugin.apk");
        copy(new File(config.getProperty("android_resource_apk")), apk);

        PluginManagerService service = Robolectric.buildService(PluginManagerService.class).create().get();
        IBairPluginManager manager = BairPluginManagerStub.asInterface(service.onBind(new Intent()));
        manager.installPlugin(apk.getPath());
        return manager;
    }

    private static void copy(File from, File to) throws Exception {
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1;) {
            out.write(buf, 0, n);
        }
        in.close();
        out.close();
    }
}
