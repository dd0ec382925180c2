/*
 * Request packet that crosses process boundaries as a Parcel. writeToParcel and readFromParcel
 * must list the same fields in the same order, and the Parcel constructor, CREATOR and the copy
 * constructor all go through readFromParcel. The callback is never parcelled, so any request
 * rebuilt from a parcel, including a copy, has a null callback.
 */
package com.baidu.bair.impl.svc.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bairInject.Hack;

import java.util.UUID;

/**
 * Parcelable request packet handled by the bpc dispatcher.
 */
public class BpcRequest implements Parcelable {

    private String version = "1.0";
    /**
     * Each new request gets a random id. readFromParcel overwrites it, so a copy or a received
     * request keeps the sender's id, and responses are matched to in-flight tasks by that id.
     */
    private String id = UUID.randomUUID().toString();
    private int state;
    private int flags;
    private int type;

    private long createTime = System.currentTimeMillis();

    private long sendTime;
    private long finishTime;
    /**
     * The default lifetime is one day: 1000 * 60 * 60 * 24 = 86,400,000 ms.
     */
    private long maxAge = 1000L * 60 * 60 * 24;

    private int status = 0;

    private String extra;
    private Parcel data;
    private BpcCallback callback;
    private int priority = 1;

    public BpcRequest() {
        Class<Hack> hackClass = Hack.class;
    };

    private void readFromParcel(Parcel in) {
        version = in.readString();
        id = in.readString();
        state = in.readInt();
        flags = in.readInt();
        type = in.readInt();
        createTime = in.readLong();
        sendTime = in.readLong();
        finishTime = in.readLong();
        maxAge = in.readLong();
        status = in.readInt();
        // The payload arrives as a nested marshalled byte array, so it is rebuilt into a new
        // Parcel and rewound to position 0 for readers. An empty array gives an empty Parcel,
        // never null.
        data = Parcel.obtain();
        byte[] bits = in.createByteArray();
        data.unmarshall(bits, 0, bits.length);
        data.setDataPosition(0);
        extra = in.readString();
        priority = in.readInt();
    }

    // Copies another request through a parcel round trip
    public BpcRequest(BpcRequest that) {
        Parcel out = Parcel.obtain();
        that.writeToParcel(out, 0);
        // writeToParcel leaves the position at the end, so it is rewound to 0 before reading back.
        out.setDataPosition(0);
        readFromParcel(out);
        Class<Hack> hackClass = Hack.class;
    };

    protected BpcRequest(Parcel in) {
        readFromParcel(in);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(version);
        dest.writeString(id);
        dest.writeInt(state);
        dest.writeInt(flags);
        dest.writeInt(type);
        dest.writeLong(createTime);
        dest.writeLong(sendTime);
        dest.writeLong(finishTime);
        dest.writeLong(maxAge);
        dest.writeInt(status);
        // A null payload is written as a zero-length array so the reader can always call
        // createByteArray at this position.
        dest.writeByteArray(data != null ? data.marshall() : new byte[0]);
        dest.writeString(extra);
        dest.writeInt(priority);
    }

    /**
     * Android looks up this static CREATOR when unparcelling. It delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<BpcRequest> CREATOR = new RequestCreator();

    public void setId(String id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int cmd) {
        this.type = cmd;
    }

    public void setData(Parcel data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Parcel getData() {
        return data;
    }

    public void setCallback(BpcCallback cb) {
        this.callback = cb;
    }

    public BpcCallback getCallback() {
        return callback;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public long getMaxAge() {
        return maxAge;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
}
