/*
 * Read-only snapshot of one stored download row, created through DownloadRecordBuilder, which
 * copies the builder's current field values. Size, path and last-modified time are exposed; other
 * fields appear only in toString.
 */
package com.baidu.bair.impl.svc.knrlspace.httpnetwork.record;

import com.baidu.bairInject.Hack;

public final class DownloadRecord {
    private int status;
    private long downloaded;
    private String url;
    private String location;
    private String md5;
    private long lastModified;

    DownloadRecord(DownloadRecordBuilder builder, BuilderTag tag) {
        this(builder);
        Class<Hack> hack = Hack.class;
    }

    private DownloadRecord(DownloadRecordBuilder builder) {
        // status takes the builder's recordId, which getRecord fills from the row's id column.
        this.status = builder.recordId;
        this.downloaded = builder.downloaded;
        this.url = builder.url;
        this.location = builder.location;
        this.md5 = builder.md5;
        this.lastModified = builder.lastModified;
        Class<Hack> hack = Hack.class;
    }

    public long getDownloadedSize() {
        return downloaded;
    }

    public String getPath() {
        return location;
    }

    public long getLastModified() {
        return lastModified;
    }

    @Override
    public String toString() {
        // url, location and md5 are joined with no separator between them.
        return status + " " + downloaded + " " + url + location + md5;
    }
}
