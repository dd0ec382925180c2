/*
 * Builds notifications from NotificationInfo and hands them to the manager off the calling thread;
 * it also cancels by id directly.
 */
package com.baidu.mobileguardian.common.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.baidu.mobileguardian.common.executor.ThreadPools;

public class NotificationHelper {
    public static void enqueueWrapper(NotificationWrapper wrapper, boolean immediate) {
        // Runs on the bkg pool so the binder lookup and call stay off the caller's thread.
        ThreadPools.getInstance().postBkg(new EnqueueTask(wrapper, immediate));
    }

    public static void show(Context context, NotificationInfo info, boolean immediate) {
        Notification notification = NotificationFactory.create(context, info);
        NotificationWrapper wrapper = new NotificationWrapper(info.getId(), notification);
        wrapper.displayMode = info.getMode();
        // The info's timestamp is used as the cancel delay in milliseconds; 0 leaves the
        // notification up.
        wrapper.cancelAfterMillis = info.getTimestamp();
        enqueueWrapper(wrapper, immediate);
    }

    public static void cancel2(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
