package com.baidu.bair.ext.svc.media.process;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.ServiceHandle;

/**
 * 媒体处理 factory 的接口
 */
public interface ProcessFactory extends ServiceHandle {
    /**
     * 新建一个工作
     * @param callback 执行一条命令的回调
     * @return 此工作的句柄
     */
    JobHandler createUpdater(AppInfo2 app, JobCallback callback);

    default JobHandler createJob(AppInfo2 app, JobCallback callback) {
        return createUpdater(app, callback);
    }
}
