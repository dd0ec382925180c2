package com.baidu.mobileguardian.common.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;


import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotificationPacingTest {
    private static final long HOUR = 3600000L;
    private TimeZone savedZone;
    private NotificationMgrImpl mgr;

    @Before
    public void setUp() throws Exception {
        savedZone = TimeZone.getDefault();
        AppStartSupport.start();
        mgr = NotificationMgrImpl.getInstance(RuntimeEnvironment.getApplication());
        setLastShownTime(0);
        Field queue = NotificationMgrImpl.class.getDeclaredField("pendingQueue");
        queue.setAccessible(true);
        ((java.util.List<?>) queue.get(mgr)).clear();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /** Makes the local clock read the given hour, whatever the machine's time. */
    private static void useLocalHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = hour - utcHour;
        if (offset < -12) {
            offset += 24;
        } else if (offset > 12) {
            offset -= 24;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) (offset * HOUR), "test"));
    }

    private static void setLastShownTime(long value) throws Exception {
        Field f = NotificationMgrImpl.class.getDeclaredField("lastShownTime");
        f.setAccessible(true);
        f.setLong(null, value);
    }

    private NotificationWrapper wrapper(int id) {
        Notification n = NotificationFactory.create(mgr.context, presetInfo(id));
        return new NotificationWrapper(id, n);
    }

    private static NotificationInfo presetInfo(int id) {
        NotificationInfo info = new NotificationInfo(id);
        info.setType(0);
        info.setSmallIcon(com.baidu.mobileguardian.R.drawable.statusbar_warning_item_icon);
        info.setTitle("t" + id);
        info.setContent("x");
        return info;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) mgr.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        AlarmManager am = (AlarmManager) mgr.context.getSystemService(Context.ALARM_SERVICE);
        return shadowOf(am).getNextScheduledAlarm();
    }

    /** By day one paced notification an hour: the second is held, an alarm sends NOTIFY, and the flush posts it once due. */
    @Test
    public void dayPacingHoldsSecondNotificationUntilNotifyFlush() throws Exception {
        useLocalHour(12);
        mgr.enqueue(wrapper(201), false);
        assertNotNull(shadowOf(notificationManager()).getNotification(201));

        mgr.enqueue(wrapper(202), false);
        assertEquals(null, shadowOf(notificationManager()).getNotification(202));
        ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm();
        long delay = alarm.getTriggerAtMs() - SystemClock.elapsedRealtime();
        assertTrue(delay > HOUR - 60000 && delay <= HOUR);
        Intent notify = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.baidu.mobileguardianNOTIFY", notify.getAction());
        assertEquals("com.baidu.mobileguardian.common.service.CommonIntentService", notify.getComponent().getClassName());

        // The hour has passed: the NOTIFY action (CommonIntentService) flushes the held one.
        setLastShownTime(System.currentTimeMillis() - 2 * HOUR);
        mgr.flushDelayed();
        assertNotNull(shadowOf(notificationManager()).getNotification(202));
    }

    /** At night a paced notification is moved into the day; an immediate one is shown at once. */
    @Test
    public void nightNotificationIsDeferredToDaytime() {
        useLocalHour(2);
        mgr.enqueue(wrapper(203), false);
        assertEquals(null, shadowOf(notificationManager()).getNotification(203));
        long delay = nextAlarm().getTriggerAtMs() - SystemClock.elapsedRealtime();
        // 3 night hours after 23:00 become 5 day hours after 08:00: about 11 hours from 02:xx.
        assertTrue("delay " + delay, delay > 9 * HOUR && delay < 12 * HOUR);

        mgr.enqueue(wrapper(204), true);
        assertNotNull(shadowOf(notificationManager()).getNotification(204));
    }
}
