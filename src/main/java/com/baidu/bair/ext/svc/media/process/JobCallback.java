package com.baidu.bair.ext.svc.media.process;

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
     * 完成的回调
     * @param error 结果
     */
    void onComplete(JobResult error);

    /**
     * 处理过程中的警告信息回调
     */
    void onWarning(String warning);

    /**
     * 处理中发生网络错误的回调
     * @param errorCode 错误码
     * @param errorReason 错误描述
     */
    void onNetworkError(int errorCode, String errorReason);

    /**
     * 处理中发生错误的回调
     * @param errorCode 错误码
     * @param errorReason 错误描述
     */
    void onError(int errorCode, String errorReason);

}
