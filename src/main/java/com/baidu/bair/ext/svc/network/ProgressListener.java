package com.baidu.bair.ext.svc.network;

/**
 * 传输进度回调
 */
public interface ProgressListener {
    void onProgress(long transferred, long total, long elapsed);
}
