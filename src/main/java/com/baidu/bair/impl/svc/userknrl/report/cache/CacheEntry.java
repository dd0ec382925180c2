package com.baidu.bair.impl.svc.userknrl.report.cache;

import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bairInject.Hack;

/**
 * One record waiting in ReportCache.pending until flushPending writes it to disk.
 */
class CacheEntry {

    final ReportCache owner;
    public int reportType;
    public int reportLevel;
    public String header;
    public String body;
    public String headerHash;
    
    public CacheEntry(ReportCache owner,int reportType,int reportLevel, String header, String body) {
        this.owner = owner;
        this.reportType = reportType;
        this.reportLevel = reportLevel;
        this.header = header;
        this.body = body;
        // MD5 of the header; it becomes the last field of the record directory name.
        this.headerHash = Base64Util.md5(header.getBytes());
        // reference to the injection hook class
        Class<Hack> hackClass = Hack.class;
    }
}
