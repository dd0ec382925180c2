package com.baidu.bair.ext.svc.record;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.ServiceHandle;

/**
 * 数据上报服务 (svc:datareport)
 */
public interface DataReportApi extends ServiceHandle {
    Reporter getReporter(AppInfo2 config);

    Reporter createReporter(AppInfo2 config);
}
