/*
 * Parcelable carrier of a built Notification, its id and the timing fields the manager uses for
 * pacing and auto-cancel.
 */
package com.baidu.mobileguardian.common.notification;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

public class NotificationWrapper implements Parcelable {
    public Notification notification;
    public int notificationId;
    /**
     * Filled in by NotificationMgrImpl when it holds the wrapper, and used as the flush alarm
     * delay.
     */
    public long delayMillis;
    /**
     * Milliseconds after posting before a cancel is scheduled; 0 or less schedules none.
     */
    public long cancelAfterMillis;
    // Notification display mode.
    public int displayMode = 1;

    public NotificationWrapper(int id, Notification notif) {
        this.notificationId = id;
        this.notification = notif;
    }

    /**
     * Reads in the order writeToParcel writes: displayMode, notification, delayMillis, id,
     * cancelAfterMillis.
     */
    protected NotificationWrapper(Parcel in) {
        displayMode = in.readInt();
        notification = in.readParcelable(Notification.class.getClassLoader());
        delayMillis = in.readLong();
        notificationId = in.readInt();
        cancelAfterMillis = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(displayMode);
        dest.writeParcelable(notification, flags);
        dest.writeLong(delayMillis);
        dest.writeInt(notificationId);
        dest.writeLong(cancelAfterMillis);
    }

    public static final Parcelable.Creator<NotificationWrapper> CREATOR = new NotificationWrapperCreator();

}
