package com.baidu.bair.impl.svc.knrlspace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.impl.device.UsageReport;
import com.baidu.bair.impl.svc.cache.BpcManager;
import com.baidu.bair.impl.svc.cache.CacheManager;
import com.baidu.bair.impl.svc.config.ConfigManager;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.knrlspace.dispatch.TaskManager2;
import com.baidu.bair.impl.svc.userknrl.SvcFramework;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

/**
 * The bair core running in this process, as in the ad core service's, on Wi-Fi (its downloads
 * and uploads start only on a network). Its parts are process singletons that an earlier test may
 * have shut down, so they are set up anew (resetCore).
 */
public final class BairCoreSupport {
    private BairCoreSupport() {
    }

    public static Application startCore() throws ReflectiveOperationException {
        Application app = AppStartSupport.start();
        AppStartSupport.stopBair();
        resetCore();
        onWifi(app);
        AppContextProvider provider = new AppContextProvider(app);
        provider.setReportMode(1);
        AppInfo2 settings = new AppInfo2("307", "1.3.0.1309", "zh", "1000");
        BairFacade.getInstance().installWithRetry(settings, provider, 1);
        BpcManager.getInstance().initialize(app, settings, provider);
        return app;
    }

    /** The device on Wi-Fi: bair sends nothing on Robolectric's default network (mobile, no APN). */
    public static void onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The core's parts are process singletons set up once, with the application (and database) of
     * the first test that reached them; stop their threads and set them up anew for this test.
     */
    public static void resetCore() throws ReflectiveOperationException {
        ((Thread) field(CacheManager.class, "worker").get(CacheManager.getInstance())).interrupt();
        field(CacheManager.class, "instance").set(null, null);
        field(BpcManager.class, "instance").set(null, null);
        field(ConfigManager.class, "instance").set(null, null);
        ((Thread) field(TaskManager2.class, "thread").get(TaskManager2.getInstance(null))).interrupt();
        field(TaskManager2.class, "instance").set(null, null);
        field(SvcFramework.class, "initCount").set(AppEnvironment.getInstance(), 0);
        ((List<?>) field(SvcFramework.class, "services").get(AppEnvironment.getInstance())).clear();
        // a late call of the last test's core after its shutdown kept that test's server settings
        field(ServiceFramework.class, "serverConfig").set(ServiceFramework.getInstance(), null);
    }

    /**
     * As when the core's last client goes: its stores are cleared and its report thread ends
     * before the framework shuts down.
     */
    public static void stopCore() throws ReflectiveOperationException {
        AtomicInteger clients = (AtomicInteger) field(CacheManager.class, "refCount").get(CacheManager.getInstance());
        while (clients.get() > 0) {
            CacheManager.getInstance().unregister();
        }
        BairFacade.getInstance().shutdown();
    }

    /**
     * The packed posts of a kind ("report", "crash") that the stand-in server stored, unpacked (one
     * still arriving is left out).
     */
    public static List<String> reports(StandInServer standIn, String kind) throws IOException {
        List<String> reports = new ArrayList<String>();
        for (File post : standIn.kept(kind)) {
            byte[] plain = UsageReport.unpack(Files.readAllBytes(post.toPath()));
            if (plain != null) {
                reports.add(new String(plain));
            }
        }
        return reports;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
