package com.baidu.bair.ext.svc.record;

/**
 * 数据上报器：立即发送，或记录后统一上报
 */
public interface Reporter {
    boolean send(JsonRecord record);

    void record(JsonRecord record, int mode);

    void setFilter(ReportFilter filter);

    void report(JsonRecord record, int mode);

    void saveRecord(JsonRecord record, int mode);

    boolean reportImmediately(JsonRecord record);
}
