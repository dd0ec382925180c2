/*
 * A task that also carries the UpdateConfig whose url and temp path are being downloaded.
 */
package com.baidu.sw.adsdk.adbasic.download;

import com.baidu.sw.adsdk.adbasic.cloud.UpdateConfig;

public class RequestDownloadTask extends DownloadTask {
    public UpdateConfig request;

    public RequestDownloadTask(boolean isSync) {
        super(isSync);
    }
}
