/*
 * Parcelable description of one notification, which NotificationFactory turns into a Notification
 * and NotificationHelper.show posts. Several accessors are named unlike the fields they touch,
 * such as getType for count or getProgress for repeatCount, so go by the field each one reads. The
 * mode read by getMode becomes the wrapper's displayMode, and in NotificationMgrImpl a
 * non-immediate post with mode 0 or 1 is paced while other values are posted at once.
 */
package com.baidu.mobileguardian.common.notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class NotificationInfo implements Parcelable {
    /** The notification id. */
    private int id;
    /**
     * Exposed through getType and setType.
     */
    private int count = 0;
    /** Notification priority. */
    private int priority;
    /** Notification icon. */
    private Bitmap icon;
    /** Notification title. */
    private String title;
    /** Notification text. */
    private String text;
    /** Notification subText. */
    private String subText;
    /**
     * Written last in the parcel, after the two intents.
     */
    private String ticker;
    /**
     * Exposed as isAutoCancel; false by default.
     */
    private boolean clearable = false;
    /** Milliseconds after which the shown notification is cancelled; 0 keeps it. */
    private long timestamp = 0;
    /**
     * Null unless set; a null intent still takes its slot in the parcel and reads back as null.
     */
    private PendingIntent contentIntent = null;
    private PendingIntent deleteIntent = null;
    /** Notification display threshold. */
    private int threshold = 100;
    /** repeat count. */
    private int repeatCount = 0;
    /** Notification display mode. */
    private int mode = 1;

    /**
     * Only the id is set; every other field keeps its default until a setter runs, and mode has no
     * setter.
     */
    public NotificationInfo(int id) {
        this.id = id;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    protected NotificationInfo(Parcel in) {
        id = in.readInt();
        count = in.readInt();
        priority = in.readInt();
        icon = in.readParcelable(Bitmap.class.getClassLoader());
        title = in.readString();
        text = in.readString();
        subText = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false.
        clearable = in.readByte() != 0;
        timestamp = in.readLong();
        threshold = in.readInt();
        repeatCount = in.readInt();
        mode = in.readInt();
        contentIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        deleteIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        ticker = in.readString();
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return count;
    }

    public void setType(int count) {
        this.count = count;
    }

    /**
     * Returns the priority field under the small-icon name.
     */
    public int getSmallIcon() {
        return priority;
    }

    public void setSmallIcon(int priority) {
        this.priority = priority;
    }

    public Bitmap getLargeIcon() {
        return icon;
    }

    public void setLargeIcon(Bitmap icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return text;
    }

    public void setContent(String text) {
        this.text = text;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public boolean isAutoCancel() {
        return clearable;
    }

    public void setAutoCancel(boolean clearable) {
        this.clearable = clearable;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    public PendingIntent getDeleteIntent() {
        return deleteIntent;
    }

    public void setDeleteIntent(PendingIntent deleteIntent) {
        this.deleteIntent = deleteIntent;
    }

    /**
     * Returns threshold, 100 unless set.
     */
    public int getMaxProgress() {
        return threshold;
    }

    public void setMaxProgress(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Returns repeatCount, 0 unless set.
     */
    public int getProgress() {
        return repeatCount;
    }

    public void setProgress(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /**
     * Set only by the parcel constructor, so an info built with the id constructor returns 1.
     */
    public int getMode() {
        return mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout the constructor reads back, id first and ticker last.
        dest.writeInt(id);
        dest.writeInt(count);
        dest.writeInt(priority);
        dest.writeParcelable(icon, flags);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(subText);
        dest.writeByte((byte) (clearable ? 1 : 0));
        dest.writeLong(timestamp);
        dest.writeInt(threshold);
        dest.writeInt(repeatCount);
        dest.writeInt(mode);
        dest.writeParcelable(contentIntent, flags);
        dest.writeParcelable(deleteIntent, flags);
        dest.writeString(ticker);
    }

    /**
     * Android reads this field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<NotificationInfo> CREATOR = new NotificationInfoCreator();
}
