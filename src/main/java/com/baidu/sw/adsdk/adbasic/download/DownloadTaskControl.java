package com.baidu.sw.adsdk.adbasic.download;

/**
 * 下载控制参数。netType is the allowed-network mask (4094: any), also read by the native
 * downloader.
 */
public class DownloadTaskControl {
    private int netType = 4094;
    private int tryCounts = 3;
    private boolean overWrite = true;
    private boolean sync = false;

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public int getTryCounts() {
        return tryCounts;
    }

    public boolean isOverWrite() {
        return overWrite;
    }

    public boolean isSync() {
        return sync;
    }
}
