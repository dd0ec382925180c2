/*
 * Parcelable creator for NotificationWrapper: createFromParcel hands the parcel to the wrapper's
 * Parcel constructor, and newArray returns a typed array whose slots all start null.
 */
package com.baidu.mobileguardian.common.notification;

import android.os.Parcel;
import android.os.Parcelable;

final class NotificationWrapperCreator implements Parcelable.Creator<NotificationWrapper> {

    @Override
    public NotificationWrapper[] newArray(int size) {
        return newWrapperArray(size);
    }

    @Override
    public NotificationWrapper createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    public NotificationWrapper fromParcel(Parcel in) {
        return new NotificationWrapper(in);
    }

    public NotificationWrapper[] newWrapperArray(int size) {
        return new NotificationWrapper[size];
    }
    
}
