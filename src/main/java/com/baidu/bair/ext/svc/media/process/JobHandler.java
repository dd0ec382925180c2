package com.baidu.bair.ext.svc.media.process;

import android.os.Handler;

import com.baidu.bair.ext.AppInfo2;

/**
 * 媒体处理创建的“一个工作”（可以由多条命令构成）的句柄
 */
public interface  JobHandler {

    /**
     * 初始化，listener 接收之后所有的回调
     */
    boolean init(AppInfo2 appInfo, JobCallback listener, Handler handler);

    /**
     * 开始检查新版本
     * @param type 触发方式
     * @param extra 附加信息
     * @param loopms 循环间隔
     * @return 检查是否开始
     */
    boolean check(int type, String extra, int loopms);

    /**
     * 安装
     * @param path 安装包
     * @param type 安装方式
     */
    boolean install(String path, int type);

    /**
     * 下载
     * @param url 地址
     * @param path 保存路径
     * @param nettype 网络类型
     */
    boolean download(String url, String path, int nettype);

    /**
     * 停止并释放
     */
    void release();
}
