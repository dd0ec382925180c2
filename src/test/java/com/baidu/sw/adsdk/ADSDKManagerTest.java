package com.baidu.sw.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService;
import com.baidu.sw.adsdk.adcoreservice.ADCoreService;
import com.baidu.sw.adsdk.task.InstallTask;
import com.baidu.sw.adsdk.task.ITaskCallbackBase;
import com.baidu.sw.adsdk.task.TaskBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ADSDKManagerTest.InstallerNodeShadow.class, ADSDKManagerTest.LoopbackServerSocketShadow.class,
        ADSDKManagerTest.LoopbackSocketShadow.class})
public class ADSDKManagerTest {
    /**
     * Robolectric has no local sockets: a named socket is a loopback TCP socket found by its name
     * in this run.
     */
    @Implements(LocalServerSocket.class)
    public static class LoopbackServerSocketShadow {
        static final Map<String, Integer> PORTS = new ConcurrentHashMap<String, Integer>();
        private ServerSocket server;
        private String name;

        @Implementation
        protected void __constructor__(String name) throws IOException {
            if (PORTS.containsKey(name)) {
                throw new IOException("Address already in use");
            }
            this.name = name;
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            PORTS.put(name, server.getLocalPort());
        }

        @Implementation
        protected LocalSocket accept() throws IOException {
            LocalSocket socket = new LocalSocket();
            ((LoopbackSocketShadow) Shadow.extract(socket)).socket = server.accept();
            return socket;
        }

        @Implementation
        protected void close() throws IOException {
            PORTS.remove(name);
            server.close();
        }
    }

    @Implements(LocalSocket.class)
    public static class LoopbackSocketShadow {
        private Socket socket;

        @Implementation
        protected void connect(LocalSocketAddress address) throws IOException {
            Integer port = LoopbackServerSocketShadow.PORTS.get(address.getName());
            if (port == null) {
                throw new IOException("Connection refused");
            }
            socket = new Socket(InetAddress.getLoopbackAddress(), port);
        }

        @Implementation
        protected InputStream getInputStream() throws IOException {
            return socket.getInputStream();
        }

        @Implementation
        protected OutputStream getOutputStream() throws IOException {
            return socket.getOutputStream();
        }

        @Implementation
        protected void close() throws IOException {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /** Robolectric's nodes have no window: the text search looks at the children, clicks are noted. */
    @Implements(AccessibilityNodeInfo.class)
    public static class InstallerNodeShadow extends ShadowAccessibilityNodeInfo {
        static final List<String> clicked = new ArrayList<String>();

        @RealObject
        AccessibilityNodeInfo node;

        @Implementation
        protected boolean performAction(int action) {
            if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                clicked.add(String.valueOf(node.getText()));
            }
            return super.performAction(action);
        }

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            List<AccessibilityNodeInfo> found = new ArrayList<AccessibilityNodeInfo>();
            for (int i = 0; i < node.getChildCount(); i++) {
                if (text.equals(String.valueOf(node.getChild(i).getText()))) {
                    found.add(node.getChild(i));
                }
            }
            return found;
        }
    }

    private static final String ACC_SERVICE = MGAccessibilityService.class.getName();

    private ServiceController<ADCoreService> core;

    @After
    public void tearDown() {
        ADSDKManager.getInstance().uninit();
        if (core != null) {
            core.destroy();
        }
    }

    private Application startCore() {
        Application app = AppStartSupport.start();
        core = Robolectric.buildService(ADCoreService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ADCoreService.class),
                core.get().onBind(new Intent()));
        return app;
    }

    /** The running core service tells another SDK its package on its local socket, until it stops. */
    @Test
    public void coreServiceAnswersPackageNameOnLocalSocket() {
        Application app = startCore();
        assertEquals(app.getPackageName(), PackageNameQuery.queryPackageName(app, ADCoreService.SOCKET_NAME));
        core.destroy();
        core = null;
        assertNull(PackageNameQuery.queryPackageName(app, ADCoreService.SOCKET_NAME));
    }

    /** When another app's core service answers on the local socket, init binds that one. */
    @Test
    public void initBindsCoreServiceOfAnotherApp() throws Exception {
        Application app = AppStartSupport.start();
        final LocalServerSocket other = new LocalServerSocket(ADCoreService.SOCKET_NAME);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LocalSocket socket = other.accept();
                    socket.getInputStream().read(new byte[512]);
                    socket.getOutputStream().write("com.example.host".getBytes());
                    socket.close();
                } catch (IOException e) {
                    // closed
                }
            }
        }).start();
        ADSDKManager.getInstance().init(app, new HostAppSoftInfo("307", "1000", "guid"), ACC_SERVICE);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(app).getNextStartedService();
        }
        other.close();
        assertEquals(new ComponentName("com.example.host", ADCoreService.class.getName()), started.getComponent());
    }

    /**
     * The accessibility service listens to the installers too; while an uninstall is pending it
     * clicks the installer's confirm button, and once the package is removed it clicks nothing.
     */
    @Test
    public void accessibilityServiceConfirmsPendingUninstall() {
        Application app = startCore();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + ACC_SERVICE);
        ADSDKManager.getInstance().init(app, new HostAppSoftInfo("307", "1000", "guid"), ACC_SERVICE);
        InstallerNodeShadow.clicked.clear();

        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.packageNames = new String[] {"com.android.settings"};
        ADSDKManager.getInstance().accessibilityInit(info);
        assertTrue(Arrays.asList(info.packageNames).contains("com.android.packageinstaller"));

        final List<Integer> results = new ArrayList<Integer>();
        // a long timeout: bair's threads waiting for its service move Robolectric's clock on
        assertTrue(ADSDKManager.getInstance().uninstallPackageWithoutRoot("com.example.victim", 3600,
                new ITaskCallbackBase() {
                    @Override
                    public void callback(TaskBase taskItem) {
                        results.add(((InstallTask) taskItem).result);
                    }
                }));
        MGAccessibilityService service = Robolectric.setupService(MGAccessibilityService.class);
        service.onAccessibilityEvent(installerWindow());
        assertEquals(Collections.singletonList("确定"), InstallerNodeShadow.clicked);

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.victim")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(0), results);
        service.onAccessibilityEvent(installerWindow());
        assertEquals(1, InstallerNodeShadow.clicked.size());
    }

    private static AccessibilityEvent installerWindow() {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo cancel = AccessibilityNodeInfo.obtain();
        cancel.setText("取消");
        cancel.setClickable(true);
        cancel.setEnabled(true);
        AccessibilityNodeInfo confirm = AccessibilityNodeInfo.obtain();
        confirm.setText("确定");
        confirm.setClickable(true);
        confirm.setEnabled(true);
        shadowOf(root).addChild(cancel);
        shadowOf(root).addChild(confirm);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.packageinstaller");
        event.setClassName("com.android.packageinstaller.UninstallerActivity");
        shadowOf(event).setSourceNode(root);
        return event;
    }
}
