package com.baidu.mobileguardian.antispam.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import com.baidu.mobileguardian.antispam.MissedCallLog;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;
import com.baidu.mobileguardian.antispam.modules.view.AntispamBlockReturnSetting;
import com.baidu.mobileguardian.antispam.modules.view.AntispamMarkDetailsPage;
import com.baidu.mobileguardian.antispam.modules.view.AntispamSetTimeSetActivity;
import com.baidu.mobileguardian.antispam.modules.view.BlockItem;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CallBlockingTest {

    @Before
    public void setUp() {
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
    }

    private void ring(String number) {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, number);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void smartMode(Context context) {
        SharedPrefsManager.getInstance().putInt(context, "antispam_settings", "block_mode", 1);
    }

    /** The service watches call states; a black-listed caller is rejected and logged, others pass. */
    @Test
    public void blackListedCallerIsBlockedAndLogged() {
        Context context = RuntimeEnvironment.getApplication();
        smartMode(context);
        Robolectric.buildService(CallStateService.class).create().startCommand(0, 1);
        AntiSpamDataHelper helper = AntiSpamDataHelper.getInstance(context);
        helper.addBlackNumber("13800138000", System.currentTimeMillis(), "北京", 0);

        ring("13800138000");
        ring("17000000002");

        assertTrue(helper.containsNumber("13800138000"));
        assertFalse(helper.containsNumber("17000000002"));
    }

    /** A caller whose number carries a black-listed label, or who calls from a black-listed
     *  region, is blocked; an caller with another label from elsewhere is not. */
    @Test
    public void blackListedLabelAndRegionBlockCallers() {
        Context context = RuntimeEnvironment.getApplication();
        smartMode(context);
        AntiSpamDataHelper helper = AntiSpamDataHelper.getInstance(context);
        helper.updateAll();
        ArrayList<BlockItem> items = new ArrayList<BlockItem>();
        items.add(blockItem(3, "诈骗"));
        items.add(blockItem(4, "深圳"));
        ContentBlockStore.getInstance(context).setCallRecords(items);
        Robolectric.buildService(CallStateService.class).create();

        ring("02012345678");
        ring("13912345678");
        ring("01087654321");

        assertTrue(helper.containsNumber("02012345678"));
        assertTrue(helper.containsNumber("13912345678"));
        assertFalse(helper.containsNumber("01087654321"));
    }

    private static BlockItem blockItem(int type, String value) {
        BlockItem item = new BlockItem();
        item.type = type;
        item.number = value;
        return item;
    }

    /** Block mode 2 (white list only) rejects every caller that is not in the white list. */
    @Test
    public void whiteListOnlyModeBlocksStrangers() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsManager.getInstance().putInt(context, "antispam_settings", "block_mode", 2);
        Robolectric.buildService(CallStateService.class).create();

        ring("01012345679");

        assertTrue(AntiSpamDataHelper.getInstance(context).containsNumber("01012345679"));
    }

    /** After a SIM-ready restart of the call service, a dialled call is handled once. */
    @Test
    public void callAfterSimRestartIsHandledOnce() {
        Context context = RuntimeEnvironment.getApplication();
        Intent ready = new Intent(context, CallStateService.class)
                .putExtra(CallStateService.simState, TelephonyManager.SIM_STATE_READY)
                .putExtra(CallStateService.presimState, -1);
        Robolectric.buildService(CallStateService.class, ready).create().startCommand(0, 1);

        context.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "13800138003"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, SharedPrefsManager.getInstance().getInt(context, "antispam_settings", "13800138003", 0));
    }

    /** With the time rule switched on, a stranger who calls within its hours on one of its days is
     *  rejected, though smart mode lets the same caller through. */
    @Test
    public void timeRuleBlocksStrangersInItsHours() {
        Context context = RuntimeEnvironment.getApplication();
        AntispamSetTimeSetActivity time = Robolectric.buildActivity(AntispamSetTimeSetActivity.class).setup().get();
        time.findViewById(R.id.enableTimeRule).performClick();
        time.onTimeSet(null, 0, 0, 23, 59);
        Robolectric.buildService(CallStateService.class).create();

        ring("01087654322");

        assertTrue(AntiSpamDataHelper.getInstance(context).containsNumber("01087654322"));
    }

    /** With the reply text switched on in the block return settings, a rejected caller is
     *  answered with that text in the SMS screen. */
    @Test
    public void blockedCallerGetsReplyText() {
        Context context = RuntimeEnvironment.getApplication();
        AntispamBlockReturnSetting settings = Robolectric.buildActivity(AntispamBlockReturnSetting.class).setup().get();
        settings.findViewById(R.id.returnMessegeBtn).performClick();
        Robolectric.buildService(CallStateService.class).create();
        AntiSpamDataHelper.getInstance(context).addBlackNumber("13800138001", System.currentTimeMillis(), "北京", 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        ring("13800138001");

        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800138001", sms.getDataString());
        assertEquals(context.getString(R.string.antispam_block_return_msg), sms.getStringExtra("sms_body"));
    }

    /** A caller who hangs up within a second is a ring-once call: a notification names it, and
     *  a tap on it opens the number's mark page. */
    @Test
    public void ringOnceCallIsNotified() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MissedCallLog.class, CallLog.AUTHORITY);
        Robolectric.buildService(CallStateService.class).create();

        ring("17000000005");

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification("17000000005", 0);
        assertNotNull(notification.getChannelId());
        assertNotNull(nm.getNotificationChannel(notification.getChannelId()));
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("响一声"));

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AntispamMarkDetailsPage.class.getName(), page.getComponent().getClassName());
    }
}
