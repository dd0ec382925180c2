package com.baidu.mobileguardian.modules.accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.OperationStateListener;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch.DispatcherFactory;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch.EventDispatcher;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.AccelerateCallback;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.AccelerateController;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.AppSettingLaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SuperAccelerationTest.TextSearchNodeShadow.class)
public class SuperAccelerationTest {

    /**
     * Robolectric's nodes have no window connection; this searches their children's text and
     * notes the text of each clicked node (children are handed out as copies).
     */
    @Implements(AccessibilityNodeInfo.class)
    public static class TextSearchNodeShadow extends ShadowAccessibilityNodeInfo {
        static final List<String> clicked = new ArrayList<>();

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
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            for (int i = 0; i < node.getChildCount(); i++) {
                AccessibilityNodeInfo child = node.getChild(i);
                if (child.getText() != null && child.getText().toString().contains(text)) {
                    found.add(child);
                }
            }
            return found;
        }
    }

    private final List<String> calls = new ArrayList<>();

    @Test
    public void controllerOpensTheDetailsPageAndTheServiceClicksForceStop() {
        Application app = AppStartSupport.start();
        TextSearchNodeShadow.clicked.clear();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.background";
        shadowOf(app.getPackageManager()).installPackage(info);
        MGAccessibilityService service = Robolectric.setupService(MGAccessibilityService.class);

        AccelerateController controller = new AccelerateController(app);
        controller.start(Collections.singletonList("com.example.background"), new AccelerateCallback() {
            public void onTargetStart(String packageName) { calls.add("start " + packageName); }
            public void onKilled(String packageName) { calls.add("killed " + packageName); }
            public void onFailed(String packageName) { calls.add("failed " + packageName); }
            public void onFinished(boolean completed) { calls.add("finished " + completed); }
            public void onProgress(long completed, long total) { calls.add(completed + "/" + total); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(AppSettingLaunchActivity.class.getName(), launch.getComponent().getClassName());
        Intent details = launch.getParcelableExtra("action.acc.start_activity_extra");
        assertEquals(Uri.parse("package:com.example.background"), details.getData());

        // the details page of the settings app shows its force-stop button
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        button.setText(app.getString(com.baidu.mobileguardian.R.string.ACCDefForceStopButtonText));
        button.setEnabled(true);
        shadowOf(root).addChild(button);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.settings");
        event.setClassName("com.android.settings.applications.InstalledAppDetailsTop");
        shadowOf(event).setSourceNode(root);
        // the service tells the controller which app is in front
        service.onAccessibilityEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
        Intent top = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "action.top.app.change".equals(i.getAction())).findFirst().get();
        assertEquals("com.android.settings", top.getStringExtra("curr_app_pkg"));
        // the dispatcher it runs for settings windows (type 0) clicks force stop; the service's
        // buffer copies events through a Parcel, which drops a Robolectric source node
        final List<String> events = new ArrayList<>();
        EventDispatcher dispatcher = DispatcherFactory.create(app, 0, new OperationStateListener() {
            public void onEventStart() { events.add("start"); }
            public void onEventInterrupt() { events.add("interrupt"); }
            public void onEventEnd() { events.add("end"); }
        });
        assertTrue(dispatcher.dispatchEvent(event));
        assertEquals(Collections.singletonList(button.getText().toString()), TextSearchNodeShadow.clicked);
        assertEquals(Arrays.asList("start", "end"), events);

        // the system flags the package stopped and reports it: the queue is done
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.background")
                .applicationInfo.flags |= ApplicationInfo.FLAG_STOPPED;
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_RESTARTED, Uri.parse("package:com.example.background")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("start com.example.background", "killed com.example.background", "1/1",
                "finished true"), calls);
    }

    /** ProcessKiller passes no callback: a force-stopped head still moves the run on to the next package. */
    @Test
    public void runWithoutCallbackMovesOnAfterAStoppedPackage() {
        Application app = AppStartSupport.start();
        for (String name : Arrays.asList("com.example.first", "com.example.second")) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        AccelerateController controller = new AccelerateController(app);
        controller.start(Arrays.asList("com.example.first", "com.example.second"), null);
        shadowOf(app).getNextStartedActivity();

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.first")
                .applicationInfo.flags |= ApplicationInfo.FLAG_STOPPED;
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_RESTARTED, Uri.parse("package:com.example.first")));
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(app).getNextStartedActivity().getParcelableExtra("action.acc.start_activity_extra");
        assertEquals(Uri.parse("package:com.example.second"), details.getData());
        controller.stop();
    }

    /** Some windows send events with no class name; the service still tells which app is in front. */
    @Test
    public void eventWithoutClassNameStillReportsTheTopApp() {
        Application app = AppStartSupport.start();
        MGAccessibilityService service = Robolectric.setupService(MGAccessibilityService.class);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.settings");
        shadowOf(event).setSourceNode(AccessibilityNodeInfo.obtain());

        service.onAccessibilityEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
        Intent top = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "action.top.app.change".equals(i.getAction())).findFirst().get();
        assertEquals("com.android.settings", top.getStringExtra("curr_app_pkg"));
    }
}
