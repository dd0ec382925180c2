package com.baidu.bair.ext.svc.media.process;

/**
 * 媒体处理创建的“一个工作”（可以由多条命令构成）的句柄
 */
public interface  JobHandler {

    /**
     * 开始一条新的命令
     * @param taskID 任务 id
     * @param command 命令
     * @param timeout 超时时长
     * @return 任务是否开始
     */
    boolean start(int taskID, String command, int timeout);

    /**
     * 补全一个任务
     * @param command 命令
     * @param timeout 超时时长
     */
    boolean complete(String command, int timeout);

    /**
     * 切片
     * @param backup 原名
     * @param seg 切片名
     * @param duration 时长
     */
    boolean segment(String backup, String seg, int duration);

    /**
     * 停止一个工作
     */
    void stop();
}
