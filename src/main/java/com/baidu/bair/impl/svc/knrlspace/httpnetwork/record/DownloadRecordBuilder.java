/*
 * Fluent builder whose setters each store one field and return this, so calls can be chained;
 * unset fields keep their defaults of 0 or null.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.record;

import com.baidu.bairInject.Hack;

public class DownloadRecordBuilder {
    int recordId;
    long downloaded;
    String url;
    String location;
    String md5;
    long lastModified;

    public DownloadRecordBuilder() {
        Class<Hack> hack = Hack.class;
    }

    public DownloadRecordBuilder setRecordId(int recordId) {
        this.recordId = recordId;
        return this;
    }

    public DownloadRecordBuilder setDownloaded(long downloaded) {
        this.downloaded = downloaded;
        return this;
    }

    public DownloadRecordBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRecordBuilder setLocation(String location) {
        this.location = location;
        return this;
    }

    public DownloadRecordBuilder setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public DownloadRecordBuilder setLastModified(long lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    /**
     * The record copies the fields now, so setter calls after build do not change it.
     */
    public DownloadRecord build() {
        return new DownloadRecord(this, null);
    }
}
