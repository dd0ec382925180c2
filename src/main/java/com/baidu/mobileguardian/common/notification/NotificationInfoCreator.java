/*
 * Rebuilds NotificationInfo through its parcel constructor and makes arrays of the requested size.
 */
package com.baidu.mobileguardian.common.notification;

import android.os.Parcel;
import android.os.Parcelable;

final class NotificationInfoCreator implements Parcelable.Creator<NotificationInfo> {
    @Override
    public NotificationInfo createFromParcel(Parcel source) {
        return new NotificationInfo(source);
    }

    @Override
    public NotificationInfo[] newArray(int size) {
        return new NotificationInfo[size];
    }
}
