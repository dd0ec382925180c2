package com.baidu.bair.ext.svc.media.download;

/**
 * 下载任务的句柄
 */
public interface DownloadTask {

    /**
     * 下载操作是否完成
     * @return 完成返回 true，未完成返回 false
     */
    boolean isDone();

    /**
     * 取消此下载任务
     */
    void cancel();
    
}
