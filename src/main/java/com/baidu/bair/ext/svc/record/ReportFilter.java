package com.baidu.bair.ext.svc.record;

/**
 * 上报过滤器
 */
public interface ReportFilter {
    /**
     * @return true 表示该 cmdid 被过滤，不上报
     */
    boolean isFiltered(int id);
}
