package com.baidu.mobileguardian.modules.antivirus.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVManagerClient;
import com.baidu.mobileguardian.modules.antivirus.presenter.ScanTaskManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AVTrustActivityTest {

    @After
    public void leaveNoProcessState() throws Exception {
        LoopbackCloud.newProcess(AVManagerClient.class, ScanTaskManager.class, AppManager.class, MainProcessServiceClient.class);
    }

    /** The trust list shows a trusted risky app; "remove" takes the trust back and the row goes. */
    @Test
    public void trustListShowsAndRemovesTrustedApp() throws Exception {
        LoopbackCloud.newProcess(AVManagerClient.class, ScanTaskManager.class, AppManager.class);
        Application app = RuntimeEnvironment.getApplication();
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
        File apk = LoopbackCloud.installApp(app, "com.example.notes");
        // a risk the user trusted from the scan page
        Risk risk = new Risk();
        risk.appName = "记事本";
        risk.packageKey = "com.example.notes";
        risk.apkPath = apk.getAbsolutePath();
        risk.fromDatabase = true;
        risk.sourceTag = "";
        risk.status = 8;
        risk.userTrusted = true;
        AvCacheUtils.saveRisk(app, risk);
        AvCacheUtils.saveIgnoredApp(app, risk.packageKey, true, 0);

        // the home screen has started the client, which loads the risk cache
        AVManagerClient client = AVManagerClient.getInstance(app);
        long deadline = System.currentTimeMillis() + 20000;
        while (client.getRisks(248, 0xF).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        AVTrustActivity activity = Robolectric.buildActivity(AVTrustActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.trust_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("com.example.notes", activity.mRisks.get(0).packageName);

        // the swipe menu's "remove", then the end of its delete animation
        new TrustMenuItemClickListener(activity).onMenuItemClick(0, null, 0);
        deadline = System.currentTimeMillis() + 20000;
        while (list.getAdapter().getCount() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            new TrustSwipeDeleteListener(activity).onSwipeDeleteAnimationFinish(0, null, 0);
        }
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(TextView.VISIBLE, activity.findViewById(R.id.trust_list_empty).getVisibility());
    }
}
