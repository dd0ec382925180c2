package com.baidu.mobileguardian.antispam.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.CallDetailInfo;

import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallWindowTest {

    @Before
    public void setUp() {
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
    }

    /** A ringing number marked by others gets the caller window with its label, count and place. */
    @Test
    public void incomingCallShowsLabelWindow() {
        Context context = RuntimeEnvironment.getApplication();
        CallDetailInfo info = new CallDetailInfo();
        info.contactType = 2;
        info.number = "13800138000";
        info.contactName = "诈骗";
        info.labelCount = 25;
        info.locationAndCompany = "北京";
        info.inOut = true;

        FloatUIManager.getInstance(context).requestInOutPhone(info, false);
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        assertEquals(1, views.size());
        View window = views.get(0);
        assertEquals(InorOutPhoneView.class, window.getClass());
        assertEquals("诈骗电话", ((TextView) window.findViewById(R.id.label)).getText().toString());
        assertEquals("25人标记", ((TextView) window.findViewById(R.id.labelcount)).getText().toString());
        assertEquals("北京", ((TextView) window.findViewById(R.id.location)).getText().toString());
    }
}
