package com.baidu.brain.strategy.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.brain.cardprovider.model.CardDescriptorBuilder;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.strategy.CardActionListener;
import com.baidu.brain.strategy.action.handler.AbstractActionHandler;
import com.baidu.brain.strategy.action.handler.HandlerRegistry;
import com.baidu.brain.strategy.action.host.HandlerBus;
import com.baidu.brain.strategy.action.host.Subscriber;
import com.baidu.brain.strategy.action.sink.Dispatcher;
import com.baidu.brain.strategy.action.sink.DownloadDispatcher;
import com.baidu.brain.viewgenerator.CardItem;
import com.baidu.brain.viewgenerator.notify.PackageAddReceiver;
import com.baidu.mobileguardian.common.AdManager;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A card's download as the download handler reports it on the bus: a progress notification, then
 * one that installs the file, which goes away once the package is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationTest {
    private Application app;

    @Before
    public void setUp() {
        app = AppStartSupport.start();
        AdManager.getInstance(app).startInstall("307", "1.3.0.1309", "1000", "zh", null, 0);
    }

    static ActionResult event(int code, ReportData data) {
        return new ActionResult(new ActionVersion("1", "13", "r2"), "ENTRANCE_STEP", code, "download")
                .putExtra("KEY_DOWNLOAD_INFO", new CardItem("13", "r2", data));
    }

    @Test
    public void progressThenInstallNotificationClearedOnceInstalled() throws Exception {
        File apk = new File(app.getCacheDir(), "game.apk");
        FileOutputStream out = new FileOutputStream(apk);
        out.write(new byte[] { 'P', 'K' });
        out.close();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
        ReportData data = new ReportData();
        data.setCategory("http://127.0.0.1/game.apk");
        data.setMessage(apk.getPath());
        data.setDuration(200);
        data.setEndTime(100);

        DownloadDispatcher sink = (DownloadDispatcher) ActionRouter.INSTANCE.localSink;
        Context context = CommonConfig.instance.getContext();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        sink.onEvent(event(6, data));
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        sink.onEvent(event(5, data));
        Notification progress = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(50, progress.extras.getInt(Notification.EXTRA_PROGRESS));

        sink.onEvent(event(1, data));
        Notification done = shadowOf(nm).getAllNotifications().get(0);
        assertNotNull(done.contentIntent);
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());

        new PackageAddReceiver().onReceive(context,
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void unregisteredSubscriberGetsNoMoreEvents() {
        final List<Object> seen = new ArrayList<Object>();
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onEvent(Object event) {
                seen.add(event);
            }
        };
        HandlerBus bus = new HandlerBus();
        bus.init(Looper.getMainLooper(), Looper.getMainLooper());
        bus.register(subscriber);
        bus.unregister(subscriber);
        bus.getMainPoster().post("event");
        bus.getBackgroundPoster().post("result");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, seen.size());
    }

    @Test
    public void registeredSubscriberGetsBackgroundEvents() {
        final List<Object> seen = new ArrayList<Object>();
        HandlerBus bus = new HandlerBus();
        bus.init(Looper.getMainLooper(), Looper.getMainLooper());
        bus.register(new Subscriber() {
            @Override
            public void onEvent(Object event) {
                seen.add(event);
            }
        });
        bus.getBackgroundPoster().post("result");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
    }

    static ActionInfo action(String type, String page) {
        return new ActionInfo("1", "13", new CardDescriptorBuilder().setId("r2").setTitle(type)
                .putExtra("p", "<a>" + page + "</a>").build());
    }

    static HandlerBus attach(String handler) {
        HandlerBus bus = new HandlerBus();
        bus.init(Looper.getMainLooper(), Looper.getMainLooper());
        HandlerRegistry.createHandlers(handler).get(0).attach(bus);
        return bus;
    }

    @Test
    public void launcherForMissingPackageFallsBackToDownload() {
        final List<ActionInfo> downloads = new ArrayList<ActionInfo>();
        Dispatcher sink = ActionRouter.INSTANCE.localSink;
        ActionRouter.INSTANCE.localSink = new Dispatcher() {
            public void start3(List<AbstractActionHandler> handlers) {
            }
            public void post(ActionInfo info) {
                downloads.add(info);
            }
            public void putListener(String key, CardActionListener listener) {
            }
            public void removeListener(String key) {
            }
        };
        try {
            HandlerBus bus = attach(HandlerRegistry.OPEN_PAGE_FALLBACK);
            bus.getMainPoster().post(action("OPEN_OR_DOWNLOAD",
                    "<PKG>com.example.none</PKG><SPECIAL_FLAG>launcher</SPECIAL_FLAG>"));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ActionRouter.INSTANCE.localSink = sink;
        }
        assertEquals(1, downloads.size());
    }

    @Test
    public void openPageCarriesUserData() {
        CommonConfig.instance.setContext(app);
        HandlerBus bus = attach(HandlerRegistry.OPEN_PAGE);
        bus.getMainPoster().post(action("OPEN_PAGE",
                "<PKG>com.baidu.mobileguardian</PKG><CLASS>com.baidu.mobileguardian.MainActivity</CLASS>"
                        + "<USER_DATA>u1</USER_DATA>"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("u1", started.getStringExtra("KEY_USER_DATA"));
    }

    @Test
    public void openPageCarriesUriData() {
        CommonConfig.instance.setContext(app);
        HandlerBus bus = attach(HandlerRegistry.OPEN_PAGE);
        bus.getMainPoster().post(action("OPEN_PAGE",
                "<ACTION_NAME>android.intent.action.VIEW</ACTION_NAME><ACTION_URI_DATA>http://127.0.0.1/page</ACTION_URI_DATA>"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("http://127.0.0.1/page"), shadowOf(app).getNextStartedActivity().getData());
    }
}
