package com.baidu.bair.ext.svc.config;

/**
 * 下载状态回调 (同 DownloadCallback)
 */
public interface DownloadTaskCallback extends DownloadCallback {
}
