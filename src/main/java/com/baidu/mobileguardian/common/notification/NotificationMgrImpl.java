/*
 * Process-wide binder service that posts notifications either at once or paced. Paced wrappers
 * between 08:00 and 23:00 are spaced at least an hour apart; at night they are held and moved into
 * the day in proportion to how far into the night they arrived. Held wrappers wait in
 * pendingQueue, and one ELAPSED_REALTIME alarm to CommonIntentService leads to a retry of the
 * head. enqueue is synchronized, so the queue, lastShownTime and nextFlushAt change under the
 * instance lock.
 */
package com.baidu.mobileguardian.common.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.TaskScheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationMgrImpl extends NotificationMgrStub {
    /**
     * The one channel every notification of the app is posted on (Android 8+).
     */
    public static final String CHANNEL_ID = "mobileguardian";
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile NotificationMgrImpl sInstance = null;
    Context context;

    /**
     * Only the first caller's context counts; later contexts are ignored once the instance exists.
     */
    public static NotificationMgrImpl getInstance(Context context) {
        if (sInstance == null) {
            synchronized (NotificationMgrImpl.class) {
                if (sInstance == null) {
                    sInstance = new NotificationMgrImpl(context);
                }
            }
        }
        return sInstance;
    }

    private NotificationMgrImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * FIFO of held wrappers; a flush always takes index 0.
     */
    private List<NotificationWrapper> pendingQueue = new ArrayList<NotificationWrapper>();

    /**
     * Wall-clock time of the last non-immediate post, 0 before any; immediate posts leave it
     * unchanged.
     */
    private static long lastShownTime = 0;

    public void flushDelayed() {
        LogUtils2.logInfo("NotificationMgrBinder", "handleDelayedNotifications: queue size: " + pendingQueue.size());
        enqueue(null, false);
    }

    //08:00 - 23:00之间， 每个小时展示一次推送；
    //23:00 - 08:00之间的推送按比例推迟到白天展示。
    @Override
    synchronized public void enqueue(NotificationWrapper wrapper, boolean immediate) {
        // The immediate path skips pacing and the queue, and needs a non-null wrapper.
        if(immediate == true) {
            postNotification(wrapper.notificationId, wrapper.notification);
            if(wrapper.cancelAfterMillis > 0) {
                int id = wrapper.notificationId;
                TaskScheduler.schedule(new CancelTask(this, id), wrapper.cancelAfterMillis);
            }
        } else {
            boolean needDelay = false;
            // A null wrapper means a flush: the queue head is taken out and judged like a new
            // arrival, and an empty queue ends the call with no alarm.
            if(wrapper == null) {
                if(pendingQueue.size() > 0) {
                    wrapper = pendingQueue.get(0);
                    pendingQueue.remove(0);
                } else {
                    return;
                }
            }
            LogUtils2.logInfo("NotificationMgrBinder", "tickertext: " + (wrapper.notification == null ? null : wrapper.notification.tickerText));

            // Other display modes skip the time checks and are posted at once, still resetting the
            // hourly spacing.
            if(wrapper.displayMode == 1 || wrapper.displayMode == 0) {
                Calendar cal = Calendar.getInstance();
                long nowTime = cal.getTimeInMillis();
                int nowHour = cal.get(Calendar.HOUR_OF_DAY);
                if(nowHour >= 8 && nowHour < 23) {
                    // Example: last shown at 10:20 and now 10:50, so delayMillis is 30 minutes,
                    // 1,800,000 ms.
                    if(lastShownTime > 0 && nowTime - lastShownTime < 3600000) {
                        wrapper.delayMillis = lastShownTime + 3600000 - nowTime;
                        needDelay = true;
                        LogUtils2.logInfo("NotificationMgrBinder", "notifying: day delay ");
                    }
                } else {
                    Calendar startTime = Calendar.getInstance();
                    Calendar endTime = Calendar.getInstance();
                    long oneHour = 3600000;
                    int hourCount = 0;
                    if(nowHour < 8) {
                        // hourCount is whole hours since 23:00: at 02:xx it is 2 + 24 - 23 = 3, at
                        // 23:xx it is 0.
                        hourCount = nowHour + 24 - 23;
                    } else if(nowHour >= 23) {
                        hourCount = nowHour - 23;
                    }

                    cal.set(Calendar.MINUTE, 0);
                    cal.set(Calendar.SECOND, 0);
                    cal.set(Calendar.MILLISECOND, 0);
                    // Trimming to the top of the hour and stepping back hourCount hours lands on
                    // the 23:00 that began this night; endTime is nine hours later, 08:00.
                    startTime.setTimeInMillis(cal.getTimeInMillis() - hourCount * oneHour);
                    endTime.setTimeInMillis(startTime.getTimeInMillis() + 9 * oneHour);
                    LogUtils2.logInfo("NotificationMgrBinder", "starttime -> endtime: " + startTime.getTime() + " -> " + endTime.getTime());
                    long nightPeriod = System.currentTimeMillis() - startTime.getTimeInMillis();
                    // Maps the nine night hours onto the fifteen day hours: arriving at 02:30
                    // gives nightPeriod 3.5 h and dayPeriod 5 h 50 min, so the wrapper is due at
                    // 13:50, a delayMillis of 11 h 20 min.
                    long dayPeriod = (nightPeriod * 15)/9;
                    LogUtils2.logInfo("NotificationMgrBinder", "nightPeriod hours:" + (nightPeriod/oneHour));
                    LogUtils2.logInfo("NotificationMgrBinder", "dayPeriod hours:" + (dayPeriod/oneHour));
                    wrapper.delayMillis = endTime.getTimeInMillis() + dayPeriod - nowTime;

                    needDelay = true;
                    LogUtils2.logInfo("NotificationMgrBinder", "notifying: night delay ");
                }
            }

            // A held wrapper leaves the queue through a later enqueue(null, false), as
            // flushDelayed makes: an alarm sends the NOTIFY action to CommonIntentService when
            // the wrapper is due, or after the hourly pacing when older ones are still held.
            if(needDelay) {
                // A head wrapper that still needs delay goes back at the tail.
                pendingQueue.add(wrapper);
            }
            if(pendingQueue.size() > 0) {
                // After a post with wrappers still held, the next flush comes an hour later to
                // keep the spacing.
                scheduleFlush(needDelay ? wrapper.delayMillis : 3600000);
            }
            if(!needDelay) {
                postNotification(wrapper.notificationId, wrapper.notification);
                lastShownTime = System.currentTimeMillis();
                LogUtils2.logInfo("NotificationMgrBinder", "notifying: success!  queue size remaining: " + pendingQueue.size());
                if(wrapper.cancelAfterMillis > 0) {
                    int id = wrapper.notificationId;
                    TaskScheduler.schedule(new CancelDelayTask(this, id), wrapper.cancelAfterMillis);
                }
            }
        }
    }

    /**
     * Elapsed-realtime at which the pending flush alarm is due, or 0 when none is known.
     */
    private long nextFlushAt = 0;

    /**
     * Every alarm uses the same PendingIntent (same intent, request code 0), and setting an alarm
     * for an equal PendingIntent replaces the earlier one, so a later time is skipped while an
     * earlier flush is pending. Example: now 1000 and nextFlushAt 5000 with a new time of 11000
     * keeps 5000; a new time of 3000 replaces it.
     */
    private void scheduleFlush(long delayMillis) {
        long now = SystemClock.elapsedRealtime();
        long at = now + delayMillis;
        if (nextFlushAt > now && nextFlushAt <= at) {
            return;
        }
        nextFlushAt = at;
        Intent intent = new Intent();
        intent.setClassName(context, "com.baidu.mobileguardian.common.service.CommonIntentService");
        intent.setAction("com.baidu.mobileguardianNOTIFY");
        PendingIntent operation = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, at, operation);
    }

    /**
     * Creates CHANNEL_ID when it is missing and returns the manager; code that posts its own
     * notifications outside this queue calls it too.
     */
    public static NotificationManager createChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; creation is skipped when the channel already exists, and the
        // channel takes the app label as its name.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
        return manager;
    }

    /**
     * Ensures the channel before each post; any exception from notify is printed and swallowed, so
     * the queue logic goes on.
     */
    private void postNotification(int id, Notification notification) {
        NotificationManager manager = createChannel(context);
        try {
            manager.notify(id, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
