/*
 * Receives an error code and a map from String keys to UpdateItem results when a download
 * completes.
 */
package com.baidu.bair.ext.svc.media.download;

import com.baidu.bair.ext.svc.download.api.UpdateItem;

import java.util.HashMap;

/**
 * 下载完成的回调接口
 */
public interface CompletionListener {
    void onComplete(int error, HashMap<String, UpdateItem> output);
}
