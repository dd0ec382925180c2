package com.baidu.bair.ext.svc.media.process;

import com.baidu.bair.ext.svc.update.job.VerUpdateInfo;

/**
 * 执行一条命令的回调
 * 通过这个回调，我们得到执行过程中的状态和结果
 */
public interface JobCallback {

    /**
     * 成功开始命令的回调
     */
    void onStart();

    /**
     * 成功停止命令的回调
     */
    void onStop();

    /**
     * 成功暂停的回调
     */
    void onPause();

    /**
     * 成功恢复的回调
     */
    void onResume();

    /**
     * 进度回调
     * @param written 输出文件已经写入的字节数
     * @param toBeWritten 输出文件总字节数
     * @param bytesPerSecond 网速
     */
    void onProgress(long written, long toBeWritten, long bytesPerSecond);

    /**
     * 检查完成的回调
     * @param info 结果
     */
    void onInfoReceived(VerUpdateInfo info);

    /**
     * 下载完成的回调
     * @param filePath 下载的文件
     */
    void onSuccess(String filePath);

    /**
     * 下载失败的回调
     * @param errorCode 错误码
     * @param errorReason 错误描述
     */
    void onFailure(int errorCode, String errorReason);

    /**
     * 检查中发生错误的回调
     * @param errorCode 错误码
     * @param errorReason 错误描述
     */
    void onError(int errorCode, String errorReason);

}
