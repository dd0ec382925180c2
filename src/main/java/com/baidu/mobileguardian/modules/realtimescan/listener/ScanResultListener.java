package com.baidu.mobileguardian.modules.realtimescan.listener;

/**
 * 扫描结果监听接口
 */
public interface ScanResultListener {

    /**
     * url扫描的结果
     */
    public static final int EVENT_TYPE_URL_SCAN = 1;

    /**
     * wifi安全扫描的结果
     */
    public static final int EVENT_TYPE_WIFI_SCAN = 2;

    /**
     * 下载文件实时扫描结果
     */
    public static final int EVENT_TYPE_DL = 3;

    /**
     * 安装前扫描结果
     */
    public static final int EVENT_TYPE_INSTALL = 4;

    /**
     * 收到扫描结果的回调
     * 
     * @param eventType 回调的事件类型,定义在本接口的常量
     * @param result 收到的结果,未约定格式
     */
    public void onResult(int eventType, String result);
}
