package com.baidu.mobileguardian.antispam.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.controller.CallDetailInfo;
import com.baidu.mobileguardian.antispam.controller.CallInfo;
import com.baidu.mobileguardian.antispam.controller.CallStateService;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDbManager;
import com.baidu.mobileguardian.antispam.modules.view.AntispamInOrOutWindowSetting;
import com.baidu.mobileguardian.antispam.modules.view.StylerDialog;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallWindowTest {

    @Before
    public void setUp() throws Exception {
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
        // the database manager is a process singleton: an earlier test's holds that test's numbers
        LoopbackCloud.newProcess(AntiSpamDbManager.class);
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
        // the whole window is coloured behind its texts
        assertEquals(context.getColor(R.color.antispam_inout_window_red), ((ColorDrawable) window.getBackground()).getColor());
    }

    /** A second call while the first caller's window is still up shows the second caller. */
    @Test
    public void secondCallReplacesFirstCallerWindow() {
        Context context = RuntimeEnvironment.getApplication();
        CallDetailInfo first = new CallDetailInfo();
        first.number = "13800138000";
        first.locationAndCompany = "北京";
        first.inOut = true;
        FloatUIManager.getInstance(context).requestInOutPhone(first, false);
        shadowOf(Looper.getMainLooper()).idle();

        CallDetailInfo second = new CallDetailInfo();
        second.number = "02012345678";
        second.locationAndCompany = "广东广州";
        second.inOut = true;
        FloatUIManager.getInstance(context).requestInOutPhone(second, false);
        shadowOf(Looper.getMainLooper()).idle();

        List<View> views = windows(InorOutPhoneView.class);
        assertEquals(1, views.size());
        assertEquals("广东广州", ((TextView) views.get(0).findViewById(R.id.location)).getText().toString());
    }

    /** With the simple style chosen on the window settings screen, the simple caller window is
     *  coloured by the call's label behind its texts. */
    @Test
    public void simpleCallWindowIsColoured() {
        Context context = RuntimeEnvironment.getApplication();
        AntispamInOrOutWindowSetting screen = Robolectric.buildActivity(AntispamInOrOutWindowSetting.class).setup().get();
        screen.findViewById(R.id.windowSetBtn).performClick();
        screen.getFragmentManager().executePendingTransactions();
        View dialog = ((StylerDialog) screen.getFragmentManager().findFragmentByTag("AntispamFloatWindowStyler")).getView();
        dialog.findViewById(R.id.simplifyLayout).performClick();
        dialog.findViewById(R.id.makeSureBtn).performClick();
        CallDetailInfo info = new CallDetailInfo();
        info.contactType = 2;
        info.number = "13800138000";
        info.contactName = "诈骗";
        info.labelCount = 25;
        info.inOut = true;

        FloatUIManager.getInstance(context).requestInOutPhone(info, false);
        shadowOf(Looper.getMainLooper()).idle();

        View window = windows(InorOutPhoneViewSimplify.class).get(0);
        View coloured = window.findViewById(R.id.simplifyInOutView);
        assertEquals(context.getColor(R.color.antispam_inout_window_red), ((ColorDrawable) coloured.getBackground()).getColor());
        // the coloured view holds the window's texts
        assertEquals("诈骗电话", ((TextView) coloured.findViewById(R.id.numorlabel)).getText().toString());
        FloatUIManager.getInstance(context).requestDestroyInOutPhone();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The simple caller window shows a last-contact time that is not in its date pattern as
     *  it is. */
    @Test
    public void simpleCallWindowShowsUnparsedLastContact() {
        Context context = RuntimeEnvironment.getApplication();
        InorOutPhoneViewSimplify window = (InorOutPhoneViewSimplify) LayoutInflater.from(context)
                .inflate(R.layout.antispam_inoroutphoneview_simplify, null);
        window.setContext(context);
        CallDetailInfo info = new CallDetailInfo();
        info.number = "13800138000";
        info.contactName = "诈骗";
        info.lastContactTime = "昨天";
        window.showCallInfo(info);
        assertEquals("昨天", ((TextView) window.findViewById(R.id.contacttime)).getText().toString());
    }

    private static List<View> windows(Class<?> type) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = new ArrayList<View>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (type.isInstance(view)) {
                views.add(view);
            }
        }
        return views;
    }

    private static void callState(int state, String number) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(state, number);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The call service shows the caller window on a ringing call until its settings screen
     *  switches the window off. */
    @Test
    public void callWindowFollowsItsSetting() {
        Robolectric.buildService(CallStateService.class).create();
        callState(TelephonyManager.CALL_STATE_RINGING, "13800138000");
        assertEquals(1, windows(InorOutPhoneView.class).size());
        callState(TelephonyManager.CALL_STATE_IDLE, "13800138000");

        AntispamInOrOutWindowSetting screen = Robolectric.buildActivity(AntispamInOrOutWindowSetting.class).setup().get();
        screen.findViewById(R.id.floatWindowBtn).performClick();
        callState(TelephonyManager.CALL_STATE_RINGING, "13800138000");

        assertEquals(0, windows(InorOutPhoneView.class).size());
    }

    /** After a call the mark window offers labels; tapping one marks the number. */
    @Test
    public void afterCallWindowMarksTheNumber() {
        Context context = RuntimeEnvironment.getApplication();
        CallInfo info = new CallInfo();
        info.number = "13900000003";
        info.inOut = true;

        FloatUIManager.getInstance(context).requestEndCallMark(1, info);
        shadowOf(Looper.getMainLooper()).idle();

        View window = windows(EndCallMarkView.class).get(0);
        // laid out as the window manager does, so that the label pager makes its first page
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, 720, window.getMeasuredHeight());
        String label = ((TextView) window.findViewById(R.id.label_test11)).getText().toString();
        window.findViewById(R.id.label_line11).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(label, PhoneLabelManager.getInstance(context).queryLocalMarkedLabel("13900000003"));
        // both after-call windows have a background of their own that their text reads on
        FloatUIManager.getInstance(context).requestEndCall(1, info);
        shadowOf(Looper.getMainLooper()).idle();
        assertReadable(window);
        assertReadable(windows(EndCallView.class).get(0));
    }

    private static void assertReadable(View window) {
        int text = ((TextView) window.findViewById(R.id.num)).getCurrentTextColor();
        assertTrue(ColorUtils.calculateContrast(text, ((ColorDrawable) window.getBackground()).getColor()) >= 4.5);
    }

    /** A dialled number gets the caller window; the carrier code that the return tone setting
     *  dials gets none. */
    @Test
    public void returnToneCodeGetsNoCallWindow() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildService(CallStateService.class).create();
        context.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "13800138000"));
        callState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        assertEquals(1, windows(InorOutPhoneView.class).size());
        callState(TelephonyManager.CALL_STATE_IDLE, "");

        context.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "**67*12300000001#"));
        callState(TelephonyManager.CALL_STATE_OFFHOOK, "");

        assertEquals(0, windows(InorOutPhoneView.class).size());
    }
}
