package com.baidu.bair.impl.svc.userknrl.httpnetwork;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bair.ext.svc.network.Payload;

/**
 * A state message of an HTTP request, sent back from the core over BPC: the type (3 start,
 * 4 cancel, 5 fail, 6 success, 7 progress, 8 add failed), the result payload and the progress.
 */
public class HttpMessageParcelable implements Parcelable {
    private int type;
    private Payload payload;
    private String requestId;
    private int resultCode;
    private String resultData;
    private long total;
    private long transferred;
    private long elapsed;

    public HttpMessageParcelable(Payload payload) {
        this.payload = payload;
        if (payload != null) {
            this.resultCode = payload.code;
            this.resultData = payload.message;
        }
    }

    protected HttpMessageParcelable(Parcel in) {
        type = in.readInt();
        if (in.readInt() != 0) {
            payload = new Payload();
            payload.data = in.createByteArray();
            payload.charset = in.readString();
            payload.contentType = in.readString();
            payload.compressed = in.readInt() != 0;
            payload.message = in.readString();
            payload.code = in.readInt();
            payload.type = in.readInt();
        }
        requestId = in.readString();
        resultCode = in.readInt();
        resultData = in.readString();
        total = in.readLong();
        transferred = in.readLong();
        elapsed = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(payload == null ? 0 : 1);
        if (payload != null) {
            dest.writeByteArray(payload.data);
            dest.writeString(payload.charset);
            dest.writeString(payload.contentType);
            dest.writeInt(payload.compressed ? 1 : 0);
            dest.writeString(payload.message);
            dest.writeInt(payload.code);
            dest.writeInt(payload.type);
        }
        dest.writeString(requestId);
        dest.writeInt(resultCode);
        dest.writeString(resultData);
        dest.writeLong(total);
        dest.writeLong(transferred);
        dest.writeLong(elapsed);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Payload getPayload() {
        return payload;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultData() {
        return resultData;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTransferred() {
        return transferred;
    }

    public void setTransferred(long transferred) {
        this.transferred = transferred;
    }

    public long getElapsed() {
        return elapsed;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HttpMessageParcelable> CREATOR = new Creator<HttpMessageParcelable>() {
        @Override
        public HttpMessageParcelable createFromParcel(Parcel source) {
            return new HttpMessageParcelable(source);
        }

        @Override
        public HttpMessageParcelable[] newArray(int size) {
            return new HttpMessageParcelable[size];
        }
    };
}
