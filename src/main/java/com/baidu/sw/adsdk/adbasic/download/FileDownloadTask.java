/*
 * A task that also carries the FileLoaderModule describing the file to fetch.
 */
package com.baidu.sw.adsdk.adbasic.download;

import com.baidu.sw.adsdk.adbasic.storage.FileLoaderModule;

public class FileDownloadTask extends DownloadTask {

    public FileLoaderModule fileInfo;

    public FileDownloadTask(boolean isSync) {
        super(isSync);
    }
}
