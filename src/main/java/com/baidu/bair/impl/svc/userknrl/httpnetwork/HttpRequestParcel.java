package com.baidu.bair.impl.svc.userknrl.httpnetwork;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.bair.ext.svc.network.RequestBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP request sent to the core over BPC: the action (mode 1 add, 2 cancel) and the request.
 * Listeners and key stores stay in the calling process.
 */
public class HttpRequestParcel implements Parcelable {
    private int action;
    private RequestBuilder builder;

    public HttpRequestParcel(RequestBuilder builder) {
        this.builder = builder;
    }

    protected HttpRequestParcel(Parcel in) {
        action = in.readInt();
        builder = new RequestBuilder();
        builder.setRequestId(in.readString());
        builder.setAppId(in.readString());
        builder.setUrl(in.readString());
        builder.setSignature(in.readString());
        String headerKey = in.readString();
        String headerValue = in.readString();
        builder.setHeader(headerKey, headerValue);
        builder.setParams(readMap(in));
        builder.setHeaders(readMap(in));
        builder.setBufferSize(in.readInt());
        builder.setCacheTtl(in.readLong());
        builder.setVerbose(in.readInt() != 0);
        builder.setEnabled(in.readInt() != 0);
        builder.setTag(in.readString());
        builder.setRetryCount(in.readInt());
        builder.setTimeout(in.readLong());
        builder.setEncrypted(in.readInt() != 0);
        builder.setBody(in.createByteArray());
        builder.setStartTime(in.readLong());
        builder.setExpireTime(in.readLong());
        builder.setNetType(in.readInt());
        builder.setClientName(in.readString());
        builder.setInternalMode(in.readInt() != 0);
        builder.setRangeEnabled(in.readInt() != 0);
        builder.setRangeStart(in.readLong());
    }

    public void setMode(int mode) {
        this.action = mode;
    }

    public int getAction() {
        return action;
    }

    public RequestBuilder getBuilder() {
        return builder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(action);
        dest.writeString(builder.getRequestId());
        dest.writeString(builder.getAppId());
        dest.writeString(builder.getUrl());
        dest.writeString(builder.getSignature());
        dest.writeString(builder.getHeader() == null ? null : builder.getHeader().first);
        dest.writeString(builder.getHeader() == null ? null : builder.getHeader().second);
        writeMap(dest, builder.getParams());
        writeMap(dest, builder.getHeaders());
        dest.writeInt(builder.getBufferSize());
        dest.writeLong(builder.getCacheTtl());
        dest.writeInt(builder.isVerbose() ? 1 : 0);
        dest.writeInt(builder.isEnabled() ? 1 : 0);
        dest.writeString(builder.getTag());
        dest.writeInt(builder.getRetryCount());
        dest.writeLong(builder.getTimeout());
        dest.writeInt(builder.isEncrypted() ? 1 : 0);
        dest.writeByteArray(builder.getBody());
        dest.writeLong(builder.getStartTime());
        dest.writeLong(builder.getExpireTime());
        dest.writeInt(builder.getNetType());
        dest.writeString(builder.getClientName());
        dest.writeInt(builder.isInternalMode() ? 1 : 0);
        dest.writeInt(builder.isRangeEnabled() ? 1 : 0);
        dest.writeLong(builder.getRangeStart());
    }

    private static void writeMap(Parcel dest, Map<String, String> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    private static HashMap<String, String> readMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < size; i++) {
            map.put(in.readString(), in.readString());
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HttpRequestParcel> CREATOR = new Creator<HttpRequestParcel>() {
        @Override
        public HttpRequestParcel createFromParcel(Parcel source) {
            return new HttpRequestParcel(source);
        }

        @Override
        public HttpRequestParcel[] newArray(int size) {
            return new HttpRequestParcel[size];
        }
    };
}
